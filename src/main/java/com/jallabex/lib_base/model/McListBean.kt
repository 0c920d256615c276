/*
 * A room's microphone seats: the host seat and the list of the others.
 */
package com.jallabex.lib_base.model

data class McListBean(
    var host_info: McInfo = McInfo(),
    var mc_list: List<McInfo> = ArrayList()
)
