/*
 * Holds app-wide constants and a few shared lists. These cover the server base addresses, room
 * type codes, string ids that tag voice-room chat events, string codes for switches and menu
 * actions, and web page addresses built from the root URL. Because Const is an object, its init
 * block fills the personal-center menus and the constellation list once, on first use of a member
 * that is not a const val; const vals are inlined by the compiler and do not trigger it. The lists
 * are mutable and shared, so anything added to them elsewhere is seen by every reader.
 */
package com.jallabex.lib_base

import com.jallabex.lib_base.model.MyListBean

object Const {


    /**
     * URL1 is the API base under the root URL3, and every PAGE_ address is built from URL3.
     */
    const val URL1:String = "http://voiceroom.example/api/"
    const val URL3:String = "http://voiceroom.example/"

    /**
     * http返回的200状态
     */
    const val HTTP_CODE_SUCC = 200

    //个人中心
    val myList1 = ArrayList<MyListBean>()
    /**
     * myList2 holds four top entries and myList1 holds seven detail entries. Positions follow the
     * add order in init, so myList2[1] is the wallet entry.
     */
    val myList2 = ArrayList<MyListBean>()


    /**
     * Negative values mark special listings (top and hot), apart from 0 for all rooms and 1 for
     * normal rooms.
     */
    const val ROOM_TYPE_TOP = -1//置顶房间
    const val ROOM_TYPE_HOT = -2//热门房间
    const val ROOM_TYPE_ALL = 0//全部房间
    const val ROOM_TYPE_COMM = 1//普通房间
    /**
     * 语音房间聊天发送消息事件（公聊房间事件（房间人人可见））
     */

    //进入房间    匹配事件ID 60001
    const val ROOM_CHAT_PUBLIC_JOIN_ROOM = "60001"

    //成功打开宝箱 匹配事件ID  60002
    const val ROOM_CHAT_PUBLIC_OPEN_BOX = "60002"

    //赠送礼物 匹配事件ID  60003 房间内礼物事件通知
    const val ROOM_CHAT_PUBLIC_SEND_GIFT = "60003"

    //普通房间内聊天 匹配事件ID  60004
    const val ROOM_CHAT_PUBLIC_SEND_CHAT = "60004"

    //房间内表情  匹配事件ID  60005
    const val ROOM_CHAT_PUBLIC_SEND_EMOJI = "60005"

    //清屏信息  匹配事件ID  60006
    const val ROOM_CHAT_PUBLIC_CLEAR_MESSAGE = "60006"

    //播放VIP入场动画  匹配事件ID  60007
    const val ROOM_CHAT_PUBLIC_PLAY_VIP_TX = "60007"

    //执行进场VIP不带动画  匹配事件ID  60010
    const val ROOM_CHAT_PUBLIC_SEND_VIP = "60010"
    //收藏房间  60011
    const val ROOM_CHAT_PUBLIC_COLLECT_ROOM = "60011"
    /**
     * Public room events use five-digit ids starting with 600, while the private events below use
     * six-digit ids starting with 700. They are strings, so matching is by text.
     */
    const val ROOM_CHAT_PUBLIC_SEND_TW = "60009"
    /**
     * This has the same value "60011" as ROOM_CHAT_PUBLIC_COLLECT_ROOM, so a comparison against
     * either constant matches both events.
     */
    const val ROOM_CHAT_PUBLIC_SEND_CCL = "60011"


    /**
     * 语音房间私聊事件
     */

    //踢出房间 匹配事件ID  700001
    const val ROOM_CHAT_PEIVATE_TICHU = "700001"

    //禁言发送方 匹配事件ID  700002
    const val ROOM_CHAT_PEIVATE_JINYAN = "700002"

    //禁言接收方 匹配事件ID  700003
    const val ROOM_CHAT_PEIVATE_JINYAN_JC = "700003"

    //禁麦发送方 匹配事件ID  700004
    const val ROOM_CHAT_PEIVATE_JINMAI = "700004"

    //禁麦接收方 匹配事件ID  700005
    const val ROOM_CHAT_PEIVATE_JINMAI_JC = "700005"

    //设置房间管理员发送方 匹配事件ID  700006
    const val ROOM_CHAT_PEIVATE_MANAGER_ADD = "700006"

    //取消房间管理员发送方  匹配事件ID  700007
    const val ROOM_CHAT_PEIVATE_MANAGER_UN = "700007"

    //抱麦 匹配事件ID  700008
    const val ROOM_CHAT_PEIVATE_MAI_DOWN = "700008"

    //抱上麦 匹配事件ID  700009
    const val ROOM_CHAT_PEIVATE_MAI_UP = "700009"

    /*****************************************************************/


    /** 推送-----开关 */
    const val TUISONG = "121"
    /** 点击表情-----开关 */
    const val  DIANJIBIAOQING = "113"
    /** 发送麦序礼物-----开关 */
    const val  FASONGMAIXULIWU = "114"
    /** 微信支付*/
    const val  WEIXINZHIFU = "116"
    /** 房间设置*/
    const val  FANGJIANSHEZHI = "106"
    /** 悬浮隐藏*/
    const val  XUANFUYINCANG = "107"
    /** 设置管理*/
    const val  SHEZHIGUANLI = "108"
    /** 取消管理*/
    const val  QuxiaoGUANLI = "109"
    /** 退出登录*/
    const val  LOGOUT = "102"
    /** 返回主页*/
    const val  FANHUIZHUYE = "105"
    /** 侧滑路由配置*/
    const val  CEHUA_RIGHT = "6001"

    /** 等级说明*/
    const val  PAGE_DENGJI = "$URL3/index/index/page_show?id=2"
    /** 关于我们*/
    const val  PAGE_ABOUT = "$URL3/index/index/page_show?id=1"
    /** 隐私政策*/
    const val  PAGE_USER_PRIVACY = "$URL3/index/index/page_show?id=4"
    /** 用户协议*/
    const val  PAGE_USER_XIEYI = "$URL3/index/index/page_show?id=6"
    /**
     * Pages differ only in their id query; for example, PAGE_FACE asks for id=17. Because URL3 is
     * a const, each template is resolved at compile time.
     */
    const val  PAGE_FACE = "$URL3/index/index/page_show?id=17"
    const val  PAGE_GONGXIANG = "$URL3/index/index/page_show?id=27"
    /** 用户资费明细*/
    const val  PAGE_FEERAGE = "$URL3/index/index/page_show?id=18"
    /** 申请提现*/
    const val  PAGE_WITHDRAWALS = "$URL3/index/index/page_show?id=22"
    /**
     * Asks for page id=15 under the same page_show path.
     */
    const val  PAGE_CHILD = "$URL3/index/index/page_show?id=15"
    /** 用户注销协议*/
    const val  PAGE_LOGOUT = "$URL3/index.php/index/index/page_show?id=16"
    /** 自动支付*/
    const val  AUTO_PAY = "$URL3/index/index/page_show?id=29"
    /** 客服*/
    const val  KF = "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1"

    /**
     * Kept as strings like the other codes here, so callers pass them as text.
     */
    const val ROOM_TYPE = "4"
    const val channel_id = "10001"

    /** 星座 */
    val constellationData: MutableList<String> = ArrayList()


    /**
     * Runs once, when the object is first initialised. The order of the add calls fixes each
     * entry's index in its list.
     */
    init {
        //个人中心列表
        myList2.add(MyListBean(R.mipmap.my_list_room, "我的房间"))
        myList2.add(MyListBean(R.mipmap.my_list_qianbao, "我的钱包"))
        myList2.add(MyListBean(R.mipmap.my_list_zhuangban, "道具商城"))
        myList2.add(MyListBean(R.mipmap.my_list_gonghui, "我的家族"))
        //我的页面具体条目
        myList1.add(MyListBean(R.mipmap.my_list_renzheng, "我的认证"))
        myList1.add(MyListBean(R.mipmap.my_list_gexingzhuangban, "个性装扮"))
        myList1.add(MyListBean(R.mipmap.my_list_yaoqing, "邀请好友"))
        myList1.add(MyListBean(R.mipmap.my_list_dengji, "我的等级"))
        myList1.add(MyListBean(R.mipmap.my_list_kefu, "联系客服"))
        myList1.add(MyListBean(R.mipmap.my_list_help, "帮助与反馈"))
        myList1.add(MyListBean(R.mipmap.my_list_setting, "设置"))
        // Twelve signs in calendar order, from 白羊座 at index 0 to 双鱼座 at index 11.
        constellationData.add("白羊座")
        constellationData.add("金牛座")
        constellationData.add("双子座")
        constellationData.add("巨蟹座")
        constellationData.add("狮子座")
        constellationData.add("处女座")
        constellationData.add("天秤座")
        constellationData.add("天蝎座")
        constellationData.add("射手座")
        constellationData.add("摩羯座")
        constellationData.add("水瓶座")
        constellationData.add("双鱼座")
    }
}
