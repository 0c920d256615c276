/*
 * Two-way binds the bind-Alipay form to a BindAliViewModel. Five EditTexts mirror the view model's
 * String LiveData fields code, PName, cardID, bankName and bankKai. Two clickable views call
 * vm.sendCode() and vm.bindIdentity(). Changes are tracked as bits in mDirtyFlags: bits 0–4 stand
 * for each LiveData, bit 5 for vm itself and bit 6 for one-time listener setup. setVm and the
 * LiveData observers set bits and request a rebind. executeBindings then snapshots the bits,
 * re-registers observers and pushes the values into the views. Typed text flows back through the
 * InverseBindingListeners into the same LiveData.
 */
package com.jallabex.guaimeng.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallabex.guaimeng.R;

/**
 * Implementing the generated Listener lets the shared OnClickListener instances route clicks back
 * here by their source id.
 */
public class ActivityBindAlipayBindingImpl extends ActivityBindAlipayBinding implements com.jallabex.guaimeng.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Created with source id 2 and attached to btnOk, so its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Created with source id 1 and attached to sendCode, so its clicks reach case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codedit);
            // vm
            com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
            // vm.code
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCodeGetValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.code != null
            boolean vmCodeJavaLangObjectNull = false;



            // The text watcher on codedit calls this. The typed text is stored into vm.code only
            // when both vm and its LiveData exist; otherwise the edit stays in the view and is
            // saved nowhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeGetValue = vm.getCode();

                vmCodeJavaLangObjectNull = (vmCodeGetValue) != (null);
                if (vmCodeJavaLangObjectNull) {




                    // setValue notifies the observer, which sets bit 0x4 and schedules a rebind.
                    // TextViewBindingAdapter.setText skips text equal to what the field already
                    // shows, so the value does not loop back into the EditText. setValue must run
                    // on the main thread, which holds because text watchers fire there.
                    vmCodeGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.PName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
            // vm.PName != null
            boolean vmPNameJavaLangObjectNull = false;
            // vm.PName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPNameGetValue = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // Same pattern as codedit: mboundView1's text goes into vm.PName, whose observer sets
            // bit 0x10.
            if (vmJavaLangObjectNull) {


                vmPNameGetValue = vm.getPName();

                vmPNameJavaLangObjectNull = (vmPNameGetValue) != (null);
                if (vmPNameJavaLangObjectNull) {




                    vmPNameGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.cardID
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // vm.cardID != null
            boolean vmCardIDJavaLangObjectNull = false;
            // vm
            com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.cardID
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCardIDGetValue = null;



            vmJavaLangObjectNull = (vm) != (null);
            // mboundView2's text goes into vm.cardID, whose observer sets bit 0x1.
            if (vmJavaLangObjectNull) {


                vmCardIDGetValue = vm.getCardID();

                vmCardIDJavaLangObjectNull = (vmCardIDGetValue) != (null);
                if (vmCardIDJavaLangObjectNull) {


                    vmCardIDGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bankName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
            // vm.bankName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmBankNameGetValue = null;
            // vm.bankName != null
            boolean vmBankNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // mboundView3's text goes into vm.bankName, whose observer sets bit 0x8.
            if (vmJavaLangObjectNull) {


                vmBankNameGetValue = vm.getBankName();

                vmBankNameJavaLangObjectNull = (vmBankNameGetValue) != (null);
                if (vmBankNameJavaLangObjectNull) {




                    vmBankNameGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bankKai
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm
            com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bankKai != null
            boolean vmBankKaiJavaLangObjectNull = false;
            // vm.bankKai
            androidx.lifecycle.MutableLiveData<java.lang.String> vmBankKaiGetValue = null;



            vmJavaLangObjectNull = (vm) != (null);
            // mboundView4's text goes into vm.bankKai, whose observer sets bit 0x2.
            if (vmJavaLangObjectNull) {


                vmBankKaiGetValue = vm.getBankKai();

                vmBankKaiJavaLangObjectNull = (vmBankKaiGetValue) != (null);
                if (vmBankKaiJavaLangObjectNull) {




                    vmBankKaiGetValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is found by id, in slot 8. Slots 1–7 hold views with bindings,
        // which mapBindings finds through their binding tags in the layout.
        sViewsWithIds.put(R.id.iv_base_back, 8);
    }

    public ActivityBindAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0 is the root FrameLayout, 1–4 the unnamed EditTexts, 5 sendCode, 6
        // codedit, 7 btnOk and 8 the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBindAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the registration ids 0–4 that
        // onFieldChange switches on.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        // The tags used to find the bound views are cleared now that each view is held in a field.
        this.btnOk.setTag(null);
        this.codedit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which installs the listeners and reads all five
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is flag 6, and it is part of every mask in executeBindings (0x40 & 0x61 is
            // nonzero). One invalidate therefore re-reads all five fields and reinstalls the click
            // listeners and text watchers. This also replaces the all-ones initial value.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 is the same id that setVm passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout does not take that variable.
        boolean variableSet = true;
        // 8: id of the "vm" variable
        if (8 == variableId) {
            setVm((com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of all five read masks (0x20 & 0x64 = 0x20), so a new or null vm makes
            // executeBindings re-read and re-register every LiveData. The bit lacks 0x40, so the
            // listeners are not reinstalled.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 cardID, 1 bankKai, 2
        // code, 3 bankName, 4 PName. Each handler sets only that field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCardID((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBankKai((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBankName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeVmCardID(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardID, int fieldId) {
        // LiveData changes arrive with fieldId 0, so every value change sets bit 0x1. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankKai(androidx.lifecycle.MutableLiveData<java.lang.String> VmBankKai, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankName(androidx.lifecycle.MutableLiveData<java.lang.String> VmBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCardIDGetValue = null;
        java.lang.String vmBankKaiGetValue = null;
        java.lang.String vmCodeGetValue = null;
        java.lang.String vmBankNameGetValue = null;
        java.lang.String vmPNameGetValue = null;
        com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCardID = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankKai = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPName = null;

        // 0x61 is the cardID bit 0x1 plus vm 0x20 plus setup 0x40. If only vm.cardID changed, the
        // flags are 0x1, so only this block and the cardID setText run.
        if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.cardID
                    vmCardID = vm.getCardID();
                }
                // Registers vmCardID under local id 0 so that its changes reach case 0 of
                // onFieldChange. Passing null when vm is null drops the previous registration.
                updateLiveDataRegistration(0, vmCardID);

                // With no LiveData the value stays null, and the field is shown empty.
                if (vmCardID != null) {
                    // read vm.cardID.getValue()
                    vmCardIDGetValue = vmCardID.getValue();
                }
        }
        // 0x62 adds the vm and setup bits to the bankKai bit 0x2. The read-and-register steps are
        // the same, under id 1.
        if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.bankKai
                    vmBankKai = vm.getBankKai();
                }
                updateLiveDataRegistration(1, vmBankKai);

                if (vmBankKai != null) {
                    // read vm.bankKai.getValue()
                    vmBankKaiGetValue = vmBankKai.getValue();
                }
        }
        // 0x64 covers vm.code, registered under id 2.
        if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.code
                    vmCode = vm.getCode();
                }
                updateLiveDataRegistration(2, vmCode);

                if (vmCode != null) {
                    // read vm.code.getValue()
                    vmCodeGetValue = vmCode.getValue();
                }
        }
        // 0x68 covers vm.bankName, registered under id 3.
        if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.bankName
                    vmBankName = vm.getBankName();
                }
                updateLiveDataRegistration(3, vmBankName);

                if (vmBankName != null) {
                    // read vm.bankName.getValue()
                    vmBankNameGetValue = vmBankName.getValue();
                }
        }
        // 0x70 covers vm.PName, registered under id 4.
        if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.PName
                    vmPName = vm.getPName();
                }
                updateLiveDataRegistration(4, vmPName);

                if (vmPName != null) {
                    // read vm.PName.getValue()
                    vmPNameGetValue = vmPName.getValue();
                }
        }
        // Runs only when bit 0x40 is set, which happens after invalidateAll. The click callbacks
        // and text watchers are installed then, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnOk.setOnClickListener(mCallback10);
            // Only the inverse listener is passed, so each watcher does nothing but report edits
            // to its matching InverseBindingListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codedit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.sendCode.setOnClickListener(mCallback9);
        }
        // Each setText uses the same mask as its read, because the local value stays null when
        // that block was skipped. Writing it unguarded would blank a field whose LiveData did not
        // change.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codedit, vmCodeGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCardIDGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBankNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBankKaiGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.jallabex.guaimeng.module_my.money.bindali.BindAliViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId 1 comes from mCallback9 on sendCode and 2 from mCallback10 on btnOk. With no vm
        // set, a click does nothing.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.sendCode();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.bindIdentity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cardID
        flag 1 (0x2L): vm.bankKai
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm.bankName
        flag 4 (0x10L): vm.PName
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
