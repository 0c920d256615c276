/*
 * Extends LitePalSupport so a user record can be saved through LitePal, and Gson also fills it
 * from JSON; every field is mutable and starts empty or zero.
 */
package com.jallabex.lib_base.model

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

class Login:LitePalSupport(){
    /**
     * Gson fills uid from either the id or the uid JSON key; if both appear, the last one read
     * wins.
     */
    @SerializedName("id", alternate = ["uid"])
    var uid:Long=0
    var  login_token:String=""
    var  head_pic:String=""
    var  user_name:String=""
    var nick_name:String=""
    var sex:String=""
    var birthday:String=""
    var is_perfect:Int=0
    var special_uid:String=""
    var money:String=""
    var integral:String=""
    var frozen_money:String=""
    var room_profit:String=""
    var is_real:String=""
    var is_verify_face:Int=0
    var follow_num:String=""
    var fans_num:String=""
    var autograph:String=""
    var country:String=""
    var province:String=""
    var city:String=""
    var collect_room_num:String=""
    var ry_token:String=""
    var kf_uid:String=""
    var is_reg:String=""
    var is_kf:Int=0
    var tencent_sign:String=""
    var real_name:String=""
    var card_id:String=""
    var verify_params:String=""
    var verify_type:Int=0
}
