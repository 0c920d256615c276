/*
 * Base of the screens that use a data-binding layout. onCreate creates the ViewModel named by the
 * first type argument, inflates getLayoutId() into the binding named by the second, makes this
 * activity the binding's lifecycle owner, then runs initView, initData, initEvent and startObserve
 * in that order.
 */
package com.jallabex.lib_base.base;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {
    private VM viewModel;
    public DB mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = BaseActivity.createViewModel(this, getClass());
        BaseActivity.showErrors(this, viewModel);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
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

    public void loadImage(ImageView iv, String url, int placeholder) {
        BaseActivity.loadImage(this, iv, url, placeholder);
    }

    /** Leaves this screen for the voice room that is still open behind it. */
    public void backToRoom() {
        BaseActivity.backToRoom(this);
    }

    public void showLoading() {
        BaseActivity.showLoading(this);
    }

    public void disMiss() {
        BaseActivity.disMiss(this);
    }
}
