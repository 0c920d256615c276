/*
 * Base of the screens that use a data-binding layout: as BaseActivity, but getLayoutId() is
 * inflated into the binding named by the second type argument, with this activity as the
 * binding's lifecycle owner.
 */
package com.jallabex.lib_base.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity<VM> {
    public DB mDataBinding;

    @Override
    protected void setLayout() {
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
    }

    public void showLoading() {
        BaseActivity.showLoading(this);
    }

    public void disMiss() {
        BaseActivity.disMiss(this);
    }
}
