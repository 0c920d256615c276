/*
 * Binds the withdrawal form to a TiXianViewModel: the balance text shows vm.yue, the amount and
 * code edit texts show and write back vm.tixianjine and vm.code, and the 提现记录, 全部提现 and
 * send-code views call vm.tiXianLog(), vm.allTi() and vm.sendCode(). Dirty bits record what
 * changed; executeBindings consumes them in one pass.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallabex.guaimeng.module_my.money.tixian.TiXianViewModel;
import com.jallabex.yeban.R;

public class ActivityMoneyTixianBindingImpl extends ActivityMoneyTixianBinding implements com.jallabex.guaimeng.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 hold the root and the tagged views binding_1..binding_6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bind_card, 7);
        sViewsWithIds.put(R.id.tv_bind_status, 8);
        sViewsWithIds.put(R.id.daoz0, 9);
        sViewsWithIds.put(R.id.daoz, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tvKanXY, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
        sViewsWithIds.put(R.id.flXY, 14);
        sViewsWithIds.put(R.id.vBGG, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // variables
    @Nullable
    private TiXianViewModel mVm;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.tixianjine
            set(mVm == null ? null : mVm.getTixianjine(), editName);
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.code
            set(mVm == null ? null : mVm.getCode(), mboundView5);
        }
    };

    private static void set(@Nullable MutableLiveData<String> field, android.widget.TextView view) {
        if (field != null) {
            field.setValue(TextViewBindingAdapter.getTextString(view));
        }
    }

    public ActivityMoneyTixianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMoneyTixianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 yue, 1 tixianjine, 2 code.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.editName.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 8 is the variable id of "vm"
        if (8 == variableId) {
            setVm((TiXianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable TiXianViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed; slot n marks flag 1 << n
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TiXianViewModel vm = mVm;
        // Each field's mask is its own bit plus 0x8 (new model) and 0x10 (full pass).
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, value(0, vm == null ? null : vm.getYue()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.editName, value(1, vm == null ? null : vm.getTixianjine()));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, value(2, vm == null ? null : vm.getCode()));
        }
        // Watchers and click listeners depend on nothing in the model: full pass only.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.sendCode.setOnClickListener(mCallback3);
        }
    }

    /** Observes the LiveData in the given slot (dropping an earlier one) and reads its value. */
    @Nullable
    private String value(int slot, @Nullable MutableLiveData<String> field) {
        updateLiveDataRegistration(slot, field);
        return field == null ? null : field.getValue();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        TiXianViewModel vm = mVm;
        if ((vm) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                vm.tiXianLog();
                break;
            }
            case 2: {
                vm.allTi();
                break;
            }
            case 3: {
                vm.sendCode();
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.yue
        flag 1 (0x2L): vm.tixianjine
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
