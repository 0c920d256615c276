/*
 * Base of the fragments with a plain layout: inflates getLayoutId(), creates the ViewModel named by
 * the type argument once the view exists, then runs initView, initData, initEvent and startObserve.
 */
package com.jallabex.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends Fragment {
    private VM viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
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
}
