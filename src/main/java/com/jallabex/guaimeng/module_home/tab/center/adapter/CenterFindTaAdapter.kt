/*
 * Binds recommended users into list rows that show name, avatar and voice length, open the user's
 * homepage on tap and start a one-to-one chat from the greeting button. Voice clips play through
 * the shared StarrySky player, using the md5 of the record URL as the song id, so
 * isCurrMusicIsPlaying and the event listener can match a clip to its row. plsyPos remembers which
 * row started playback, so a second tap on that row stops it. A tap on another row first sends a
 * stop_timer payload, and convertPayloads uses it to reset the old row's countdown label and
 * play icon.
 */
package com.jallabex.guaimeng.module_home.tab.center.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.md5
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.lib_base.util.GlideUtil
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

//推荐用户
class CenterFindTaAdapter :
    BaseQuickAdapter<UserRecommendBean, BaseViewHolder>(R.layout.item_center_find) {
    override fun convert(helper: BaseViewHolder, item: UserRecommendBean) {
        helper.setText(R.id.tv_name, item.nickname)
            .setText(com.jallabex.yeban.R.id.tv_voice, item.record_time.toString() + "s")

        GlideUtil.loadImglogo(mContext, item.image_photo, helper.getView(R.id.iv_cover))

        helper.itemView.setOnClickListener {
            //跳转个人主页
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id",item.uid.toString())
                .navigation()
        }

        // Hides the voice control when there is no recording; a record_time of 0 shows no audio
        // button, and setting both branches also resets recycled rows.
        if (item.record_time > 0) {
            helper.setVisible(com.jallabex.yeban.R.id.ll_audio, true)
        } else {
            helper.setVisible(com.jallabex.yeban.R.id.ll_audio, false)
        }
        helper.setOnClickListener(com.jallabex.yeban.R.id.ll_audio) {
            // Three outcomes: a tap on the row in plsyPos stops playback; a tap on another row
            // while this clip is current pauses it; otherwise this clip starts and this row
            // becomes plsyPos.
            if (plsyPos != helper.adapterPosition) {
                // Restores the previous row's label through convertPayloads before the player
                // switches to a new clip.
                if (plsyPos != -1) notifyItemChanged(plsyPos, "stop_timer")
                if (StarrySky.with().isCurrMusicIsPlaying(md5(item.record).toString() + "")) {
                    plsyPos = -1
                    StarrySky.with().pauseMusic()
                } else {
                    plsyPos = helper.adapterPosition
                    listenerTag?.let { StarrySky.with().removePlayerEventListener(it) }
                    // The song id is derived from the URL, so tapping the same recording again is
                    // recognised as the same track.
                    playMusic(md5(item.record), item.record)
                    listenerTag = md5(item.record)
                    StarrySky.with().addPlayerEventListener(object :
                        OnPlayerEventListener {
                        override fun onPlaybackStageChange(stage: PlaybackStage) {
                            if (stage.stage == "IDEA") {//闲置
                                helper.setText(com.jallabex.yeban.R.id.tv_voice, item.record_time.toString() + "s")
                                helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_stop)
                                StarrySky.with().stopMusic()
                            } else if (stage.stage == "PLAYING") //播放
                                helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_play)
                        }
                    }, md5(item.record))
                    StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
                        override fun onPlayProgress(currPos: Long, duration: Long) {
                            // Shows whole seconds left, each value truncated first; duration 15000
                            // ms and position 4200 ms give 15 - 4 = 11s.
                            val time = duration / 1000 - currPos / 1000
                            helper.setText(com.jallabex.yeban.R.id.tv_voice, "${time}s")
                        }
                    })
                }
            } else {
                plsyPos = -1
                StarrySky.with().stopMusic()
            }
        }
        //im聊天
        helper.setOnClickListener(R.id.iv_hi) {
            val info =
                ConversationInfo()
            info.isGroup = false
            info.id = item.uid.toString()
            info.title = item.nickname
            info.iconPath = item.image_photo
            TUIConversationUtils.startChatActivity(info)
        }
    }

    /**
     * Returns early when the id or URL is null or empty, so the !! below cannot throw.
     */
    private fun playMusic(songId: String?, songUrl: String?) {
        if (StringUtils.isEmpty(songId) || StringUtils.isEmpty(songUrl)) {
            return
        }
        val songInfo =
            SongInfo()
        songInfo.songId = songId!!
        songInfo.songUrl = songUrl!!
        StarrySky.with().playMusicByInfo(songInfo)
    }

    /**
     * Adapter position of the row whose clip was started here, or -1 when none is tracked.
     */
    var plsyPos = -1

    // Tag of the player event listener most recently registered from a row.
    private var listenerTag: String? = null

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: UserRecommendBean?,
        payloads: MutableList<Any>
    ) {
        // Only the stop_timer payload is handled; it puts the full length back, for example 12s,
        // replacing the countdown text, and shows the stopped icon again.
        if ("stop_timer" == payloads[0] as String && plsyPos != -1) {
            helper.setText(com.jallabex.yeban.R.id.tv_voice, item?.record_time.toString() + "s")
            helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_stop)
        }
    }
}
