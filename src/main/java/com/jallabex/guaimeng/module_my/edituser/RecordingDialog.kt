/*
 * Bottom dialog that records up to five minutes of MP3 audio through RecordManager and hands the
 * file path and its length in seconds to an OnSuccessListener. A mic tap moves isStartAudio from 0
 * to 1 in playAudio, which starts the recorder and a 100 ms Timer whose ticks reach mHandler.
 * mHandler updates the counter and calls stopAudio at 300 seconds. stopAudio sets state 2, stops
 * everything and reveals re-record and confirm. The recorder's result callback fills absolutePath
 * and duration for the confirm button.
 */
package com.jallabex.guaimeng.module_my.edituser

import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogRecordingBinding
import com.jallabex.lib_base.App
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class RecordingDialog(context: Context) : Dialog(context) {
    private var recordManager: RecordManager?=null

    private lateinit var binding: DialogRecordingBinding
    private var onSuccessListener:OnSuccessListener?=null

    /**
     * Receives the file's absolute path as content and its whole-second length as duration; the
     * dialog does not dismiss itself afterwards.
     */
    interface OnSuccessListener{
        fun throwBottle(content: String, duration: String)
    }
    /**
     * 录音状态：0 未开始，1 录音中，2 已结束
     */
    private var isStartAudio = 0
    private var time=0
    private var absolutePath=""
    private var duration=""

    /**
     * Kotlin runs initialisers in declaration order, so this runs before timer and mHandler exist;
     * initDialog only registers listeners, so neither is touched before a tap.
     */
    init {
        initDialog()
    }

    private fun initDialog() {
        val from = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            from,
            R.layout.dialog_recording,
            null,
            false
        )
        setContentView(binding.root)
        val window = window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = wlp
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initView()
        initRecord()
    }

    private fun initView() {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // However the dialog goes, a recording still running stops with it, and so does its timer.
        setOnDismissListener {
            if (isStartAudio == 1) stopAudio()
        }

        binding.ivRecording.setOnClickListener {

            // A tap in state 2 does nothing; recording again goes through the re-record button.
            if (isStartAudio == 0) {//开始录音
                playAudio()
            } else if (isStartAudio == 1) {//录音中
                stopAudio()
            }
        }


        binding.llReRecord.setOnClickListener {
            playAudio()
        }




        binding.llSuccess.setOnClickListener {
            onSuccessListener?.throwBottle(absolutePath,duration)
        }


    }

    private fun initRecord() {
        recordManager = RecordManager.getInstance()
        recordManager?.init(App.instance, true)
        recordManager?.changeFormat(RecordConfig.RecordFormat.MP3)

        val recordDir = String.format(
            Locale.getDefault(), "%s/Record/com.cp.meet8angle/",
            getSavePath()
        )
        recordManager?.changeRecordDir(recordDir)

        recordManager?.setRecordResultListener {

            // Reads the finished file's length in milliseconds and truncates it to seconds, e.g.
            // 7850 ms becomes "7"; if preparing fails, duration keeps its old value while
            // absolutePath is still updated.
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(it.absolutePath)
                mediaPlayer.prepare()
                duration = (mediaPlayer.duration / 1000).toString()//转成秒
            } catch (e: Exception) {
                e.printStackTrace()
            }


            absolutePath = it.absolutePath

        }
    }

    private fun playAudio() {
        isStartAudio = 1
        binding.tvStartVoice.setText("点击暂停")
        binding.ivRecording.setImageResource(R.mipmap.modity_recording2)

        recordManager?.start()

        // A new Timer and TimerTask each start, so the tick counter i restarts at 0 on re-record;
        // stopAudio has already cancelled the previous timer.
        timer = Timer()
        timer.schedule(object : TimerTask() {
            var i = 0
            override fun run() {
                val message = Message()
                message.what = ++i
                mHandler.sendMessage(message)
            }
        }, 0, 100)
    }

    private var timer = Timer()
    /**
     * Bound to the constructing thread's Looper, so ticks sent from the Timer thread are handled
     * there and may update views.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 每 100ms 计数一次，换算成秒
            time = (msg.what / 10)

            // With ticks every 100 ms, tick 455 gives 45 seconds and shows 00:45/05:00; tick 3000
            // gives 300, the cap that stops recording.
            binding.tvSeconds.text= transform(time) + "/05:00"
            if (time == 300) {
                stopAudio()
            }
        }
    }

    /**
     * 停止录音
     */

    private fun stopAudio() {

        binding.tvStartVoice.setText("点击录音")

        binding.llReRecord.visibility = View.VISIBLE
        binding.llSuccess.visibility=View.VISIBLE

        isStartAudio = 2
        timer.cancel()
        //结束
        binding.ivRecording.setImageResource(R.mipmap.modity_recording1)

        recordManager?.stop()

    }

    /**
     * 文件保存位置
     */
    private fun getSavePath(): String {
        var path: String

        // Above Android 10 the app-specific external directory is used; older versions write under
        // the shared external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            path =
                context.getExternalFilesDir(null)!!.absolutePath

        } else {
            path = Environment.getExternalStorageDirectory().path
        }
        return path
    }

    fun setOnSuccessListener(onSuccessListener:OnSuccessListener){
        this.onSuccessListener=onSuccessListener
    }


    /**
     * 秒钟换算成分钟
     */
    private fun transform(second: Int): String {
        // The counter never passes 300, so minute stays one digit and a single leading zero
        // suffices; 125 gives 02:05, 120 gives 02:00.
        val minute = second / 60
        val sec = second % 60
        return if (sec > 0) {
            if (sec < 10) {
                "0" + minute + ":0" + sec

            } else {
                "0$minute:$sec"

            }
        } else {
            "0$minute:00"

        }

    }

}
