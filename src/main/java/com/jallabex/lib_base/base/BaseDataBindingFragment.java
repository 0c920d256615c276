/*
 * Base of the fragments that use a data-binding layout: inflates getLayoutId() into the binding,
 * creates the ViewModel named by the first type argument once the view exists, then runs initView,
 * initData, initEvent and startObserve.
 */
package com.jallabex.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseDataBindingFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    private VM viewModel;
    public DB mDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBinding.setLifecycleOwner(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = BaseActivity.createViewModel(this, getClass());
        BaseActivity.showErrors(getViewLifecycleOwner(), viewModel);
        initView();
        initData();
        initEvent();
        startObserve();
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void startObserve();

    public void loadImage(ImageView iv, String url) {
        loadImage(iv, url, 0);
    }

    public void loadImage(ImageView iv, String url, int placeholder) {
        BaseActivity.loadImage(requireActivity(), iv, url, placeholder);
    }
}
