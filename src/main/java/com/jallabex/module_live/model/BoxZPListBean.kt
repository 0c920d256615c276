/*
 * Groups two lists of BoxJiangChiBean, one and two, each defaulting to an empty list.
 */
package com.jallabex.module_live.model

data class BoxZPListBean(
    var one:List<BoxJiangChiBean> = ArrayList(),
    var two :List<BoxJiangChiBean> = ArrayList(),
)
