package com.jallabex.lib_base.model

/**
  remark: 配置表
 */

data class ConfigBean(
    var ry_app_key: String = "",

    var websocket_server_address:String = "",

    var silver_price: Int = 0,//1黄铜宝箱购买所需要的钻石数

    var gold_price: Int = 0,//1白银宝箱购买所需要的钻石数

    var drill_price: Int = 0,//1黄金宝箱购买所需要的钻石数

    var platina_price: Int = 0,//1铂金宝箱购买所需要的钻石数

    var violet_price: Int = 0,//1紫金宝箱购买所需要的钻石数

    var europe_price: Int = 0,//1欧皇宝箱购买所需要的钻石数

    var dial_price: Int = 0,//1个骰子的价钱

    var withdraw_rate: Float = 0f,//提现花费比例

    val face_access_key_id: String = "",//腾讯云活体检测id

    var face_access_key_secret: String = "",//腾讯云活体检测秘钥id

    var tencentyun_im_appid: String = "",//Android   腾讯IM推送APP_ID

    var version_is_force_update: Int = 0,//是否强制更新
    var version_down_url: String = "",//下载地址
    var version_app: String = "",//最新版本
    var version_note: String = "",//版本提示
    var five_box_price: Int = 0
)
