/*
 * EventBus message between screens: a tag saying what happened, a text and, for tag "105", the
 * room being left.
 */
package com.jallabex.lib_base.model

class FirstEvent(msg: String?, tag: String?, enterRoom: EnterRoomInfo? = null) {
    var msg: String = msg ?: ""
    var tag: String = tag ?: ""
    var enterRoom: EnterRoomInfo = enterRoom ?: EnterRoomInfo()
}
