/*
 * Binds recommended users into a gallery that scrolls endlessly. getItemCount reports
 * Integer.MAX_VALUE (0 while there are none), and getItem and getItemViewType wrap raw positions back onto the real data by
 * modulo. Each card shows name, avatar and voice length, opens the homepage on tap and starts a
 * one-to-one chat from the greeting button. Voice clips use the shared StarrySky player with the
 * md5 of the record URL as the song id. plsyPos tracks the card that started playback, and
 * switching cards sends a stop_timer payload that convertPayloads uses to reset the old card's
 * label and play icon.
 */
package com.jallabex.guaimeng.module_home.tab.center.adapter

import android.util.Log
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

//推荐画廊
class CenterGalleryAdapter : BaseQuickAdapter<UserRecommendBean, BaseViewHolder>(
    R.layout.item_center_gallery
) {
    /**
     * Tag of the player event listener registered by the card that last started playback.
     */
    private var listenerTag: String? = null

    override fun convert(helper: BaseViewHolder, item: UserRecommendBean) {
        helper.setText(R.id.tv_name, item.nickname).setText(
            com.jallabex.yeban.R.id.tv_voice,
            item.record_time.toString() + "s"
        )
        GlideUtil.loadImglogo(mContext, item.image_photo, helper.getView(R.id.iv_cover))
        helper.itemView.setOnClickListener {
            //跳转个人主页
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id",item.uid.toString())
                .navigation()
        }
        // No recording means no audio button; both branches are set so recycled cards never keep a
        // stale visibility.
        if (item.record_time > 0) {
            helper.setVisible(com.jallabex.yeban.R.id.ll_audio, true)
        } else {
            helper.setVisible(com.jallabex.yeban.R.id.ll_audio, false)
        }
        helper.setOnClickListener(com.jallabex.yeban.R.id.ll_audio) {
            if (plsyPos != helper.adapterPosition) { //如果不是当前点击的item，则取消之前的音频播放
                // The payload makes the old card reset its label instead of being fully rebound.
                if (plsyPos != -1) notifyItemChanged(plsyPos, "stop_timer")
                if (StarrySky.with().isCurrMusicIsPlaying(md5(item.record).toString() + "")) {
                    //这首歌正在播放，暂停它
                    plsyPos = -1
                    StarrySky.with().pauseMusic()
                } else {
                    // Stores the raw, unwrapped adapter position, so a later notifyItemChanged
                    // targets that exact card and not another copy of the same user.
                    plsyPos = helper.adapterPosition
                    //这首歌没有播放
                    listenerTag?.let { StarrySky.with().removePlayerEventListener(it) }
                    playMusic(md5(item.record), item.record)
                    listenerTag = md5(item.record)
                    StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
                        override fun onPlaybackStageChange(stage: PlaybackStage) {
                            if (stage.stage == "IDEA") {//闲置
                                helper.setText(com.jallabex.yeban.R.id.tv_voice, item.record_time.toString() + "s")
                                helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_stop)
                                StarrySky.with().stopMusic()
                            } else if (stage.stage == "PLAYING") //播放
                                helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_play)
                        }
                    },md5(item.record))

                    StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
                        override fun onPlayProgress(currPos: Long, duration: Long) {
                            // Remaining whole seconds: duration 20000 ms and position 7900 ms give
                            // 20 - 7 = 13s.
                            val time = duration / 1000 - currPos / 1000
                            helper.setText(com.jallabex.yeban.R.id.tv_voice, "${time}s")
                        }
                    })
                }
            } else { //如果点击的是当前的item，则直接停止播放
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
     * Skips playback when either value is null or empty, which keeps the !! assertions below from
     * failing.
     */
    private fun playMusic(songId: String?, songUrl: String?) {
        if (StringUtils.isEmpty(songId) || StringUtils.isEmpty(songUrl)) {
            return
        }
        val songInfo = SongInfo()
        songInfo.songId = songId!!
        songInfo.songUrl = songUrl!!
        StarrySky.with().playMusicByInfo(songInfo)
    }

    /**
     * Raw adapter position of the card whose clip was started here, or -1 when none.
     */
    var plsyPos = -1
    override fun convertPayloads(
        helper: BaseViewHolder,
        item: UserRecommendBean?,
        payloads: MutableList<Any>
    ) {
        // Reacts only to stop_timer and only while some card is tracked, writing back the full
        // length such as 9s and the stopped icon.
        if ("stop_timer" == payloads[0] as String && plsyPos != -1) {
            helper.setText(com.jallabex.yeban.R.id.tv_voice, item?.record_time.toString() + "s")
            helper.setImageResource(R.id.iv_play_audio, R.mipmap.center_stop)
        }
    }

    //循环列表：真实位置取模
    override fun getItem(position: Int): UserRecommendBean {
       // Maps the endless position onto the real list; with 5 items, position 12 reads index 2.
       val newPosition = position % mData.size
        return data[newPosition]
    }

     override fun getItemViewType(position: Int): Int {
        // Headers count toward the modulus, and a zero total falls back to 1; with 1 header and 4
        // items, position 7 becomes 7 % 5 = 2.
        val newItemCount = headerLayoutCount+mData.size
        val newPosition = position % if(newItemCount > 0) newItemCount else 1
        Log.d("TEST", "newPosition：$newPosition")
        return super.getItemViewType(newPosition)
    }

    override fun getItemCount(): Int {
        // A practically endless count lets the gallery scroll without reaching an end, while
        // content repeats through the modulo mapping; an empty list has nothing to repeat.
        return if (mData.isEmpty()) 0 else Integer.MAX_VALUE
    }

}
