/*
 * Wraps one mutable Float flag that defaults to 0f when omitted.
 */
package com.jallabex.lib_base.model

data class CalculatorBean(
        /**
         * 是否能使用计算器
         */
        var is_calculator: Float = 0f
)
