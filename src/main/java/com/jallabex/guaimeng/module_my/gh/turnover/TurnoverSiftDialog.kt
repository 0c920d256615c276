/*
 * Shows a centred, full-width dialog where the user picks a start and an end date with bottom date
 * pickers and hands both to a registered listener. Building the dialog inflates the layout, sizes
 * the window and then wires the buttons. Each picker writes the chosen day as yyyy-MM-dd into its
 * label and into startTime or endTime. Confirm passes the two strings as they stand, so either may
 * still be empty.
 */
package com.jallabex.guaimeng.module_my.gh.turnover

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogTurnoverSiftBinding
import com.jallabex.lib_base.util.TimeUtil
import java.util.Date

class TurnoverSiftDialog(val context: TurnoverActivity) : Dialog(context) {
    lateinit var binding: DialogTurnoverSiftBinding
        private set
    /**
     * Both stay empty strings until the matching picker reports a date.
     */
    var startTime = ""
    var endTime = ""

    /**
     * Confirm calls this only if it has been set, so without a listener the button does nothing.
     */
    private var onReturnTimeListener: OnReturnTimeListener? = null

    init {
        initDialog()
    }

    interface OnReturnTimeListener {
        fun getStartAndEndTime(start: String, end: String)
    }

    fun setOnReturnTimeListener(onReturnTimeListener: OnReturnTimeListener) {
        this.onReturnTimeListener = onReturnTimeListener
    }

    private fun initDialog() {
        val inflater = LayoutInflater.from(context)
        val p: WindowManager.LayoutParams

        // The layout is inflated with no parent, so its size comes from the window attributes set
        // below.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_turnover_sift, null, false)
        setContentView(binding.root)

        // The attributes are read after setContentView, changed, and written back so the window
        // fills the screen width and wraps its height.
        p = window?.attributes as WindowManager.LayoutParams
        p.gravity = Gravity.CENTER
        p.width = MATCH_PARENT
        p.height = WRAP_CONTENT
        window?.attributes = p
        // A transparent background removes the default dialog frame, so only the inflated layout
        // is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }

        binding.selectStartTime.setOnClickListener {
            // A new picker is built on every tap, and the type flags turn on year, month and day
            // only, with no hour, minute or second.
            val timePickerView = object : TimePickerBuilder(
                context,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Once a date is chosen, the label text switches to dark grey.
                        binding.selectStartTime.setTextColor(Color.parseColor("#333333"))
                        binding.selectStartTime.text =
                            TimeUtil.longToStr(date?.time!!, "yyyy-MM-dd")
                        // The stored value uses the same format as the label, so what the user
                        // sees is what confirm sends.
                        startTime = TimeUtil.longToStr(date.time, "yyyy-MM-dd")
                    }
                }
            ) {}
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .setGravity(Gravity.BOTTOM)
                .build()
            timePickerView.show()
        }

        binding.selectEndTime.setOnClickListener {
            val timePickerView = object : TimePickerBuilder(
                context,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        binding.selectEndTime.setTextColor(Color.parseColor("#333333"))
                        binding.selectEndTime.text = TimeUtil.longToStr(date?.time!!, "yyyy-MM-dd")
                        // This mirrors the start picker but fills endTime.
                        endTime = TimeUtil.longToStr(date.time, "yyyy-MM-dd")
                    }
                }
            ) {}
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .setGravity(Gravity.BOTTOM)
                .build()
            timePickerView.show()
        }

        binding.tvConfirm.setOnClickListener {
            // Confirm does not check that both dates are set or that start comes before end.
            onReturnTimeListener?.getStartAndEndTime(startTime, endTime)
        }
    }

}
