/*
 * Exchanges gold coins (money) for diamonds (integral): the balances, a grid of exchange options,
 * the trade password and, below, the exchange log (DuiHuanLogActivity, a fragment). Confirming
 * first asks the server whether the balance covers the option (exchangeCheck, status 1); only then
 * is the exchange sent, after which the balances and the log are loaded again.
 */
package com.jallabex.guaimeng.module_my.money.zuan

import android.widget.EditText
import android.widget.TextView

import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityDuihuanBinding
import com.jallabex.guaimeng.module_my.adapter.ChargeAdapter
import com.jallabex.guaimeng.module_my.log.duihuan.DuiHuanLogActivity
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.MyGridView

class DuiHuanActivity : BaseDataBindingActivity<DuiHuanViewModel, ActivityDuihuanBinding>() {

    private lateinit var chargeAdapter: ChargeAdapter

    override fun getLayoutId(): Int = R.layout.activity_duihuan

    override fun initView() {
        showLog()
    }

    override fun initData() {
        chargeAdapter = ChargeAdapter(this, 1)
        findViewById<MyGridView>(R.id.myGrid).adapter = chargeAdapter
        viewModel.loadData()
        viewModel.getMoneyData()
    }

    override fun initEvent() {
        findViewById<android.view.View>(R.id.iv_base_back).setOnClickListener { finish() }
        findViewById<MyGridView>(R.id.myGrid).setOnItemClickListener { _, _, position, _ ->
            val list = chargeAdapter.list_adapter
            for (item in list) item.isSelect = false
            list[position].isSelect = true
            chargeAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            val select = chargeAdapter.list_adapter.filter { it.isSelect }
            when {
                select.isEmpty() -> showToast("请选择兑换数量")
                password().isEmpty() -> showToast("请输入交易密码")
                else -> viewModel.exchangeCheck(select[0].money)
            }
        }
    }

    override fun startObserve() {
        viewModel.moneyBean.observe(this) {
            findViewById<TextView>(R.id.tv_money).text = it.money
            findViewById<TextView>(R.id.tv_integral).text = it.integral
        }
        viewModel.goodsListData.observe(this) {
            chargeAdapter.list_adapter.clear()
            chargeAdapter.list_adapter.addAll(it)
            chargeAdapter.notifyDataSetChanged()
        }
        viewModel.chaMoney.observe(this) {
            val select = chargeAdapter.list_adapter.filter { it.isSelect }
            if (it.status == 1 && select.isNotEmpty()) {
                viewModel.exchange(select[0].money, password(), select[0].crid)
            } else {
                showToast("金币不足，还差${it.cha_money}")
            }
        }
        viewModel.exchangeData.observe(this) {
            findViewById<EditText>(R.id.et_password).setText("")
            viewModel.getMoneyData()
            showLog()
        }
    }

    private fun password() = findViewById<EditText>(R.id.et_password).text.toString().trim()

    /** A new log fragment loads its first page. */
    private fun showLog() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_log, DuiHuanLogActivity()).commit()
    }
}
