package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

//绑定支付宝
suspend fun upalipay(ali_nick_name: String, ali_user_id: String) = CommonServer.api.upalipay(ali_nick_name, ali_user_id)
