/*
 * Binds the 我 tab's header counters to the MyFragment set as variable "act" (BR id 1): taps on the
 * four counter blocks (tags binding_1 to binding_4: 关注, 粉丝, 收藏, 访客) go through mCallback1 to
 * mCallback4 to _internalCallbackOnClick, which calls act.listClick with that counter's title. The
 * listeners are installed on a full pass only; a tap before setAct, or after it was given null,
 * does nothing. The counts themselves are set by the fragment, not bound here.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallabex.guaimeng.module_home.tab.my.MyFragment;
import com.jallabex.yeban.R;

/**
 * Builds the binding for a ScrollView root in a fixed order: mapBindings fills 31 slots, the
 * parent class receives the id views, the four counter blocks lose their binding tags, four click
 * callbacks are made with source ids 1 to 4, and invalidateAll schedules the pass that installs
 * them. setAct only stores the fragment and marks nothing dirty, because each tap reads mAct at
 * the moment it happens. There are no observable fields or bound values, so after that first pass
 * executeBindings has nothing to do unless invalidateAll is called again.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding implements com.jallabex.guaimeng.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the root and the four tagged counter blocks; the views with ids follow
        // from slot 5, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot, 30 for recycler_view1, is why mapBindings is asked for 31 entries;
        // adding another id view means raising that count too.
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_head_frame, 6);
        sViewsWithIds.put(R.id.iv_username, 7);
        sViewsWithIds.put(R.id.iv_sex, 8);
        sViewsWithIds.put(R.id.iv_juewei, 9);
        sViewsWithIds.put(R.id.iv_dengji, 10);
        sViewsWithIds.put(R.id.iv_meili, 11);
        sViewsWithIds.put(R.id.text_vip, 12);
        sViewsWithIds.put(R.id.text_copy, 13);
        sViewsWithIds.put(R.id.tv_qianming, 14);
        sViewsWithIds.put(R.id.iv_edit, 15);
        sViewsWithIds.put(R.id.text_collection, 16);
        sViewsWithIds.put(R.id.text_fans, 17);
        sViewsWithIds.put(R.id.text_shou_cang, 18);
        sViewsWithIds.put(R.id.tv_visitor_num, 19);
        sViewsWithIds.put(R.id.ll_vip, 20);
        sViewsWithIds.put(R.id.iv_peerage_icon, 21);
        sViewsWithIds.put(R.id.level_up, 22);
        sViewsWithIds.put(R.id.level_next, 23);
        sViewsWithIds.put(R.id.noble_progress, 24);
        sViewsWithIds.put(R.id.tv_noble_value, 25);
        sViewsWithIds.put(R.id.tv_value, 26);
        sViewsWithIds.put(R.id.switcher, 27);
        sViewsWithIds.put(R.id.fl_room, 28);
        sViewsWithIds.put(R.id.recycler_view2, 29);
        sViewsWithIds.put(R.id.recycler_view1, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields, so nothing is ever registered for
        // onFieldChange; the id views go in the order the parent constructor declares, not in slot
        // order, so fl_room from slot 28 comes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.Switch) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            );
        // The cast makes a ScrollView root a precondition of this layout; any other root type
        // throws ClassCastException here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the binding_N marker that mapBindings matched on, leaving the
        // block's tag free for other use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jallabex.guaimeng.generated.callback.OnClickListener(this, 4);
        // Runs last so that the pass it schedules finds mboundView1 to mboundView4 and mCallback1
        // to mCallback4 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just the full-pass bit 0x2, the only
                // bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 1 is the variable id of "act"
        if (com.jallabex.guaimeng.BR.act == variableId) {
            // Any id other than BR.act returns false, so the caller knows this layout has no such
            // variable.
            setAct((com.jallabex.guaimeng.module_home.tab.my.MyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.jallabex.guaimeng.module_home.tab.my.MyFragment Act) {
        // No dirty bit is set and no rebind is requested, so bit 0x1 is never used; none is needed
        // because the listeners already in place read mAct only when tapped.
        this.mAct = Act;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases since no observable field exists, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so an invalidateAll that comes later
            // starts a new pass instead of merging into this one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Block 2 (粉丝) gets mCallback2 with source id 2; each block keeps the same listener
            // object across passes.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 4 matches no case and the tap is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                MyFragment act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                // mAct is copied to a local once, so the null check and the call use the same
                // fragment even if setAct runs in between.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.listClick("关注");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                MyFragment act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    // Example: tapping the second block sends source id 2 through mCallback2 to
                    // this case, which calls listClick with "粉丝".
                    act.listClick("粉丝");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act
                MyFragment act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.listClick("收藏");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act
                MyFragment act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    // The fourth case passes "访客"; these title strings are the only argument, so
                    // they alone tell listClick which block was tapped.
                    act.listClick("访客");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
