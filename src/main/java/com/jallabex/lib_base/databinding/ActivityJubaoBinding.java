/*
 * Typed holder for the views of the activity_jubao layout, giving each view with an id its own
 * final field. The static inflate overloads build the view tree from that layout and return the
 * binding. The bind overloads wrap a view that has already been inflated. The no-component
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take one.
 * ActivityJubaoBindingImpl supplies the concrete constructor that fills these fields.
 */
package com.jallabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.lib_base.R;

/**
 * All fields are final and set once in the constructor, so they always point at the views of one
 * inflated layout.
 */
public abstract class ActivityJubaoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LineScale;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final LinearLayout fabu;

    @NonNull
    public final ImageView ivBaseBack;

    @NonNull
    public final RelativeLayout jubu;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView rightConfirm;

    @NonNull
    public final EditText sorEt;

    @NonNull
    public final RecyclerView sorReleaseRv;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * zero.
     */
    protected ActivityJubaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout LineScale, EditText editPhone, LinearLayout fabu, ImageView ivBaseBack,
        RelativeLayout jubu, RecyclerView recyclerView, TextView rightConfirm, EditText sorEt,
        RecyclerView sorReleaseRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LineScale = LineScale;
        this.editPhone = editPhone;
        this.fabu = fabu;
        this.ivBaseBack = ivBaseBack;
        this.jubu = jubu;
        this.recyclerView = recyclerView;
        this.rightConfirm = rightConfirm;
        this.sorEt = sorEt;
        this.sorReleaseRv = sorReleaseRv;
    }

    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; a null root works only
        // with attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityJubaoBinding>inflateInternal(inflater, R.layout.activity_jubao, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the tree is not attached anywhere and layout params
        // from a parent are not applied.
        return ViewDataBinding.<ActivityJubaoBinding>inflateInternal(inflater, R.layout.activity_jubao, null, false, component);
    }

    public static ActivityJubaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJubaoBinding bind(@NonNull View view, @Nullable Object component) {
        // Checks that the view came from activity_jubao before returning the binding; the cast
        // relies on that layout id.
        return (ActivityJubaoBinding)bind(component, view, R.layout.activity_jubao);
    }
}
