/*
 * Binds the rank podium to the RankFragment set as variable "ev" (BR id 1): the three podium
 * slots (tags binding_1 to binding_3: tou2, tou1, tou3) get the method reference ev::initEvent as
 * their click listener, so a tap reaches RankFragment.initEvent(View) with the tapped slot. The
 * listener is installed when ev is set; before that, or with ev null, a tap does nothing.
 */
package com.jallabex.module_live.databinding;

/**
 * Observes no LiveData (the 0 passed to the base class), so views change only when ev is set or
 * all bindings are invalidated; vm is stored but drives no view.
 */
public class FragmentRankBindingImpl extends FragmentRankBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 to 3 are absent: the root and the three podium slots are found by their
        // binding tags, while ids take indices 4 to 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallabex.yeban.R.id.tab_layout, 4);
        sViewsWithIds.put(com.jallabex.yeban.R.id.view_top_ran, 5);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_no_2, 6);
        sViewsWithIds.put(com.jallabex.yeban.R.id.img2, 7);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_name2, 8);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_id2, 9);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_dengji2, 10);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_meili_icon_2, 11);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_exp2, 12);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_no_1, 13);
        sViewsWithIds.put(com.jallabex.yeban.R.id.img1, 14);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_name1, 15);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_id1, 16);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_dengji1, 17);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_meili_icon_1, 18);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_exp1, 19);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_no_3, 20);
        sViewsWithIds.put(com.jallabex.yeban.R.id.img3, 21);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_name3, 22);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_id3, 23);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_dengji3, 24);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_meili_icon_3, 25);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rank_exp3, 26);
        sViewsWithIds.put(com.jallabex.yeban.R.id.room_rank_rv, 27);
        sViewsWithIds.put(com.jallabex.yeban.R.id.text1, 28);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ci_head, 29);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_title, 30);
        sViewsWithIds.put(com.jallabex.yeban.R.id.image_one, 31);
        sViewsWithIds.put(com.jallabex.yeban.R.id.image_two, 32);
        sViewsWithIds.put(com.jallabex.yeban.R.id.text_num, 33);
    }

    public FragmentRankBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The 34 slots match indices 0 to 33, the tagged views plus every id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mEvInitEventAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private FragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; the three LinearLayouts
        // taken from bindings[1] to bindings[3] are the tagged podium slots that executeBindings
        // gives click listeners.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.flyco.tablayout.CommonTabLayout) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The tags only locate the root and the podium slots during mapBindings, so they are
        // cleared afterwards.
        if (bindings[0] != null) ((android.view.View) bindings[0]).setTag(null);
        if (bindings[1] != null) ((android.view.View) bindings[1]).setTag(null);
        if (bindings[2] != null) ((android.view.View) bindings[2]).setTag(null);
        if (bindings[3] != null) ((android.view.View) bindings[3]).setTag(null);
        setRootTag(root);
        // Queues a first pass; if ev is still null when it runs, the podium slots get no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x5 used by executeBindings, so a full invalidation
                // re-installs the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The ev value is cast to RankFragment, so an object of any other type throws
        // ClassCastException here; unknown ids return false.
        if (com.jallabex.module_live.BR.ev == variableId) {
            setEv((com.jallabex.module_live.ui.rank.RankFragment) variable);
        }
        else if (com.jallabex.module_live.BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEv(@androidx.annotation.Nullable com.jallabex.module_live.ui.rank.RankFragment Ev) {
        this.mEv = Ev;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5 (0x1 | 0x4), so a new ev re-installs the three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.ev);
        super.requestRebind();
    }

    @Override
    public void setVm(@androidx.annotation.Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is outside mask 0x5, so setting vm schedules a pass that leaves the views as
            // they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to accept, so every call is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a setEv that races with this pass
            // from being lost, because it sets a bit that triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEv is read once into a local so the whole pass works with the same fragment.
        com.jallabex.module_live.ui.rank.RankFragment ev = mEv;
        android.view.View.OnClickListener evInitEventAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // One OnClickListenerImpl is created lazily and reused across passes; only its
                // target fragment is swapped by setValue.
                if (ev != null) {
                    // read ev::initEvent
                    evInitEventAndroidViewViewOnClickListener = (((mEvInitEventAndroidViewViewOnClickListener == null) ? (mEvInitEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvInitEventAndroidViewViewOnClickListener).setValue(ev));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.tou1.setOnClickListener(evInitEventAndroidViewViewOnClickListener);
            // All three slots share one listener; initEvent receives the tapped slot as its
            // argument, which is the only thing that tells the three apart here.
            this.tou2.setOnClickListener(evInitEventAndroidViewViewOnClickListener);
            this.tou3.setOnClickListener(evInitEventAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives taps; replaced on each setValue, so an earlier fragment is no
         * longer referenced once a new ev is bound.
         */
        private com.jallabex.module_live.ui.rank.RankFragment value;
        public OnClickListenerImpl setValue(com.jallabex.module_live.ui.rank.RankFragment value) {
            this.value = value;
            // Returns null instead of this for a null fragment, so a caller never gets a listener
            // whose onClick would have no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view, for example tou1, unchanged to initEvent.
            this.value.initEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
