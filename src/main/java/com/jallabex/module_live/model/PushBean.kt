/*
 * Wraps socket payloads so they can be passed where a DataSource is expected.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.socket.SocketOpenBean
import com.jallabex.lib_base.socket.SocketSendBeanAllSub
import com.orient.tea.barragephoto.model.DataSource

data class PushBean(
    var type2: String = "",
    var socketOpenBean: SocketOpenBean = SocketOpenBean(),
    var sendBeanAllSub: SocketSendBeanAllSub = SocketSendBeanAllSub()
) : DataSource {
    /**
     * Every instance reports type 1, whatever type2 holds.
     */
    override fun getType(): Int = 1
}
