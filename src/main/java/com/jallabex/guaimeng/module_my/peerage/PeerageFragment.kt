/*
 * A fragment on the peerage layout whose lifecycle hooks are all empty, so it shows only the
 * static layout and loads nothing.
 */
package com.jallabex.guaimeng.module_my.peerage

import android.os.Bundle
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentPeerageBinding
import com.jallabex.lib_base.base.BaseDataBindingFragment

/**我的爵位*/
class PeerageFragment : BaseDataBindingFragment<PeerageViewModel, FragmentPeerageBinding>() {
    override fun initView() {
    }

    override fun initEvent() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_peerage

    override fun initData() {

    }

    override fun startObserve() {
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String) =
            PeerageFragment().apply {
                // newInstance stores the given string in the arguments Bundle as a Serializable
                // under the key param, to be read back with that same key.
                arguments = Bundle().apply {
                    putSerializable("param", param)
                }
            }
    }
}
