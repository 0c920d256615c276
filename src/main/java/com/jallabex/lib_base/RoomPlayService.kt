/*
 * Keeps the app alive while a voice room is open (a started service with nothing to bind).
 */
package com.jallabex.lib_base

import android.app.Service
import android.content.Intent
import android.os.IBinder

class RoomPlayService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
