/*
 * Holds the views of a two-button dialog, taken by mapBindings from a three-slot array: the root
 * FrameLayout in slot 0 and the confirm and cancel buttons in slots 1 and 2. No variables or
 * observed fields are bound, so a binding pass only clears the dirty flag, and the flag only tells
 * hasPendingBindings whether the first pass has run.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.yeban.R;

public class DialogAdolescentModelBindingImpl extends DialogAdolescentModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 plus the root in slot 0 give the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.btn_cancel, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;

    public DialogAdolescentModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAdolescentModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel view from slot 2 comes before the confirm view from slot 1, following the
        // order the parent constructor declares, not the slot order.
        super(bindingComponent, root, 0
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
