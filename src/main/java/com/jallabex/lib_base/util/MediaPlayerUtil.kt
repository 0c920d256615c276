/*
 * Plays one raw sound at a time (the box-opening music): initMedia loads it, prepare and
 * playMedia start it, release frees the player.
 */
package com.jallabex.lib_base.util

import android.content.Context
import android.media.MediaPlayer

object MediaPlayerUtil {
    private var player: MediaPlayer? = null

    fun initMedia(context: Context, rawId: Int) {
        release()
        player = MediaPlayer.create(context, rawId)
    }

    /** MediaPlayer.create hands back a prepared player, so there is nothing left to do. */
    fun prepare() {}

    fun playMedia() {
        player?.start()
    }

    fun release() {
        player?.release()
        player = null
    }
}
