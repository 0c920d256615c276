/*
 * Binds each live-room chat message to a list row by picking one of six sub-layouts from
 * messageType and filling that layout's TextView with styled, partly tappable text.
 * BaseQuickAdapter calls convert for every bound row. convert first hides every sub-layout except
 * the one for the item's type, then builds that type's text from SpannableString pieces appended
 * in a fixed order. Name pieces carry ClickableSpans that call setOtherDataDialog on the
 * AdminRoomActivity given to the constructor, passing a user id. Type 60004 loads its background
 * and level icons through Glide and builds its text inside chained load callbacks, so that row's
 * text is finished only after convert has returned.
 */
package com.jallabex.module_live.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.util.VerticalImageSpan
import com.jallabex.lib_base.util.log
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomMessageBean
import com.jallabex.module_live.ui.room.AdminRoomActivity

/**
 * Holds the activity only to forward name taps to it. The list starts as an empty ArrayList, and
 * every row inflates item_room_message, which contains the sub-layouts for all types at once.
 */
class RoomMessageAdapter( val adminRoomActivity: AdminRoomActivity) : BaseQuickAdapter<RoomMessageBean, BaseViewHolder>(R.layout.item_room_message, ArrayList()) {

    /**
     * Runs on every bind, including binds of recycled rows, so each branch clears its TextView
     * before appending. For a messageType other than the six listed, all sub-layouts are hidden
     * and nothing is filled.
     */
    override fun convert(helper: BaseViewHolder, item: RoomMessageBean) {
        // Serializes the whole bean to JSON and passes it to log on every bind, so this work
        // repeats each time a row scrolls back into view.
        log(Gson().toJson(item))
        // Show only the layout matching the message type
        helper.setGone(R.id.ll_welcome, item.messageType == "60000")
        helper.setGone(R.id.ll_enter_room, item.messageType == Const.ROOM_CHAT_PUBLIC_JOIN_ROOM)
        helper.setGone(R.id.ll_open_box, item.messageType == Const.ROOM_CHAT_PUBLIC_OPEN_BOX)
        helper.setGone(R.id.ll_send_gift, item.messageType == Const.ROOM_CHAT_PUBLIC_SEND_GIFT)
        helper.setGone(R.id.ll_send_chat, item.messageType == Const.ROOM_CHAT_PUBLIC_SEND_CHAT)
        helper.setGone(R.id.ll_collect_room, item.messageType == "60011")
        // Each branch touches only the views inside its own sub-layout. Views in the hidden
        // sub-layouts keep whatever a previous bind put there.
        when (item.messageType) {
            "60000" -> {
                val tv_welcome = helper.getView<TextView>(R.id.tv_welcome_text1)
                // Plain text with no spans, so this branch needs no movement method.
                tv_welcome.text = item.message
                tv_welcome.setTextColor(Color.parseColor("#FFFE87"))
            }
            Const.ROOM_CHAT_PUBLIC_JOIN_ROOM -> {
                val tv_enter_room = helper.getView<TextView>(R.id.tv_enter_room_text1)
                // Cleared first because rows are recycled; append would otherwise add this name
                // after text left by a previous item.
                tv_enter_room.text = ""
                // The whole nickname becomes one span, so an empty nickName gives an empty,
                // untappable line.
                val ssb = item.nickName.let { SpannableString(it) }
                // updateDrawState paints the name in its own color with no underline. onClick
                // opens the user dialog for item.user_id, except when the nickname equals 神秘人, in
                // which case taps do nothing.
                val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        //去掉下划线
                        ds.color = Color.parseColor("#FFFE87")
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        LogUtils.d("点击了名字=======")
                        if (item.nickName != "神秘人") {
                            adminRoomActivity.setOtherDataDialog(item.user_id)
                        }
                    }
                }
                ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_enter_room.append(ssb)
                // Without LinkMovementMethod the TextView does not pass touches to
                // ClickableSpan.onClick, so the name would be colored but not tappable.
                tv_enter_room.movementMethod = LinkMovementMethod.getInstance();
            }
            Const.ROOM_CHAT_PUBLIC_OPEN_BOX -> {
                //打赏金额
                helper.setText(R.id.tv_gift_price, item.send_gift.gift_price.toString())

                val tv_open_box = helper.getView<TextView>(R.id.tv_open_box_text1)
                tv_open_box.text = ""
                if (item.message.isEmpty()) {
                }
                // The text is built as 恭喜, then the tappable opener name, then the type sentence,
                // then the gift list, all appended in this order.
                tv_open_box.append("恭喜")
                val ssb = SpannableString(item.open_box.user_info.nick_name)
                val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (item.nickName != "神秘人") {
                            // Passes the opener's uid from open_box.user_info. The guard above
                            // compares item.nickName, the message-level name, with 神秘人.
                            adminRoomActivity.setOtherDataDialog(item.open_box.user_info.uid)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FFFFFF")
                        ds.isUnderlineText = false
                    }
                }
                ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_open_box.append(ssb)
                // Only the first entry's type_name is used, so gift_list must hold at least one
                // entry; an empty list throws IndexOutOfBoundsException here.
                tv_open_box.append("在" + item.open_box.gift_list[0].type_name + "中获得 ")
                var text = ""
                // Joins the entries with no separator. For example, gift A priced 10 opened 2
                // times and gift B priced 5 opened once give "A(10)X2B(5)X1".
                for (index in 0..item.open_box.gift_list.size - 1) {
                    text = "$text${item.open_box.gift_list[index].gift_name}" + "(${item.open_box.gift_list[index].gift_price})" + "X${item.open_box.gift_list[index].open_num}"
                }
                val spanableInfo1 = SpannableString(text)
                // A ClickableSpan with an empty onClick, used only for the color set in
                // updateDrawState; taps on the gift list do nothing.
                spanableInfo1.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FFFE87")
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {}
                }, 0, spanableInfo1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_open_box.append(spanableInfo1)
                tv_open_box.movementMethod = LinkMovementMethod.getInstance();


                // ll_open_box is read as a RelativeLayout, so the layout must declare it as one or
                // the cast throws.
                val rl_room = helper.getView<RelativeLayout>(R.id.ll_open_box)
                var maxprice = 0
                // The loop variable shadows the message item, so inside the loop item is a gift
                // entry. maxprice ends as the highest gift_price after toInt, and because it
                // starts at 0, a list with only negative prices leaves it at 0.
                for (item in item.open_box.gift_list) {
                    if (item.gift_price.toInt() > maxprice) {
                        maxprice = item.gift_price.toInt()
                    }
                }
            }
            Const.ROOM_CHAT_PUBLIC_SEND_GIFT -> {
                // is_blind_box == 1 means the gift comes from a blind box
                val isBlindBox = item.send_gift.is_blind_box == 1;
                val blindBoxName = if (isBlindBox) {
                    item.send_gift.blind_box_name
                } else {
                    ""
                };
                val tv_send_gift = helper.getView<TextView>(R.id.tv_send_gift_text1)
                // Cleared for the same recycling reason as the other types.
                tv_send_gift.text = ""

                val ssb = SpannableString(item.send_gift.send_user_info.nick_name)
                val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (item.nickName != "神秘人") {
                            // Passes the sender's uid. The guard compares item.nickName, not the
                            // sender's nick_name, with 神秘人.
                            adminRoomActivity.setOtherDataDialog(item.send_gift.send_user_info.uid)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FFFFFF")
                        ds.isUnderlineText = false
                    }
                }
                ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_send_gift.append(ssb)
                // The joining word depends on isBlindBox: 送给 for a plain gift and 为 for a blind
                // box, each padded with a space on both sides.
                tv_send_gift.append(" ${if (!isBlindBox) "送给" else "为"} ")

                val ssb2 = SpannableString(item.send_gift.recived_user_info.nick_name)
                val nameClickableSpan2: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LogUtils.d("点击了名字=======")
                        // Unlike the sender span, this recipient span has no 神秘人 check, so every
                        // tap opens the dialog with the recipient's uid.
                        adminRoomActivity.setOtherDataDialog(item.send_gift.recived_user_info.uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#FFFFFF")
                        ds.isUnderlineText = false
                    }
                }
                ssb2.setSpan(nameClickableSpan2, 0, ssb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_send_gift.append(ssb2)


                // Blind-box messages insert the box name and count before the gift. For example,
                // sender Alice, recipient Bob, box Box, gift Rose priced 10 and num 3 read "Alice
                // 为 Bob 打开   Box*3 送出  Rose(10)*3".
                if (isBlindBox) {
                    tv_send_gift.append(" 打开 ")
                    val spanableName = SpannableString("  ${item.send_gift.blind_box_name}*${item.send_gift.num}")
                    spanableName.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            //去掉下划线
                            ds.color = Color.parseColor("#FFFE87")
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {}
                    }, 0, spanableName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_send_gift.append(spanableName)
                    tv_send_gift.append(" 送出")
                }

                // Both plain and blind-box messages end with this piece. A plain gift with the
                // same values reads "Alice 送给 Bob  Rose(10)*3".
                val spanableInfo = SpannableString("  ${item.send_gift.gift_name}(${item.send_gift.gift_price})*${item.send_gift.num}")
                spanableInfo.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        //去掉下划线
                        ds.color = Color.parseColor("#FFFE87")
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {}
                }, 0, spanableInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_send_gift.append(spanableInfo)

                // Makes both name spans respond to taps; the two gift spans stay inert because
                // their onClick is empty.
                tv_send_gift.movementMethod = LinkMovementMethod.getInstance();
            }

            Const.ROOM_CHAT_PUBLIC_SEND_CHAT -> {
                // A row bound again (recycled for another message, or the same one rebound) gets a
                // new token; a load still running for an earlier bind sees the token changed and
                // leaves the row alone.
                val bound = Any().also { helper.itemView.tag = it }
                // With an empty qp_play_image the local shape is used. Otherwise the loaded image
                // becomes the background only when Glide delivers it, and until then the row keeps
                // whatever background it already had.
                if (item.qp_play_image.isNotEmpty()) {
                    Glide.with(mContext).asDrawable().load(item.qp_play_image)
                            .into(object : SimpleTarget<Drawable?>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                    if (helper.itemView.tag !== bound) return
                                    helper.getView<LinearLayout>(R.id.ll_send_chat).background = resource
                                }
                            })
                } else {
                    // Set explicitly so that a recycled row does not keep a background loaded for
                    // another message.
                    helper.getView<LinearLayout>(R.id.ll_send_chat).background = mContext.resources.getDrawable(R.drawable.shape_live_message_bg)
                }

                val iv_contr = helper.getView<ImageView>(R.id.iv_send_chat)
                var tv_send_chat = helper.getView<TextView>(R.id.tv_send_chat_text1)
                // Cleared once here, before any callback appends, because the icons, name and
                // message all arrive later through Glide callbacks.
                tv_send_chat.text = ""
                // Picks the text color from novility_name. The five listed names get fixed colors,
                // and any other value, including an empty one, falls back to white.
                when (item.novility_name) {
                    "皇帝" -> {
                        tv_send_chat.setTextColor(Color.parseColor("#FE3C53"))
                    }

                    "国王" -> {
                        tv_send_chat.setTextColor(Color.parseColor("#F38252"))
                    }
                    "公爵" -> {
                        tv_send_chat.setTextColor(Color.parseColor("#CAA45C"))
                    }
                    "侯爵" -> {
                        tv_send_chat.setTextColor(Color.parseColor("#BC86FF"))
                    }
                    "伯爵" -> {
                        tv_send_chat.setTextColor(Color.parseColor("#44AEFF"))
                    }
                    else -> {
                        tv_send_chat.setTextColor(Color.WHITE)
                    }
                }

                // Chooses the icon set. With a nobilitys_img the row shows contribution, charm and
                // nobility icons at 100x50, 100x50 and 60x60. Without one, it loads only the
                // contribution and charm icons at 70x35.
                if (item.nobilitys_img.isNotEmpty()) {


                    // Each load starts inside the previous load's onResourceReady. This keeps the
                    // icons in a fixed order. A failed load goes on as if it had delivered a
                    // transparent icon, so its place stays blank and the later icons, the name and
                    // the message still follow.
                    Glide.with(mContext).asDrawable().load(item.contribution_level_image)
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onLoadFailed(errorDrawable: Drawable?) = onResourceReady(ColorDrawable(), null)

                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                    if (helper.itemView.tag !== bound) return
                                    // Drawable bounds default to zero, so they are set here to
                                    // give the icon a drawn size of 100 by 50 within the line.
                                    resource.setBounds(0, 0, 100, 50)
                                    val verticalImageSpan = VerticalImageSpan(resource)
                                    // The image span covers characters 0 to 4, the whole length of
                                    // "icon", so those four characters are replaced by the image.
                                    val imageSpannableString = SpannableString("icon")
                                    imageSpannableString.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    tv_send_chat.append(imageSpannableString)

                                    Glide.with(mContext).asDrawable().load(item.charm_level_image)
                                            .into(object : CustomTarget<Drawable?>() {
                                                override fun onLoadFailed(errorDrawable: Drawable?) = onResourceReady(ColorDrawable(), null)

                                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                                    if (helper.itemView.tag !== bound) return
                                                    resource.setBounds(0, 0, 100, 50)
                                                    val verticalImageSpan = VerticalImageSpan(resource)
                                                    val imageSpannableString = SpannableString("icon")
                                                    imageSpannableString.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    tv_send_chat.append(imageSpannableString)

                                                    Glide.with(mContext).asDrawable().load(item.nobilitys_img)
                                                            .into(object : CustomTarget<Drawable?>() {
                                                                override fun onLoadFailed(errorDrawable: Drawable?) = onResourceReady(ColorDrawable(), null)

                                                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                                                    if (helper.itemView.tag !== bound) return

                                                                    // The nobility icon is drawn square at 60 by 60,
                                                                    // unlike the wider level icons before it.
                                                                    resource.setBounds(0, 0, 60, 60)
                                                                    val verticalImageSpan = VerticalImageSpan(resource)
                                                                    val imageSpannableString = SpannableString("icon")
                                                                    imageSpannableString.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                                    tv_send_chat.append(imageSpannableString)

                                                                    // The name gets a full-width colon suffix. A
                                                                    // ForegroundColorSpan and a ClickableSpan cover the
                                                                    // same range, and the ClickableSpan's
                                                                    // updateDrawState also sets the paint color.
                                                                    val ssb = item.nickName.let { SpannableString(it + "：") }
                                                                    ssb.setSpan(ForegroundColorSpan(Color.parseColor("#66FFFFFF")), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                                    val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                                                                        override fun onClick(widget: View) {
                                                                            LogUtils.d("点击了名字=======")
                                                                            if (item.nickName != "神秘人") {
                                                                                adminRoomActivity.setOtherDataDialog(item.user_id)
                                                                            }
                                                                        }

                                                                        override fun updateDrawState(ds: TextPaint) {
                                                                            super.updateDrawState(ds)
                                                                            //去掉下划线
                                                                            ds.color = Color.parseColor("#FFFFFF")
                                                                            ds.isUnderlineText = false
                                                                        }
                                                                    }
                                                                    ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                                    // Set inside the last callback because the tappable
                                                                    // name span is only added at this point.
                                                                    tv_send_chat.movementMethod = LinkMovementMethod.getInstance()
                                                                    tv_send_chat.append(ssb)
                                                                    // The message text is appended last, after the icons
                                                                    // and the name, and carries no span.
                                                                    tv_send_chat.append(item.message)
                                                                }

                                                                // Nothing is released here; the appended span keeps
                                                                // its own reference to the drawable.
                                                                override fun onLoadCleared(placeholder: Drawable?) {}
                                                            })


                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {}
                                            })

                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                } else {
                    // The same kind of chain without the nobility icon, using the smaller 70 by 35
                    // bounds and SimpleTarget callbacks.
                    Glide.with(mContext).asDrawable().load(item.contribution_level_image)
                            .into(object : SimpleTarget<Drawable?>() {
                                override fun onLoadFailed(errorDrawable: Drawable?) = onResourceReady(ColorDrawable(), null)

                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                    if (helper.itemView.tag !== bound) return
                                    resource.setBounds(0, 0, 70, 35)
                                    val verticalImageSpan = VerticalImageSpan(resource)
                                    val imageSpannableString = SpannableString("icon")
                                    imageSpannableString.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    tv_send_chat.append(imageSpannableString)

                                    Glide.with(mContext).asDrawable().load(item.charm_level_image)
                                            .into(object : SimpleTarget<Drawable?>() {
                                                override fun onLoadFailed(errorDrawable: Drawable?) = onResourceReady(ColorDrawable(), null)

                                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                                    if (helper.itemView.tag !== bound) return
                                                    resource.setBounds(0, 0, 70, 35)
                                                    val verticalImageSpan = VerticalImageSpan(resource)
                                                    val imageSpannableString = SpannableString("icon")
                                                    imageSpannableString.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    tv_send_chat.append(imageSpannableString)
                                                    // The name and its tap behavior match the nobility
                                                    // branch: white with no underline, and it opens the
                                                    // dialog for item.user_id unless the nickname is
                                                    // 神秘人.
                                                    val ssb = item.nickName.let { SpannableString(it + "：") }
                                                    ssb.setSpan(ForegroundColorSpan(Color.parseColor("#66FFFFFF")), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                                                        override fun onClick(widget: View) {
                                                            LogUtils.d("点击了名字=======")
                                                            if (item.nickName != "神秘人") {
                                                                adminRoomActivity.setOtherDataDialog(item.user_id)
                                                            }
                                                        }

                                                        override fun updateDrawState(ds: TextPaint) {
                                                            super.updateDrawState(ds)
                                                            //去掉下划线
                                                            ds.color = Color.parseColor("#FFFFFF")
                                                            ds.isUnderlineText = false
                                                        }
                                                    }
                                                    ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    tv_send_chat.movementMethod = LinkMovementMethod.getInstance()
                                                    tv_send_chat.append(ssb)
                                                    tv_send_chat.append(item.message)
                                                }
                                            })
                                }
                            })
                }
            }

            "60011" -> {
                val tv_collect_room = helper.getView<TextView>(R.id.tv_collect_room_text1)
                // Cleared, then filled with a tappable name, a space and the plain message. For
                // example, nickName "Ann" with message "hi" shows "Ann hi".
                tv_collect_room.text = ""
                val ssb = SpannableString(item.nickName)
                // Same styling and tap rule as the 60001 name: yellow with no underline, opening
                // the dialog for item.user_id unless the nickname is 神秘人.
                val nameClickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        //去掉下划线
                        ds.color = Color.parseColor("#FFFE87")
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        LogUtils.d("点击了名字=======")
                        if (item.nickName != "神秘人") {
                            adminRoomActivity.setOtherDataDialog(item.user_id)
                        }
                    }
                }
                ssb.setSpan(nameClickableSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_collect_room.append(ssb)
                tv_collect_room.append(" " + item.message)
                tv_collect_room.movementMethod = LinkMovementMethod.getInstance()
            }
        }

    }
}
