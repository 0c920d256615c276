/*
 * Binds a login screen's views to a LoginViewModel in both directions: three edit texts show the
 * model's phone, code and passWord LiveData values, and edits typed into them are written back
 * into the same LiveData. A long of dirty bits records what has changed. setLayout, the LiveData
 * observers registered through updateLiveDataRegistration and invalidateAll set bits and ask for a
 * rebind, and executeBindings later consumes all pending bits in one pass. Taps on sendCode go
 * through mCallback22 to _internalCallbackOnClick, which calls the model's verification. Every
 * read goes through mLayout, so nothing is shown or written back until setLayout has been called.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallabex.guaimeng.module_login.ui.login.LoginViewModel;
import com.jallabex.yeban.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements com.jallabex.guaimeng.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 5 to 29 of the array that mapBindings fills; slots 0 to 4
        // hold the root and the tagged views, so these numbers must match the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llOne, 5);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.tvTel, 6);
        sViewsWithIds.put(R.id.btnOneKey, 7);
        sViewsWithIds.put(R.id.ivPass, 8);
        sViewsWithIds.put(R.id.llPas, 9);
        sViewsWithIds.put(R.id.common_tab_layout, 10);
        sViewsWithIds.put(R.id.rl_yanzhengma, 11);
        sViewsWithIds.put(R.id.rl_mima, 12);
        sViewsWithIds.put(R.id.tvLoginType, 13);
        sViewsWithIds.put(R.id.tv_forget, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
        sViewsWithIds.put(R.id.tv_regist, 16);
        sViewsWithIds.put(R.id.ll2, 17);
        sViewsWithIds.put(R.id.ivWeiXin, 18);
        sViewsWithIds.put(R.id.ivQQ, 19);
        sViewsWithIds.put(R.id.ll3, 20);
        sViewsWithIds.put(org.litepal.R.id.checkbox, 21);
        sViewsWithIds.put(R.id.tv_xieyi1, 22);
        sViewsWithIds.put(R.id.tv_xieyi2, 23);
        sViewsWithIds.put(R.id.rootView, 24);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.bg, 25);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.dialog, 26);
        sViewsWithIds.put(R.id.tv_neirong, 27);
        sViewsWithIds.put(R.id.tv_sure, 28);
        sViewsWithIds.put(R.id.tv_tuichu, 29);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to layout.phone
            String textString = TextViewBindingAdapter.getTextString(mboundView1);
            LoginViewModel layout = mLayout;
            if (layout != null) {
                MutableLiveData<String> layoutPhone = layout.getPhone();
                if (layoutPhone != null) {
                    layoutPhone.setValue(textString);
                }
            }
        }
    };
    /**
     * Follows the same path as the phone listener, for the second edit text and layout.code; its
     * write-back marks flag 0x4.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to layout.code
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            LoginViewModel layout = mLayout;
            if (layout != null) {
                MutableLiveData<String> layoutCode = layout.getCode();
                if (layoutCode != null) {
                    layoutCode.setValue(textString);
                }
            }
        }
    };
    /**
     * Follows the same path for the third edit text and layout.passWord; its write-back marks flag
     * 0x2.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to layout.passWord
            String textString = TextViewBindingAdapter.getTextString(mboundView4);
            LoginViewModel layout = mLayout;
            if (layout != null) {
                MutableLiveData<String> layoutPassWord = layout.getPassWord();
                if (layoutPassWord != null) {
                    layoutPassWord.setValue(textString);
                }
            }
        }
    };

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 30-slot array, using binding tags
        // for slots 0 to 4 and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[21]
            , (com.flyco.tablayout.CommonTabLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that were read during mapping, so these views carry no leftover binding
        // tag.
        this.main.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 1);
        // mCallback22 must exist before the first pass, because that pass installs it on sendCode;
        // invalidateAll then schedules a full pass that binds text, watchers and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x10 alone falls inside every
                // mask in executeBindings, so the next pass binds everything.
                mDirtyFlags = 0x10L;
        }
        // Asks for a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings, which clears every flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is accepted, and its value must be a LoginViewModel or the cast
        // throws; any other id returns false.
        boolean variableSet = true;
        // 6 is the variable id of "layout"
        if (6 == variableId) {
            setLayout((com.jallabex.guaimeng.module_login.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets flag 0x8, which lies in all three masks, so the next pass re-reads
     * phone, code and passWord and moves the LiveData observers onto the new model. Passing null
     * unregisters all three and sets null text. notifyPropertyChanged tells listeners of this
     * binding's own layout property.
     */
    @Override
    public void setLayout(@Nullable com.jallabex.guaimeng.module_login.ui.login.LoginViewModel Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the slot given to updateLiveDataRegistration (0 phone, 1
     * passWord, 2 code). Returning true tells the base class to rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeLayoutPhone(androidx.lifecycle.MutableLiveData<java.lang.String> Layoutphone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeLayoutPhone, marking flag 0x2.
     */
    private boolean onChangeLayoutPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> Layoutpass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking flag 0x4.
     */
    private boolean onChangeLayoutCode(androidx.lifecycle.MutableLiveData<java.lang.String> Layoutcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> layoutPhone = null;
        com.jallabex.guaimeng.module_login.ui.login.LoginViewModel layout = mLayout;
        java.lang.String layoutPhoneGetValue = null;
        java.lang.String layoutPassWordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> layoutCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> layoutPassWord = null;
        java.lang.String layoutCodeGetValue = null;

        // Each mask below is one LiveData's own bit plus 0x8 for a new model and 0x10 for a full
        // pass. For example, after only the phone LiveData changes dirtyFlags is 0x1: 0x1 & 0x19
        // is non-zero, so phone is re-read and set, while 0x1 & 0x1a and 0x1 & 0x1c are zero and
        // the other two edit texts are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (layout != null) {
                        // read layout.phone
                        layoutPhone = layout.getPhone();
                    }
                    // Observes this LiveData in slot 0 and drops any earlier registration; with a
                    // null model it only unregisters, and the value stays null.
                    updateLiveDataRegistration(0, layoutPhone);


                    if (layoutPhone != null) {
                        // read layout.phone.getValue()
                        layoutPhoneGetValue = layoutPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (layout != null) {
                        // read layout.passWord
                        layoutPassWord = layout.getPassWord();
                    }
                    updateLiveDataRegistration(1, layoutPassWord);


                    if (layoutPassWord != null) {
                        // read layout.passWord.getValue()
                        layoutPassWordGetValue = layoutPassWord.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (layout != null) {
                        // read layout.code
                        layoutCode = layout.getCode();
                    }
                    updateLiveDataRegistration(2, layoutCode);


                    if (layoutCode != null) {
                        // read layout.code.getValue()
                        layoutCodeGetValue = layoutCode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, layoutPhoneGetValue);
        }
        // Watchers and the click listener depend on nothing in the model, so they are installed
        // only on a full pass and not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.sendCode.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, layoutCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, layoutPassWordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layout != null
        boolean layoutJavaLangObjectNull = false;
        // layout
        com.jallabex.guaimeng.module_login.ui.login.LoginViewModel layout = mLayout;



        // sourceId is not checked because mCallback22, with id 1, is the only callback; a tap
        // before setLayout, or after it was given null, does nothing.
        layoutJavaLangObjectNull = (layout) != (null);
        if (layoutJavaLangObjectNull) {




            layout.verification();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout.phone
        flag 1 (0x2L): layout.passWord
        flag 2 (0x4L): layout.code
        flag 3 (0x8L): layout
        flag 4 (0x10L): null
    flag mapping end*/
}
