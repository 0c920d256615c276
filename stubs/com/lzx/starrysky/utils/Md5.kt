// Stand-in for StarrySky's md5 helpers (com.lzx.starrysky.utils): hex MD5 of a string, as a function and as an extension.
package com.lzx.starrysky.utils

import java.math.BigInteger
import java.security.MessageDigest

fun md5(s: String?): String =
    String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest((s ?: "").toByteArray())))

@JvmName("md5Of")
fun String.md5(): String = md5(this as String?)
