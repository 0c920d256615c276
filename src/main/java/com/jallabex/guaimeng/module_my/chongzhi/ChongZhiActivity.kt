/*
 * Runs a recharge screen: it shows the balance and a grid of charge options, lets the user pick
 * one option and a payment method in a dialog, and then asks the view model to check the user
 * before paying. The view model's LiveData drive the rest. checkUserPay either routes to a
 * real-name screen or starts an order request for the chosen method. The order data that comes
 * back goes to the Alipay SDK on a worker thread, to the WeChat SDK, or to PayUtil's cashier.
 * Alipay results return through mHandler, and an OrderInfo arriving in onActivityResult can open a
 * WeChat mini program.
 */
package com.jallabex.guaimeng.module_my.chongzhi

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView


import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityChongzhiBinding
import com.jallabex.guaimeng.module_my.adapter.ChargeAdapter
import com.jallabex.guaimeng.module_my.model.PayResult
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.MyGridView
import com.pay.hmpaytypelibrary.OrderInfo
import com.pay.hmpaytypelibrary.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ChongZhiActivity : BaseDataBindingActivity<ChongZhiViewModel, ActivityChongzhiBinding>(){

   /**
    * Tag set on every Message posted by the payment threads, so handleMessage knows the obj is an
    * Alipay result map.
    */
   private val SDK_PAY_FLAG = 1

    private lateinit var chargeAdapter: ChargeAdapter

    override fun getLayoutId(): Int {
       return R.layout.activity_chongzhi
    }

    @SuppressLint("HandlerLeak")
    private val mHandler:  Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val pay_result: Map<String, String> = msg.obj as Map<String, String>
            val result  = PayResult(pay_result)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val pay_result: Map<String, String> = msg.obj as Map<String, String>
                    val payResult  = PayResult(pay_result)
                    val resultInfo: String = payResult.getResult()
                    val resultStatus: String = payResult.getResultStatus()
                    // Only status "9000" counts as success and closes the screen; any other status
                    // keeps the screen open so the user can pay again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        "支付成功".showToast()
                        finish()
                    } else {
                        "支付失败,请重试".showToast()
                    }
                }
            }
        }
    }


    override fun startObserve() {
        viewModel.money.observe(this){
           findViewById<TextView>(R.id.tvYEEEE).text = "余额："+it
        }

        viewModel.goodsListData.observe(this){
            // Replaces the adapter's list rather than appending, so a repeated load does not
            // duplicate options; it also drops any earlier isSelect flags.
            chargeAdapter.list_adapter.clear()
            chargeAdapter.list_adapter.addAll(it)
            chargeAdapter.notifyDataSetChanged()
        }

        viewModel.alipayHMF.observe(this){
            Log.d("AAAAAAAA",it.toString())
            // The same cashier call serves both the alipayHMF and wechatHMF streams; only the
            // order payload differs.
            PayUtil.HmCashierPay(this, it)
        }

        viewModel.wechatHMF.observe(this){
            Log.d("AAAAAAAA",it.toString())
            PayUtil.HmCashierPay(this, it)

        }


        viewModel.aliPay.observe(this){
            // payV2 blocks while the Alipay UI runs, so it is called on a new thread, and its
            // result map is handed back through mHandler.
            val payRunnable =
                Thread(Runnable {
                    val alipay = PayTask(this) // 初始化
                    val result: Map<String, String> = alipay.payV2(it.pay_url, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                })

            payRunnable.start()
        }

        // Same flow as aliPay, except the emitted value is already the order string rather than an
        // object carrying pay_url.
        viewModel.alipay.observe(this){
            val payRunnable =
                Thread(Runnable {
                    val alipay = PayTask(this) // 初始化
                    val result: Map<String, String> = alipay.payV2(it, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                })
            payRunnable.start()
        }


        viewModel.weixin.observe(this){ wechat ->
            val msgApi = WXAPIFactory.createWXAPI(this, null)
            msgApi.registerApp("YOUR_WECHAT_APP_ID")
            if (!msgApi.isWXAppInstalled) {
                "请您先安装微信客户端！".showToast()
                return@observe
            }
            val payReq = PayReq()
            payReq.appId = "YOUR_WECHAT_APP_ID"
            payReq.partnerId = wechat.partnerid
            payReq.prepayId = wechat.prepayid
            payReq.nonceStr = wechat.noncestr
            // PayReq takes string fields, so the numeric timestamp is converted; the other fields
            // are copied unchanged from the server response.
            payReq.timeStamp = wechat.timestamp.toString()
            payReq.packageValue = wechat.packageX
            payReq.sign = wechat.sign
            msgApi.sendReq(payReq)
        }

        viewModel.checkUserPay.observe(this){
            // Reads the latest checkPay value. Code 1 routes with type "4" plus name, card and
            // verify fields; code 3 routes with type "3" and only the verify fields; anything else
            // goes on to payment.
            if (viewModel.checkPay.value?.is_verify_face == 1){
                ARouter.getInstance().build("/play/real_name")
                    .withString("type", "4")
                    .withString("real_name", viewModel.checkPay.value?.real_name)
                    .withString("card_id", viewModel.checkPay.value?.card_id)
                    .withString("verify_params", viewModel.checkPay.value?.verify_params)
                    .withString("verify_type", viewModel.checkPay.value?.verify_type.toString())
                    .navigation()
            }else if (viewModel.checkPay.value?.is_verify_face == 3){
                ARouter.getInstance().build("/play/real_name")
                    .withString("type", "3")
                    .withString("verify_params", viewModel.checkPay.value?.verify_params)
                    .withString("verify_type", viewModel.checkPay.value?.verify_type.toString())
                    .navigation()
            }else{
                // Grid clicks keep at most one item selected, so select[0] is the chosen option.
                // The emitted code picks the order call: for example "1" goes to loadZfbData and
                // then rechargePay with "1".
                val select = chargeAdapter.list_adapter.filter { it.isSelect }
                when(it){
                    "1" -> loadZfbData(select[0].crid.toString())
                    "2" -> loadWxData(select[0].crid.toString())
                    "22"-> viewModel.create_wb_order(select[0].crid,"100","0")
                    "33"-> sdDataWX(select[0].crid.toString())
                }
            }
        }
    }

    override fun initView() {
        // Characters 29 to 34 (end exclusive) cover the five-character help phrase on the second
        // line; colour, bold and a click span are all applied to that range.
        val strBuilder = SpannableString("请耐心等待充值流程，中途不要退出哦～\n如充值遇到问题，请到帮助与反馈告诉我们")
        strBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),29, 34,  Spannable
            .SPAN_INCLUSIVE_INCLUSIVE )
        strBuilder.setSpan(StyleSpan(Typeface.BOLD), 29, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        },29, 34,  Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_explain).text = strBuilder
        findViewById<TextView>(R.id.tv_explain).append("\n大额充值请到“星河乐园”公众号进行充值，更方便")
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span is
        // only styled.
        findViewById<TextView>(R.id.tv_explain).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        // chargeAdapter is lateinit, so it is assigned before loadData is requested; the
        // goodsListData observer then fills it.
        chargeAdapter = ChargeAdapter(this,0)
        findViewById<MyGridView>(R.id.myGrid).adapter = chargeAdapter
        viewModel.loadData(UserManager.user.uid.toString())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after an external payment app closes, so
        // the balance stays current.
        viewModel.getMoneyData()
    }

    override fun initEvent() {
        // These two rows act as a pair: tapping one checks its own box and unchecks the other.
        findViewById<RelativeLayout>(R.id.textVx).setOnClickListener {
            findViewById<CheckBox>(R.id.checkbox2).isChecked = true
            findViewById<CheckBox>(R.id.checkbox).isChecked = false
        }

        findViewById<RelativeLayout>(R.id.textZfb).setOnClickListener {
            findViewById<CheckBox>(R.id.checkbox2).isChecked = false
            findViewById<CheckBox>(R.id.checkbox).isChecked = true
        }

        findViewById<MyGridView>(R.id.myGrid).setOnItemClickListener { _, _, position, _ ->
            val list = chargeAdapter.list_adapter
            // Tapping the item that is already selected does nothing. Otherwise every flag is
            // cleared first, so only the tapped item ends up selected.
            if (!list[position].isSelect) {
                for (item in list) {
                    item.isSelect = false
                }
                list[position].isSelect = true
                chargeAdapter.notifyDataSetChanged()
            }
        }

        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            val binding = SelectPayDialog(this)
            // Checking any of the four boxes clears the remaining three. Unchecking a box
            // clears nothing.
            binding.binding.checkbox.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId){
                    binding.binding.checkbox2.isChecked = false
                    binding.binding.checkbox3.isChecked = false
                    binding.binding.checkbox4.isChecked = false
                }
            }
            binding.binding.checkbox2.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId) {
                    binding.binding.checkbox.isChecked = false
                    binding.binding.checkbox3.isChecked = false
                    binding.binding.checkbox4.isChecked = false
                }
            }
            binding.binding.checkbox3.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId) {
                    binding.binding.checkbox.isChecked = false
                    binding.binding.checkbox2.isChecked = false
                    binding.binding.checkbox4.isChecked = false
                }
            }

            binding.binding.checkbox4.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId){
                    binding.binding.checkbox.isChecked = false
                    binding.binding.checkbox2.isChecked = false
                    binding.binding.checkbox3.isChecked = false
                }
            }

            binding.binding.btnOk.setOnClickListener {
                val list = chargeAdapter.list_adapter
                val select = list.filter { it.isSelect }
                if (select.isNotEmpty()){
                    // The boxes are tested in the order checkbox2, checkbox, checkbox3, checkbox4,
                    // giving the codes "2", "1", "22" and "33". The chosen code is echoed back
                    // through checkUserPay.
                    if (binding.binding.checkbox2.isChecked){
                        viewModel.check_user_pay(select[0].crid.toString(),"2","")
                    }else if (binding.binding.checkbox.isChecked){
                        viewModel.check_user_pay(select[0].crid.toString(),"1","")
                    }else if (binding.binding.checkbox3.isChecked){
                        viewModel.check_user_pay(select[0].crid.toString(), "22","")
                    }else if (binding.binding.checkbox4.isChecked){
                        viewModel.check_user_pay(select[0].crid.toString(), "33","")
                    }
                    else if (findViewById<RelativeLayout>(R.id.textVx).isSelected || findViewById<RelativeLayout>(R.id.textZfb).isSelected){

                    }
                    else{
                        "请选择充值方式".showToast()
                    }
                }else {
                    "请选择充值金额".showToast()
                }
                // The dialog closes after every tap, including when a warning toast is shown.
                binding.dismiss()
            }
            binding.show()




        }

    }

    private fun sdDataWX(crid: String) {
        // Uses the current user's uid with code "33", matching the value checkUserPay dispatches
        // here.
        viewModel.rechargePayHMFWX(UserManager.user.uid.toString(),crid,"33")
    }

    private fun sdDataZfb(crid: String) {
        viewModel.rechargePayHMF(UserManager.user.uid.toString(),crid,"22")
    }

    private fun loadWxData(crid: String) {
        // Sends the WeChat order request; its result comes back through the weixin observer.
        viewModel.rechargeWxPay(UserManager.user.uid.toString(),crid,"2")
    }

    private fun loadZfbData(crid: String) {
        // Sends the Alipay order request; its result arrives through one of the Alipay observers
        // and then goes to PayTask.
        viewModel.rechargePay(UserManager.user.uid.toString(),crid,"1")
    }

    /**
     * Returns true and shows a toast only when the clip was set; any exception is swallowed and
     * reported as false.
     */
    private fun copyStr(copyStr: String): Boolean {
        return try {
            val clipboardManager  = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", copyStr)
            clipboardManager.setPrimaryClip(clipData)
            "复制成功".showToast()
            true
        } catch (e: Exception) {
            false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored before the request code is checked.
        if (data == null){
            return
        }
        // Only request code 100 with RESULT_OK is handled. A WeChat launch happens only when the
        // returned OrderInfo carries a non-empty tokenId.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val orderInfo: OrderInfo? = data.getSerializableExtra("orderInfo") as OrderInfo
            if (!TextUtils.isEmpty(orderInfo!!.tokenId)) {
                //如果内部选择了微信支付，返回支付数据
                startWxpay(this, orderInfo)

            }
        }
    }


    fun startWxpay(context: Context?, orderInfo: OrderInfo) {
        //获取微信APPID
        val app_ID = orderInfo.wxAppId
        // Unlike the weixin observer, this takes its app id from the OrderInfo, so each order
        // names its own WeChat app.
        val api = WXAPIFactory.createWXAPI(context, app_ID)
        api.registerApp(app_ID)
        //创建微信小程序请求代码
        val req = WXLaunchMiniProgram.Req()
        req.userName = orderInfo.ghOriId //填别人的小程序原始id
        // The token is appended as a query string; for example, a pathUrl of "pages/pay" with
        // tokenId "abc" gives "pages/pay?token_id=abc".
        req.path = orderInfo.pathUrl + "?token_id=" + orderInfo.tokenId

        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?_debug=0" 来实现开启调试模式
        req.miniprogramType = orderInfo.miniProgramType.toInt()
        api.sendReq(req)
    }

}
