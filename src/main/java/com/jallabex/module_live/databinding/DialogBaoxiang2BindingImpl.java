/*
 * Fills the dialog_baoxiang2 view fields from one pass over the inflated tree. The constructor
 * hands the root and the static id table to mapBindings, which returns a 22-slot array: slot 0 is
 * the root FrameLayout and slots 1 to 21 hold the id-tagged views. Those slots are cast and passed
 * to the parent in the parent's parameter order, not in slot order. With no variables or
 * expressions, the dirty flag only records whether the single pending rebind has run.
 */
package com.jallabex.module_live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.module_live.R;

public class DialogBaoxiang2BindingImpl extends DialogBaoxiang2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Changing a slot here requires changing the matching cast below; otherwise a field
        // receives the wrong view or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.tv_yue, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.tv_yue2, 5);
        sViewsWithIds.put(R.id.iv_top_tab, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.v_shouqi, 8);
        sViewsWithIds.put(R.id.v_jiangchi, 9);
        sViewsWithIds.put(R.id.v_jilu, 10);
        sViewsWithIds.put(R.id.v_shuoming, 11);
        sViewsWithIds.put(R.id.tv_text_num1, 12);
        sViewsWithIds.put(R.id.ll_type1, 13);
        sViewsWithIds.put(R.id.tv_text_num2, 14);
        sViewsWithIds.put(R.id.ll_type2, 15);
        sViewsWithIds.put(R.id.tv_text_num3, 16);
        sViewsWithIds.put(R.id.ll_type3, 17);
        sViewsWithIds.put(R.id.ll_jieguo, 18);
        sViewsWithIds.put(R.id.rv_view, 19);
        sViewsWithIds.put(R.id.tv_total_price, 20);
        sViewsWithIds.put(R.id.iv_zailaiyici, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogBaoxiang2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogBaoxiang2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, close reads slot 4 because R.id.close maps to 4 above, and vBg reads slot 1
        // from R.id.v_bg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[12]
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[14]
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        // The root has no entry in the id table, so it is kept here from slot 0 rather than in a
        // parent field. Its tag is cleared after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 and then requesting a rebind schedules executeBindings. The
     * constructor calls this last, so the flag ends at 1 instead of the all-ones initial value.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
