/*
 * Wraps a required list of ChoiceGoldListBean entries; it has no default, so callers must supply
 * it.
 */
package com.jallabex.module_live.model

data class ChoiceGoldBean(
    val list: List<ChoiceGoldListBean>
)
