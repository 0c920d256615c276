/*
 * Carries one required integer multiple, with no default value.
 */
package com.jallabex.module_live.model

data class ChoiceGoldListBean(
    val multiple: Int
)
