/*
 * The WeChat Pay order returned by the server, as the WeChat SDK expects it.
 */
package com.jallabex.lib_base.model

import com.google.gson.annotations.SerializedName

data class Wxmodel(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    @SerializedName("package")
    var packageX: String = "",
    var sign: String = ""
)
