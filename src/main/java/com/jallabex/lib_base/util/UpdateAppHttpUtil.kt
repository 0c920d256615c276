/*
 * Downloads an update package for XUpdate with OkHttp, reporting start, progress, the saved file or
 * the error on the main thread.
 */
package com.jallabex.lib_base.util

import android.os.Handler
import android.os.Looper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implements XUpdate's download hook. onStart runs on the caller's thread, then a new thread
 * fetches the URL with OkHttp and streams the body into path/fileName. Progress, success or the
 * error is posted to the main looper.
 */
class UpdateAppHttpUtil : IUpdateHttpService {
    private val main = Handler(Looper.getMainLooper())

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        callback.onStart()
        Thread {
            try {
                val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                if (!response.isSuccessful) {
                    response.close()
                    // A non-success status becomes an IOException, so the catch below reports it
                    // through onError.
                    throw IOException("HTTP ${response.code()}")
                }
                val body = response.body()!!
                val total = body.contentLength()
                // Creates any missing parent folders so the output stream can open the file.
                val file = File(path, fileName).apply { parentFile?.mkdirs() }
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // Progress is reported only when the server sends a length; for
                            // example, 4096 of 8192 bytes posts 0.5.
                            if (total > 0) main.post { callback.onProgress(done.toFloat() / total, total) }
                        }
                    }
                }
                main.post { callback.onSuccess(file) }
            } catch (e: Exception) {
                main.post { callback.onError(e) }
            }
        }.start()
    }
}
