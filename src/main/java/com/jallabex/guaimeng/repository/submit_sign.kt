package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

//提交签名
suspend fun submit_sign() = CommonServer.api.submit_sign()
