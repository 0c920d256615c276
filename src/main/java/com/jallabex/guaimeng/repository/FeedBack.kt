/*
 * Forwards the four feedback strings, unchanged and in order, to CommonServer.api.feedBack.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun feedBack(user_id:String,content:String,image:String,mobile:String):ResponseData<*>{
   return CommonServer.api.feedBack(user_id,content,image,mobile)
}
