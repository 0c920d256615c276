/*
 * Builds the start-time picker by passing LSFilterActivity and StartTimeSelectListener to
 * TimePickerBuilder.
 */
package com.jallabex.module_live.ui.ls

import com.bigkoo.pickerview.builder.TimePickerBuilder

class StartTimePickerBuilder(private val activity: LSFilterActivity, onTimeSelectListener: StartTimeSelectListener) : TimePickerBuilder(activity,onTimeSelectListener)
