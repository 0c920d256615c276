/*
 * Immutable pair of id and type_name, both strings defaulting to empty.
 */
package com.jallabex.lib_base.model

data class JuBaoBean(
    val id: String ="",
    val type_name: String =""
)
