/*
 * The size of the app's caches (internal and external cache folders) as text, and clearing them.
 */
package com.jallabex.lib_base.util

import android.content.Context
import java.io.File

object CacheDataManager {

    /** The caches' total size, such as "0K" or "1.25MB". */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    private fun folderSize(f: File): Long =
        if (f.isDirectory) (f.listFiles() ?: arrayOf()).sumOf { folderSize(it) } else f.length()

    private fun deleteContents(dir: File) {
        (dir.listFiles() ?: arrayOf()).forEach {
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        if (kb < 1) return "0K"
        if (kb < 1024) return String.format("%.2fKB", kb)
        val mb = kb / 1024
        if (mb < 1024) return String.format("%.2fMB", mb)
        return String.format("%.2fGB", mb / 1024)
    }
}
