/*
 * Fills the dialog_baoxiang3_1 view fields from one pass over the inflated tree. mapBindings
 * receives the root and the static id table and returns a 30-slot array: slot 0 is the root
 * FrameLayout and slots 1 to 29 are the id-tagged views. The slots are cast and passed to the
 * parent in the parent's parameter order, not in slot order, and the root is kept privately. With
 * no variables or expressions, binding work reduces to clearing a dirty flag that the constructor
 * sets once.
 */
package com.jallabex.module_live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.module_live.R;

public class DialogBaoxiang31BindingImpl extends DialogBaoxiang31Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot count of 30 passed to mapBindings must exceed the highest slot here, 29,
        // because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_yue, 3);
        sViewsWithIds.put(R.id.tv_yue2, 4);
        sViewsWithIds.put(R.id.tv_yue3, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.v_shouqi, 8);
        sViewsWithIds.put(R.id.v_shuoming, 9);
        sViewsWithIds.put(R.id.v_jiangchi, 10);
        sViewsWithIds.put(R.id.v_jilu, 11);
        sViewsWithIds.put(R.id.wheelSurfView1, 12);
        sViewsWithIds.put(R.id.tv_open, 13);
        sViewsWithIds.put(R.id.tv_text_num, 14);
        sViewsWithIds.put(R.id.ll_type1, 15);
        sViewsWithIds.put(R.id.tv_text11, 16);
        sViewsWithIds.put(R.id.ll_type2, 17);
        sViewsWithIds.put(R.id.tv_text22, 18);
        sViewsWithIds.put(R.id.ll_type3, 19);
        sViewsWithIds.put(R.id.tv_text33, 20);
        sViewsWithIds.put(R.id.llTiaoGuo, 21);
        sViewsWithIds.put(R.id.cb_check, 22);
        sViewsWithIds.put(R.id.ll_jieguo, 23);
        sViewsWithIds.put(R.id.rv_view, 24);
        sViewsWithIds.put(R.id.tv_total_price, 25);
        sViewsWithIds.put(R.id.iv_zailaiyici, 26);
        sViewsWithIds.put(R.id.ll_jieguo2, 27);
        sViewsWithIds.put(R.id.ivBigLiWu, 28);
        sViewsWithIds.put(R.id.ivKaiXin, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogBaoxiang31BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogBaoxiang31BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cbCheck comes first in the parent's order and reads slot 22 from
        // R.id.cb_check, while the wheel view comes last and reads slot 12.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag after mapping and then calling setRootTag leaves the root
        // carrying this binding for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flags to all ones. It lowers them to 1 and
        // requests the rebind, which hasPendingBindings reports as pending until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * There are no layout variables, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views. Clearing the flags makes hasPendingBindings return
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
