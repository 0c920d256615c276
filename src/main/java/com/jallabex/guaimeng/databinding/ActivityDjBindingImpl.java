/*
 * Binds the level screen: data1 (contribution level) and data2 (charm level) show their level as
 * "Lv.n" and their progress as "value/next_value" in the tagged texts binding_1..binding_4; vm1
 * (DengJiViewModel) is kept for the layout. Dirty bits record which variable changed;
 * executeBindings consumes them in one pass.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallabex.guaimeng.module_my.dengji.DengJiViewModel;
import com.jallabex.guaimeng.module_my.model.DengJiBean;
import com.jallabex.yeban.R;

/**
 * Shows two level records side by side by copying fields of each LevelInfo into a pair of text
 * views, a level line and a progress line, whenever that record's setter marks it dirty. Each
 * setter stores its value, sets one bit, notifies listeners of the property and requests a rebind.
 * executeBindings then takes and clears all bits under the lock and updates only the pair whose
 * bit, or the full-pass bit 0x8, is set. No fields are observed, so a change inside a LevelInfo
 * that is already set shows only after its setter or invalidateAll is called again.
 */
public class ActivityDjBindingImpl extends ActivityDjBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the root and the tagged texts binding_1..binding_4.
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 5 to 18, which is why mapBindings is asked for 19 entries;
        // the casts in the constructor read them back by these numbers.
        sViewsWithIds.put(R.id.head_image, 13);
        sViewsWithIds.put(R.id.head_image2, 15);
        sViewsWithIds.put(R.id.idd1, 14);
        sViewsWithIds.put(R.id.idd2, 16);
        sViewsWithIds.put(R.id.iv_dengji, 11);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_juewei, 10);
        sViewsWithIds.put(R.id.iv_meili, 12);
        sViewsWithIds.put(R.id.iv_sex, 9);
        sViewsWithIds.put(R.id.iv_username, 6);
        sViewsWithIds.put(R.id.tequan, 17);
        sViewsWithIds.put(R.id.text_copy, 8);
        sViewsWithIds.put(R.id.text_vip, 7);
        sViewsWithIds.put(R.id.x5wv_view, 18);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityDjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, so onFieldChange never has anything to handle;
        // the id views are handed to the parent class in the order its constructor declares.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.jallabex.lib_base.view.X5WebView) bindings[18]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tag removes the binding_N marker that mapBindings used to find these texts.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-pass bit alone, and
        // since 0x8 is inside both masks in executeBindings, the first pass fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 data1, 4 data2, 9 vm1
        if (3 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false;
            // false only means the id is none of 3, 4 or 9.
            setData1((DengJiBean.LevelInfo) variable);
        }
        else if (4 == variableId) {
            setData2((DengJiBean.LevelInfo) variable);
        }
        else if (9 == variableId) {
            setVm1((DengJiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData1(@Nullable com.jallabex.guaimeng.module_my.model.DengJiBean.LevelInfo Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            // Bit 0x1 is tested with mask 0x9 in executeBindings, so only the two data1 texts are
            // redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData2(@Nullable com.jallabex.guaimeng.module_my.model.DengJiBean.LevelInfo Data2) {
        this.mData2 = Data2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVm1(@Nullable com.jallabex.guaimeng.module_my.dengji.DengJiViewModel Vm1) {
        this.mVm1 = Vm1;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so setting vm1 schedules a pass that rewrites
            // no text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because this binding observes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock lets a setter that runs during this
            // pass leave a fresh bit for the next pass instead of having it lost.
            mDirtyFlags = 0;
        }
        DengJiBean.LevelInfo data1 = mData1;
        DengJiBean.LevelInfo data2 = mData2;
        if ((dirtyFlags & 0x9L) != 0) {
            // For a level of 3, value 120 and next_value 200 the texts become "Lv.3" and
            // "120/200"; a null data1 passes null to both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, data1 == null ? null : "Lv." + data1.getLevel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, data1 == null ? null : data1.getValue() + "/" + data1.getNext_value());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, data2 == null ? null : "Lv." + data2.getLevel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, data2 == null ? null : data2.getValue() + "/" + data2.getNext_value());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data1
        flag 1 (0x2L): data2
        flag 2 (0x4L): vm1
        flag 3 (0x8L): null
    flag mapping end*/
}
