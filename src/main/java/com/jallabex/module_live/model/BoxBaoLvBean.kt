/*
 * Holds two mutable amount strings and a rate string, all empty by default.
 */
package com.jallabex.module_live.model

data class BoxBaoLvBean(var out_amount: String = "",var in_amount: String = "",var rate: String = "")
