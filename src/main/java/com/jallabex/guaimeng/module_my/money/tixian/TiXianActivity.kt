/*
 * Withdrawal screen. initData loads user info, binds the view model, requests the signing status
 * and shows the fee, and every resume reloads balance and card data. Observers copy that data into
 * the view model and views, and the status observer offers signing to an unsigned user or shows a
 * toast. The confirm button validates input before calling tiXian, and the amount field caps input
 * at the balance. A sent code starts a countdown that is cancelled on destroy.
 */
package com.jallabex.guaimeng.module_my.money.tixian

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.kongzue.dialog.v3.CustomDialog
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityMoneyTixianBinding
import com.jallabex.guaimeng.module_my.model.MoneyBean
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.showToast

import java.math.BigDecimal

class TiXianActivity : BaseDataBindingActivity<TiXianViewModel, ActivityMoneyTixianBinding>() {

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_money_tixian
    }

    override fun startObserve() {
        viewModel.urlBean.observe(this) {

        }
        viewModel.sendCode.observe(this) {
            showCode()
        }
        // Each load stores the bean and pushes the Alipay name and the balance into the view
        // model. yue is the cap that the amount field compares against.
        viewModel.moneyData.observe(this) {
            mMoneyBean = it

            viewModel.aliName.value = it.alipay_name
            if (!TextUtils.isEmpty(it.bank_card_number)) {
                // Shown only when a card number exists, as the bank name plus the last four
                // digits, e.g. bank X with 6222001234 shows X(1234).
                findViewById<TextView>(R.id.tv_bind_status).text = "${it.bank_card}(${it.bank_card_number.substring(it.bank_card_number.length - 4, it.bank_card_number.length)})"
            }
            viewModel.yue.value = it.money
        }
        viewModel.submitBean.observe(this) {

        }

        // Status 3 (signed) needs nothing more: the confirm button withdraws. Status 0 asks the
        // user to sign first. Any other value shows a retry toast. The status comes from the
        // request in initData.
        viewModel.statusBean.observe(this) {
            if (it.sign_status == 3) {
            } else if (it.sign_status == 0) {
                val customDialog = CustomDialog.build(this, R.layout.dialog_base) { dialog, v ->
                    val contentView: TextView? = v?.findViewById(com.jallabex.yeban.R.id.tv_confirm)
                    val textView: TextView? = v?.findViewById(com.jallabex.yeban.R.id.tv_title)
                    val cancel = v?.findViewById<TextView>(R.id.tv_cancel)
                    contentView?.text = "去签约"
                    textView?.text = "未签约工猫平台？"
                    cancel?.setOnClickListener { dialog?.doDismiss() }
                    // Opens the current status's sign_url in a browser and leaves the dialog open.
                    // Nothing happens when the URL is null.
                    contentView?.setOnClickListener {
                        viewModel.statusBean.value?.sign_url?.let { it1 -> jumpUriToBrowser(it1) }
                    }
                }
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                customDialog?.setCustomLayoutParams(params)
                customDialog?.show()
            } else {
                showToast("请稍后再试")
            }
        }
    }

    /**
     * Reloading on resume refreshes balance and card whenever the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadMoneyData()
    }

    override fun initData() {
        viewModel.loadUserInfo()
        // 8 is the generated binding variable id for the view model
        mDataBinding.setVariable(8, viewModel)
        viewModel.get_sign_status()

        // Fee percent is (1 - withdraw_rate) × 100 in BigDecimal, so a rate printed as 0.98 gives
        // exactly 2.00%.
        findViewById<TextView>(R.id.daoz0).text = "手续费：${BigDecimal("1").subtract(BigDecimal(App.configBean.withdraw_rate.toString())).multiply(BigDecimal("100"))}%"
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        // A missing or empty amount, or an unticked agreement checkbox, each stop with a toast.
        // tiXian runs only when both pass.
        mDataBinding.btnOk.setOnClickListener {
            val jine = viewModel.tixianjine.value
            if (jine == null || jine.isEmpty()) {
                showToast("请输入提现金额")
                return@setOnClickListener
            }
            if (!mDataBinding.checkbox.isChecked){
                showToast("请先阅读并同意《共享经济合作伙伴协议》")
                return@setOnClickListener
            }
            viewModel.tiXian()
        }
        mDataBinding.tvKanXY.setOnClickListener {
            X5WebViewActivity.forward(this, "http://host.example//index/index/page_show?id=22", "共享经济合作伙伴协议")
        }
        mDataBinding.vBGG.setOnClickListener {
            mDataBinding.flXY.visibility = View.GONE
        }
        mDataBinding.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // An amount above the balance is replaced by the balance text, which fires
                    // this listener again. Non-numeric input, such as an empty field, throws and
                    // is swallowed, leaving the received amount unchanged.
                    if (s.toString().toFloat() > viewModel.yue.value!!.toFloat()) {
                        mDataBinding.editName.setText(viewModel.yue.value)
                        return
                    }
                    // The received amount is the typed amount times withdraw_rate, e.g. 100 × 0.98
                    // = 98.0.
                    mDataBinding.daoz.text = "实际到账：${s.toString().toFloat() * App.configBean.withdraw_rate}"
                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mDataBinding.llBindCard.setOnClickListener {
            viewModel.toBindALi()
        }
    }

    private lateinit var mMoneyBean: MoneyBean

    @SuppressLint("SetTextI18n")
    private fun showCode() {
        // Counts 60 s in 1 s ticks and shows the remaining whole seconds, e.g. 42300 ms left shows
        // 42s. When it finishes, the label resets and sendCodeClick gets true.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val count = (millisUntilFinished / 1000).toInt()
                    findViewById<TextView>(R.id.send_code).text = "${count}s"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.send_code).text = "重新发送"
                viewModel.sendCodeClick.postValue(true)
            }
        }.start()
    }

    private var timer: CountDownTimer? = null

    /**
     * Cancelling here stops pending ticks from writing to views after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    fun jumpUriToBrowser(url: String) {
        var targetUrl = url
        if (url.startsWith("www.")) {
            targetUrl = "http://" + url;
        }
        if (targetUrl.startsWith("http://") || targetUrl.startsWith("https://")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val content_url: Uri = Uri.parse(targetUrl);
            intent.data = content_url;
            startActivity(intent)
        } else {
            Toast.makeText(this, "网址错误", Toast.LENGTH_SHORT).show()
        }
    }
}
