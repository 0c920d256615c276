/*
 * Holds the views of a nickname dialog, an EditText and two buttons, taken by mapBindings from a
 * four-slot array with the root FrameLayout in slot 0. No variables or observed fields are bound,
 * so the dirty flag only tells hasPendingBindings whether the first pass has run, and
 * executeBindings just clears it. The text typed in the EditText is not read here.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.yeban.R;

public class DialogChangeNicknameBindingImpl extends DialogChangeNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the name field and the cancel and confirm buttons; with the root in
        // slot 0 that makes the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout flRoot;

    public DialogChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the views follow the order the parent constructor declares: EditText,
        // cancel ShapeTextView, confirm TextView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
        // A pass only clears the flag, so hasPendingBindings turns false after the first pass.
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
