/*
 * Pairs a pay type code with its name; both default to empty strings.
 */
package com.jallabex.guaimeng.module_my.model

data class PayTypeBean(
    var pay_type: String = "",
    var pay_type_name: String = ""
)
