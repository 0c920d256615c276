/*
 * Builds the end-time picker by passing LSFilterActivity and EndTimeSelectListener to
 * TimePickerBuilder.
 */
package com.jallabex.module_live.ui.ls

import com.bigkoo.pickerview.builder.TimePickerBuilder

class EndTimePickerBuilder(private val activity: LSFilterActivity, onTimeSelectListener: EndTimeSelectListener) : TimePickerBuilder(activity,onTimeSelectListener)
