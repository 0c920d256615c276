/*
 * Passes phone, code and pass, in order, to CommonServer.api.ForGetPWD, returning its response.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun forgetPwd(phone:String,code:String,pass:String):ResponseData<*>{
   return CommonServer.api.ForGetPWD(phone,code,pass)
}
