/*
 * Kotlin extension helpers for Android text views, contexts and strings, plus a function that
 * reads a file into a Base64 string. Each function stands alone and none of them shares state with
 * another. The toast helper relies on the application instance instead of a caller's Context. The
 * gradient extension sizes its gradient from the TextView's current text length and text size, so
 * it has to be called after the text is set.
 */
package com.jallabex.lib_base.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.Base64
import android.widget.TextView
import com.jallabex.lib_base.App
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * 设置渐变画笔
 */
fun TextView.setGradient() {
    //计算渐变范围
    val end = this.paint.textSize * text.length.toFloat()
    //颜色值
    val colors = intArrayOf(Color.parseColor("#4E67F1"), Color.parseColor("#AA88F8"))
    //颜色值相对范围
    val position = floatArrayOf(0f, 1f)
    //设置渐变
    val shader = LinearGradient(
        0f,//方向起点x
        0f,//方向起点y
        end,//方向终点x
        0f,//方向终点y
        colors,//颜色值数组
        position,//颜色值相对范围
        Shader.TileMode.CLAMP//关闭渐变后 末点颜色延展方式
    )
    //将渐变设置到画笔
    paint.setShader(shader)
    //刷新
    invalidate()
}







/**
 * Returns true only when a running service's class name equals className exactly, so the fully
 * qualified name is needed.
 */
fun Context.isServiceExisted(className: String): Boolean {
    var isExisted = false
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val serviceList = activityManager
        .getRunningServices(Integer.MAX_VALUE)
    // An empty list returns false early; the loop below would give the same result.
    if (serviceList.size <= 0) {
        return false
    }
    for (serviceInfo in serviceList) {
        val serviceName = serviceInfo.service.className
        if (serviceName == className) {
            isExisted = true
            break
        }
    }
    return isExisted
}


//toast 文本
fun String.showToast() {
    // Empty strings are skipped, so a blank toast is never shown.
    if (!TextUtils.isEmpty(this)) {
        ToastUtil.showToast(App.instance, this)
    }
}

/** The same toast for callers that pass the text, which may be null. */
@JvmName("showToastText")
fun showToast(msg: String?) {
    msg?.showToast()
}

fun String.log() {
    if (!TextUtils.isEmpty(this)) {
    } else {
    }
}

/** The same log for callers that pass the text. */
@JvmName("logText")
fun log(msg: String?) {
    msg?.log()
}

fun String.log2() {
    if (!TextUtils.isEmpty(this)) {
    } else {
    }
}

fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.0, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Reads the first type argument of the receiver's direct generic superclass. If that superclass is
 * not parameterized, or its first argument is not a plain Class, a cast throws ClassCastException.
 */
fun <T> Any.getClass(): Class<T> {
    val type: ParameterizedType =
        javaClass.genericSuperclass as ParameterizedType
    return type.actualTypeArguments[0] as Class<T>
}


/**
 * Copies the whole file into memory in 1024-byte chunks, then encodes it with Base64.DEFAULT,
 * which inserts line breaks into the output.
 */
fun file2Base64(filePath: String): String {
    var ios: FileInputStream? = null
    try {
        ios = FileInputStream(filePath)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
    val bos = ByteArrayOutputStream()
    val buf = ByteArray(1024)
    var len: Int
    try {
        while (true) {
            // read returns -1 at end of file; any other value is how many bytes at the front of
            // buf are valid to write.
            if (!((ios?.read(buf) ?: -1).also { len = it } != -1)) {
                break
            }
            bos.write(buf, 0, len)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            ios?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    val data = bos.toByteArray()
    return Base64.encodeToString(data, Base64.DEFAULT)
}
