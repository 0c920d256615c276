/*
 * Shows the user's three balance figures and sends the buttons on this screen to the log,
 * recharge, exchange, withdraw and detail screens. initView asks for user info once. onResume asks
 * for the balances again each time the screen returns to the foreground. The LiveData observers
 * set up in startObserve copy each result into the bound views. The observer here only ever makes
 * the withdraw entry tvTaking visible; nothing in this class hides it again.
 */
package com.jallabex.guaimeng.module_my.money

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityMoneyMainBinding
import com.jallabex.guaimeng.module_my.chongzhi.ChongZhiActivity
import com.jallabex.guaimeng.module_my.log.jifen.JiFenLogActivity
import com.jallabex.guaimeng.module_my.log.jifen.MoneyDetailActivity
import com.jallabex.guaimeng.module_my.log.qian.QianLogActivity
import com.jallabex.guaimeng.module_my.money.bi.JinBiViewModel
import com.jallabex.guaimeng.module_my.money.tixian.TiXianActivity
import com.jallabex.guaimeng.module_my.money.zuan.DuiHuanActivity
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity

@Route(path = "/my/money")
class MoneyMainActivity : BaseDataBindingActivity<JinBiViewModel, ActivityMoneyMainBinding>() {
    private var mAdapter: MyPagerAdapter? = null
    private var titleList: ArrayList<String> = ArrayList()
    private var mFragments: ArrayList<Fragment> = ArrayList()

    override fun startObserve() {
        // Each emission overwrites all three texts. open_box_money is passed through a string
        // template, so it is shown whatever its type.
        viewModel.baseMoney.observe(this, Observer {
            mDataBinding.tvDiamond.text = it.integral
            mDataBinding.tvGold.text = it.money
            mDataBinding.tvMoneyPower.text = "${it.open_box_money}"
        })

        viewModel.userInfoData.observe(this, Observer {
            // Both conditions must hold. For example, guild_id "12" with is_real "0" leaves
            // tvTaking as it was.
            if (it.guild_id != "0" && it.is_real == "1") {
                mDataBinding.tvTaking.visibility = View.VISIBLE
            }
        })
    }

    override fun initData() {

    }

    override fun initView() {
        viewModel.loadUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume, rather than only in initView, means balances changed on the
        // recharge, exchange or withdraw screens are shown on return.
        viewModel.get_user_money()
    }

    override fun initEvent() {

        mDataBinding.tvDiamondLog.setOnClickListener {
            startActivity(Intent(this@MoneyMainActivity, JiFenLogActivity::class.java))

        }
        mDataBinding.tvGoldLog.setOnClickListener {
            startActivity(Intent(this@MoneyMainActivity, QianLogActivity::class.java))

        }
        mDataBinding.tvRecharge.setOnClickListener {
            ActivityUtils.startActivity(ChongZhiActivity::class.java)
        }
        mDataBinding.tvExchange.setOnClickListener {
            ActivityUtils.startActivity(DuiHuanActivity::class.java)

        }
        mDataBinding.tvTaking.setOnClickListener {
            ActivityUtils.startActivity(TiXianActivity::class.java)
        }
        // tvMx is looked up by id rather than through mDataBinding, so the listener attaches to
        // whatever view has that id in the inflated layout.
        findViewById<TextView>(R.id.tvMx).setOnClickListener {
            startActivity(Intent(this@MoneyMainActivity, MoneyDetailActivity::class.java))

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_money_main
    }

}
