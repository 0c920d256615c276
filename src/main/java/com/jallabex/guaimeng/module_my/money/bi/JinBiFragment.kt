/*
 * Recharge screen that lists goods in a grid, lets the user pick one, and pays for it through
 * Alipay or WeChat Pay. It also holds a two-tab pager of record pages. All data comes from
 * JinBiViewModel LiveData: the goods list fills the grid adapter, the money bean switches between
 * two text pairs depending on whether a bank card is bound, a sign-status result opens the
 * withdraw screen, and order payloads start the matching payment SDK. The grid click handler and
 * the pay dialog share selection through the isSelect flag on the GoodsListBean objects. The
 * Alipay call runs on a worker thread and reports back through mHandler.
 */
package com.jallabex.guaimeng.module_my.money.bi

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alipay.sdk.app.PayTask
import com.baoyz.actionsheet.ActionSheet
import com.flyco.tablayout.SlidingTabLayout
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentJinbiBinding
import com.jallabex.guaimeng.module_my.adapter.ChargeAdapter
import com.jallabex.guaimeng.module_my.chongzhi.ChongZhiActivity
import com.jallabex.guaimeng.module_my.log.duihuan.DuiHuanLogActivity
import com.jallabex.guaimeng.module_my.log.tixian.TiXianLogActivity
import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.module_my.model.PayResult
import com.jallabex.guaimeng.module_my.money.bindali.BindAliActivity
import com.jallabex.guaimeng.module_my.money.bindali2.BindAliActivity2
import com.jallabex.guaimeng.module_my.money.tixian.TiXianActivity
import com.jallabex.guaimeng.module_my.money.zuan.DuiHuanActivity
import com.jallabex.lib_base.adapter.MyPagerAdapter
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.MyGridView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class JinBiFragment : BaseDataBindingFragment<JinBiViewModel, FragmentJinbiBinding>() {
    private lateinit var mAdapter: MyPagerAdapter
    private var titleList: ArrayList<String> = ArrayList()
    private var mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Marks the Alipay result Message so handleMessage can pick it out; messages with any other
     * what value fall through to the empty else branch.
     */
    private val SDK_PAY_FLAG = 1
    private lateinit var chargeAdapter: ChargeAdapter
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the result toast is shown there rather than on the worker thread that produced the result.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val payResult = PayResult(msg.obj as Map<String, String>)

            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult =
                        PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")

                    } else {
                        showToast("支付失败,请重试")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun startObserve() {
        viewModel.goodsListData.observe(this, Observer {
            // clear followed by addAll refills the adapter's own list in place with the same bean
            // objects the LiveData holds, so isSelect flags set by grid taps are also visible
            // through getGoodsListData().value. An empty emission empties the grid.
            chargeAdapter.list_adapter.clear()
            chargeAdapter.list_adapter.addAll(it)
            chargeAdapter.notifyDataSetChanged()

        })
        viewModel.moneyBean.observe(this, Observer {
            // A null or empty bank_card shows tvText1 and tvText11 (the latter opens
            // BindAliActivity) and hides the second pair. A non-empty one shows tvText2 and
            // tvText22 (the latter opens BindAliActivity2). Exactly one pair is visible after each
            // emission.
            if (TextUtils.isEmpty(it.bank_card)) {
                mDataBinding.tvText1.visibility = View.VISIBLE
                mDataBinding.tvText11.visibility = View.VISIBLE
                mDataBinding.tvText2.visibility = View.GONE
                mDataBinding.tvText22.visibility = View.GONE
            } else {
                mDataBinding.tvText2.visibility = View.VISIBLE
                mDataBinding.tvText22.visibility = View.VISIBLE
                mDataBinding.tvText1.visibility = View.GONE
                mDataBinding.tvText11.visibility = View.GONE
            }
        })

        // Any emission opens the withdraw screen, whatever its value. The request is sent from the
        // tvTX click.
        viewModel.statusBean.observe(this, Observer {
            startActivity(Intent(activity, TiXianActivity::class.java))
        })

        viewModel.alipay.observe(this, Observer {
            // payV2 is called on a new thread, and its result map is posted back to mHandler
            // tagged with SDK_PAY_FLAG.
            Thread(Runnable {
                val alipay =
                    PayTask(requireActivity()) // 构造PayTask 对象
                val result = alipay.payV2(it, true) // 调用支付接口，获取支付结果
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result

                mHandler.sendMessage(msg)
            }).start()
        })

        viewModel.weixin.observe(this, Observer {
            // When the WeChat app is missing, the observer shows a toast and returns before a
            // PayReq is built, so no request is sent.
            val api = WXAPIFactory.createWXAPI(requireActivity(), null);
            api.registerApp("YOUR_WECHAT_APP_ID")
            if (!api.isWXAppInstalled()) {

                showToast("请您先安装微信客户端！");
                return@Observer
            }


            // The PayReq fields are copied from the order response. timestamp is converted with
            // toString because PayReq holds it as a String.
            val request = PayReq()
            request.appId = "YOUR_WECHAT_APP_ID"
            request.partnerId = it.partnerid
            request.prepayId = it.prepayid
            request.nonceStr = it.noncestr
            request.timeStamp = it.timestamp.toString()
            request.packageValue = it.packageX
            request.sign = it.sign
            api.sendReq(request)


        })
    }

    override fun initData() {
        // chargeAdapter is lateinit, so it must be assigned before the goods-list observer fires
        // and fills it; loadData is therefore called only after the grid adapter is in place.
        mDataBinding.setVariable(8, viewModel)
        chargeAdapter = ChargeAdapter(activity, 0)
        requireView().findViewById<MyGridView>(R.id.myGrid).adapter = chargeAdapter
        viewModel.loadData(UserManager.user.uid.toString())
    }

    override fun initView() {
        // Fresh lists are created on each call, so running initView again does not add duplicate
        // tabs.
        mFragments = ArrayList()
        titleList = ArrayList()
        titleList.add("提现记录")
        // Pages are added in the same order as titleList, so page 0 is titled 提现记录 and page 1 is
        // titled 兑换记录.
        mFragments.add(TiXianLogActivity())
        titleList.add("兑换记录")
        mFragments.add(DuiHuanLogActivity())
        mAdapter =
            MyPagerAdapter(childFragmentManager, mFragments, titleList)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
        requireView().findViewById<SlidingTabLayout>(R.id.tab_layout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        // The limit equals the page count (2 here), so both record pages stay alive when the user
        // switches tabs.
        requireView().findViewById<ViewPager>(R.id.view_pager)
            .offscreenPageLimit = mFragments.size
        requireView().findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jinbi
    }

    override fun onResume() {
        super.onResume()
        // Money data is reloaded on every resume, so the bank-card text pairs reflect a binding
        // just made on a BindAli screen.
        viewModel.getMoneyData()
    }

    override fun initEvent() {
        mDataBinding.btnOk.setOnClickListener {
            // The payment-method sheet only opens once the agreement checkbox is ticked.
            if (!mDataBinding.cb.isChecked) {
                showToast("请同意用户充值协议")
                return@setOnClickListener
            }

            ActionSheet.createBuilder(activity, childFragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("支付宝", "微信")
                .setCancelableOnTouchOutside(true)
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                    }

                    // index 0 is the first other-button, 支付宝. Any other index, which here means 1
                    // for 微信, goes to WeChat. The selected beans are read from the LiveData value,
                    // which holds the same objects the grid flags. Only the first selected item's
                    // crid is used, and the grid handler keeps at most one item selected.
                    override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                        val goodsListBatch: ArrayList<GoodsListBean> = ArrayList()
                        // 为了获取选中的对象
                        viewModel.goodsListData.value?.forEach {
                            if (it.isSelect) {
                                goodsListBatch.add(it)
                            }
                        }
                        if (goodsListBatch.isEmpty()) {
                            showToast("请选择充值金额")
                            return
                        }
                        //支付宝支付
                        if (index == 0) {
                            // Creates the Alipay order. Its payload comes back through the
                            // getAlipay observer, which starts PayTask.
                            viewModel.create_wb_order(
                                goodsListBatch[0].crid,
                                "100",
                                "0"
                            )
                        } else {
                            // Creates the WeChat order. Its payload comes back through the
                            // getWeixin observer, which builds and sends the PayReq.
                            viewModel.rechargeWxPay(
                                UserManager.user.uid.toString(),
                                goodsListBatch[0].crid,
                                "2"
                            )
                        }
                    }
                }).show()
        }

        requireView().findViewById<MyGridView>(R.id.myGrid).setOnItemClickListener { parent, view, position, id ->
            val listAdapter = chargeAdapter.list_adapter
            // Single selection. Tapping an unselected cell clears every flag and sets this one.
            // For example, with item 2 selected, tapping item 0 leaves only item 0 selected.
            // Tapping the already selected cell changes nothing, so a selection cannot be cleared
            // by tapping.
            if (!listAdapter[position].isSelect) {
                listAdapter.forEach {
                    it.isSelect = false
                }
                listAdapter[position].isSelect = true
                chargeAdapter.notifyDataSetChanged()
            }
        }

        mDataBinding.tvCZ.setOnClickListener {
            // ChongZhiActivity opens only when is_real is "1". Any other value makes the tap do
            // nothing.
            if (UserManager.user.is_real == "1")
                startActivity(Intent(activity, ChongZhiActivity::class.java))
        }
        mDataBinding.tvText11.setOnClickListener {
            startActivity(Intent(activity, BindAliActivity::class.java))
        }
        mDataBinding.tvText22.setOnClickListener {
            startActivity(Intent(activity, BindAliActivity2::class.java))
        }

        mDataBinding.tvDH.setOnClickListener {
            startActivity(Intent(activity, DuiHuanActivity::class.java))
        }
        mDataBinding.tvTX.setOnClickListener {
            // This click does not open the withdraw screen itself; the getStatusBean observer
            // starts TiXianActivity when the response arrives.
            viewModel.get_sign_status()
        }
    }
}
