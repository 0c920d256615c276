/*
 * Shows the current user's level screen. initView fills the header views from the locally stored
 * user, and initData asks the view model for level info and fresh user info. startObserve then
 * writes each LiveData result into the layout as it arrives; the two observers are independent, so
 * either may update the screen first. Clicks open the privilege screen or copy the displayed ID.
 */
package com.jallabex.guaimeng.module_my.dengji

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ClipboardUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityDjBinding
import com.jallabex.guaimeng.module_my.tequan.TeQuanActivity
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.X5WebView

@Route(path = "/my/dengji")
class DengJiActivity : BaseDataBindingActivity<DengJiViewModel, ActivityDjBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dj
    }

    private val titleRes = ArrayList<String>()
    private val dataTab = ArrayList<CustomTabEntity>()

    override fun startObserve() {

        // Each level bean is handed to the binding by variable id, so the layout's own expressions
        // render the contribution and charm level objects and can reach the view model.
        viewModel.dengJiBeanData.observe(this) { bean ->
            // data binding variable ids
            mDataBinding!!.setVariable(3, bean.contribution_level_info)
            mDataBinding!!.setVariable(4, bean.charm_level_info)
            mDataBinding!!.setVariable(9, viewModel)
        }
        viewModel.userInfoData.observe(this) { bean ->
            loadImage(
                mDataBinding!!.ivHead, bean.head_pic, R.mipmap.ic_launcher_app
            )
            mDataBinding!!.ivUsername.text = bean.nick_name
            // Only an exactly empty special_uid falls back to the plain uid; for example,
            // special_uid "" shows uid, while any other value, even whitespace, is shown as is.
            if (bean.special_uid == "") {
                mDataBinding!!.textVip.text = bean.uid
            } else {
                mDataBinding!!.textVip.text = bean.special_uid
            }

            // Any sex value other than "1", including an empty one, gets the woman icon.
            if (bean.sex == "1") {
                mDataBinding!!.ivSex.setImageResource(R.mipmap.sex_man)
            } else {
                mDataBinding!!.ivSex.setImageResource(R.mipmap.sex_woman)
            }
            // The badge is hidden when nobilitys_img is empty, yet the image load below still runs
            // with the empty path.
            mDataBinding!!.ivJuewei.visibility = if (bean.nobilitys_img.length > 0) View.VISIBLE else View.GONE
            loadImage(mDataBinding!!.ivDengji, bean.contribution_level_image, R.mipmap.no_tu)
            loadImage(mDataBinding!!.ivMeili, bean.charm_level_image, R.mipmap.no_tu)
            loadImage(mDataBinding!!.ivJuewei, bean.nobilitys_img, R.mipmap.no_tu)
        }

    }


    override fun initView() {
        loadImage(mDataBinding!!.headImage, UserManager.user.head_pic, R.mipmap.ic_launcher_app)
        loadImage(mDataBinding!!.headImage2, UserManager.user.head_pic, R.mipmap.ic_launcher_app)
        mDataBinding!!.idd1.text= UserManager.user.nick_name
        mDataBinding!!.idd2.text= UserManager.user.nick_name
        findViewById<X5WebView>(R.id.x5wv_view).loadUrl("http://h5.example//index/index/page_show?id=2")

    }

    override fun initData() {
        viewModel.getUserLevelInfo()
        viewModel.loadUserInfo()

    }

    override fun initEvent() {
        mDataBinding!!.tequan.setOnClickListener { startActivity(Intent(this, TeQuanActivity::class.java)) }
        // Copies whatever textVip shows at click time, so before user info arrives it copies the
        // layout's initial text; the toast appears before the copy is made.
        mDataBinding!!.textCopy.setOnClickListener {
            showToast("复制成功")
            ClipboardUtils.copyText(mDataBinding!!.textVip.text.toString())
        }
    }


}
