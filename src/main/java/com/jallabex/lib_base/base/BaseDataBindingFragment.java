/*
 * Base of the fragments that use a data-binding layout: as BaseViewModelFragment, but
 * getLayoutId() is inflated into the binding named by the second type argument.
 */
package com.jallabex.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseViewModelFragment<VM> {
    public DB mDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBinding.setLifecycleOwner(this);
        return mDataBinding.getRoot();
    }

    public void loadImage(ImageView iv, String url) {
        loadImage(iv, url, 0);
    }

    public void loadImage(ImageView iv, String url, int placeholder) {
        BaseActivity.loadImage(requireActivity(), iv, url, placeholder);
    }
}
