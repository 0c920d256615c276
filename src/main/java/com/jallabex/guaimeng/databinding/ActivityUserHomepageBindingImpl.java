/*
 * Connects an inflated user homepage layout to two bound variables, a UserHomePageBean and a
 * UserHomePageViewModel, and copies their values into the views. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the values whose bits are set, and writes them to views.
 * The bean drives the profile texts and the two special-uid icons, the view model's sexStr drives
 * one text view, and its selectTab chooses which of three tab frames is shown. The constructor
 * maps every view and calls invalidateAll, so the first pass fills everything.
 */
package com.jallabex.guaimeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallabex.guaimeng.module_my.homepage.UserHomePageViewModel;
import com.jallabex.guaimeng.module_my.model.UserHomePageBean;
import com.jallabex.yeban.R;

public class ActivityUserHomepageBindingImpl extends ActivityUserHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the bindings array; these ids fill slots 18 to 56,
     * and the tagged views in slots 0 to 17 make 57 slots, the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids come from two resource classes, the imported R and com.jallabex.guaimeng.R written out
        // in full, so an id must be changed in whichever class it is taken from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 18);
        sViewsWithIds.put(R.id.iv_room, 19);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.iv_base_back2, 20);
        sViewsWithIds.put(R.id.iv_add_black, 21);
        sViewsWithIds.put(R.id.tv_jubao, 22);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.f_img, 23);
        sViewsWithIds.put(R.id.v_img, 24);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.iv_head_frame, 25);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.ll_level, 26);
        sViewsWithIds.put(R.id.iv_gongxian, 27);
        sViewsWithIds.put(R.id.iv_meili, 28);
        sViewsWithIds.put(R.id.iv_juewei, 29);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.ll_name, 30);
        sViewsWithIds.put(R.id.iv_sex, 31);
        sViewsWithIds.put(R.id.ll_audio, 32);
        sViewsWithIds.put(R.id.tv_voice, 33);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.text_vip, 34);
        sViewsWithIds.put(R.id.tv_real_state, 35);
        sViewsWithIds.put(R.id.tv_city, 36);
        sViewsWithIds.put(R.id.tv_constellation, 37);
        sViewsWithIds.put(R.id.fl_room2, 38);
        sViewsWithIds.put(R.id.tv_room_name_2, 39);
        sViewsWithIds.put(R.id.user_gift_wall, 40);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.guild_room, 41);
        sViewsWithIds.put(R.id.tv_gift_num, 42);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.rv_gift, 43);
        sViewsWithIds.put(R.id.tab_layout, 44);
        sViewsWithIds.put(com.jallabex.guaimeng.R.id.ll_ziliao, 45);
        sViewsWithIds.put(R.id.tvFuZhi, 46);
        sViewsWithIds.put(R.id.rv_pic, 47);
        sViewsWithIds.put(R.id.ll_nodata4, 48);
        sViewsWithIds.put(R.id.ll_nodata3, 49);
        sViewsWithIds.put(R.id.rv_dt, 50);
        sViewsWithIds.put(R.id.ll_nodata5, 51);
        sViewsWithIds.put(R.id.ll_bottom, 52);
        sViewsWithIds.put(R.id.iv_follow, 53);
        sViewsWithIds.put(R.id.iv_follow_ic, 54);
        sViewsWithIds.put(R.id.tv_follow, 55);
        sViewsWithIds.put(R.id.iv_liaotian, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * Like llRoot, each private view field is taken from a fixed bindings slot in the constructor
     * and is afterwards only changed through setText or setVisibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView tvBirthday;
    @NonNull
    private final android.widget.TextView tvAutograph;
    @NonNull
    private final android.widget.TextView tvHobby;
    @NonNull
    private final android.widget.FrameLayout flTab0;
    @NonNull
    private final android.widget.FrameLayout flTab1;
    @NonNull
    private final android.widget.FrameLayout flTab2;
    @NonNull
    private final android.widget.TextView tvFollowNum;
    @NonNull
    private final android.widget.TextView tvFansNum;
    @NonNull
    private final android.widget.ImageView ivFirst;
    @NonNull
    private final android.widget.ImageView ivSecond;
    @NonNull
    private final android.widget.TextView tvSpecialUid;
    @NonNull
    private final android.widget.TextView tvAutographExtra;
    @NonNull
    private final android.widget.LinearLayout llTabs;
    @NonNull
    private final android.widget.TextView tvSexStr;

    /**
     * mapBindings walks the view tree under root and fills a 57-slot array using sViewsWithIds;
     * the private constructor then takes each view from its slot.
     */
    public ActivityUserHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for vm.sexStr and slot 1 for
        // vm.selectTab, matching the cases in onFieldChange and the updateLiveDataRegistration
        // calls. The view arguments must keep the order the parent constructor declares.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.flyco.tablayout.CommonTabLayout) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (com.jallabex.lib_base.view.ShapeTextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[40]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            );
        this.iddddddd.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvBirthday = (android.widget.TextView) bindings[10];
        this.tvBirthday.setTag(null);
        this.tvAutograph = (android.widget.TextView) bindings[11];
        this.tvAutograph.setTag(null);
        this.tvHobby = (android.widget.TextView) bindings[13];
        this.tvHobby.setTag(null);
        this.flTab0 = (android.widget.FrameLayout) bindings[14];
        this.flTab0.setTag(null);
        this.flTab1 = (android.widget.FrameLayout) bindings[15];
        this.flTab1.setTag(null);
        this.flTab2 = (android.widget.FrameLayout) bindings[16];
        this.flTab2.setTag(null);
        this.tvFollowNum = (android.widget.TextView) bindings[2];
        this.tvFollowNum.setTag(null);
        this.tvFansNum = (android.widget.TextView) bindings[3];
        this.tvFansNum.setTag(null);
        this.ivFirst = (android.widget.ImageView) bindings[4];
        this.ivFirst.setTag(null);
        this.ivSecond = (android.widget.ImageView) bindings[5];
        this.ivSecond.setTag(null);
        this.tvSpecialUid = (android.widget.TextView) bindings[6];
        this.tvSpecialUid.setTag(null);
        this.tvAutographExtra = (android.widget.TextView) bindings[7];
        this.tvAutographExtra.setTag(null);
        this.llTabs = (android.widget.LinearLayout) bindings[8];
        this.llTabs.setTag(null);
        this.tvSexStr = (android.widget.TextView) bindings[9];
        this.tvSexStr.setTag(null);
        // tvNikeName and tvQianming are set by the parent constructor, so only their tags are
        // cleared here.
        this.tvNikeName.setTag(null);
        this.tvQianming.setTag(null);
        // setRootTag registers this binding on the root view, and invalidateAll then schedules the
        // first binding pass over all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, tied to no variable; every mask in executeBindings (0x14, 0x19,
                // 0x1a, 0x1b) includes it, so this bit alone refreshes every view group, and
                // overwriting earlier bits loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 9 select data1 and vm1; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        if (3 == variableId) {
            setData1((com.jallabex.guaimeng.module_my.model.UserHomePageBean) variable);
        }
        else if (9 == variableId) {
            setVm1((com.jallabex.guaimeng.module_my.homepage.UserHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData1(@Nullable com.jallabex.guaimeng.module_my.model.UserHomePageBean Data1) {
        // Bit 0x4 falls in mask 0x14, so the next pass rereads the bean-driven texts and icons;
        // requestRebind schedules that pass.
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVm1(@Nullable com.jallabex.guaimeng.module_my.homepage.UserHomePageViewModel Vm1) {
        // Bit 0x8 falls in masks 0x19 and 0x1a, so a new view model makes the pass fetch both
        // LiveData objects again and move the observers onto them.
        this.mVm1 = Vm1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for sexStr and 1 for
        // selectTab; returning true marks that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm1SexStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm1SelectTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm1SexStr(androidx.lifecycle.MutableLiveData<java.lang.String> Vm1SexStr, int fieldId) {
        // Only fieldId 0 counts as a change; bit 0x1 makes the next pass reread sexStr and rewrite
        // tvSexStr without touching other views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm1SelectTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> Vm1SelectTab, int fieldId) {
        // Bit 0x2 feeds mask 0x1a, so only the three tab frames and llTabs are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing mDirtyFlags under the lock means a change during the pass sets fresh
        // bits and brings another pass. The local copies of mData1 and mVm1 keep one pair of
        // variables for the whole pass even if a setter runs meanwhile.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserHomePageBean data = mData1;
        UserHomePageViewModel vm = mVm1;
        java.lang.String dataHobby = null;
        java.lang.String dataFollowNum = null;
        java.lang.String dataFansNum = null;
        java.lang.String dataBirthday = null;
        java.lang.String dataSpecialUid = null;
        java.lang.String dataAutograph = null;
        java.lang.String dataNickName = null;
        java.lang.String dataUid = null;
        boolean dataSpecialUidEqualsEmpty = false;
        boolean dataSpecialUidEquals0 = false;
        boolean dataSpecialUidNotEquals0 = false;
        int dataSpecialUidEquals0Visibility = 0;
        int dataSpecialUidNotEquals0Visibility = 0;
        java.lang.String dataSpecialUidText = null;
        MutableLiveData<java.lang.String> vmSexStr = null;
        java.lang.String vmSexStrValue = null;
        MutableLiveData<java.lang.Integer> vmSelectTab = null;
        int vmSelectTabInt = 0;
        boolean vmSelectTab0 = false;
        boolean vmSelectTab1 = false;
        boolean vmSelectTab2 = false;
        int vmSelectTab0Visibility = 0;
        int vmSelectTab1Visibility = 0;
        int vmSelectTab2Visibility = 0;

        // Mask 0x14 means data1 changed or a full refresh. With a null bean every string stays
        // null and both equals checks stay false, so ivFirst is GONE, ivSecond is VISIBLE, and the
        // text views get null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (data != null) {
                    // read data.hobby
                    dataHobby = data.getHobby();
                    // read data.follow_num
                    dataFollowNum = data.getFollow_num();
                    // read data.fans_num
                    dataFansNum = data.getFans_num();
                    // read data.birthday
                    dataBirthday = data.getBirthday();
                    // read data.special_uid
                    dataSpecialUid = data.getSpecial_uid();
                    // read data.autograph
                    dataAutograph = data.getAutograph();
                    // read data.nick_name
                    dataNickName = data.getNick_name();
                    // read data.uid
                    dataUid = data.getUid();
                }

                // A null special_uid also leaves both checks false, so tvSpecialUid gets null and
                // ivSecond stays visible.
                if (dataSpecialUid != null) {
                    // read data.special_uid.equals("")
                    dataSpecialUidEqualsEmpty = dataSpecialUid.equals("");
                    // read data.special_uid.equals("0")
                    dataSpecialUidEquals0 = dataSpecialUid.equals("0");
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(dataSpecialUidEqualsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(dataSpecialUidEquals0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read data.special_uid.equals("0") ? View.VISIBLE : View.GONE
            dataSpecialUidEquals0Visibility = ((dataSpecialUidEquals0) ? (View.VISIBLE) : (View.GONE));
            // read !data.special_uid.equals("0")
            dataSpecialUidNotEquals0 = !(dataSpecialUidEquals0);
            if((dirtyFlags & 0x14L) != 0) {
                if(dataSpecialUidNotEquals0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read !data.special_uid.equals("0") ? View.VISIBLE : View.GONE
            dataSpecialUidNotEquals0Visibility = ((dataSpecialUidNotEquals0) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0x1b covers sexStr, selectTab, vm1 and the full refresh; the inner masks 0x19 and
        // 0x1a split it, so a sexStr change never touches the tab views and a selectTab change
        // never rereads sexStr.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.sexStr
                            vmSexStr = vm.getSexStr();
                        }
                        // Runs even when vm or its LiveData is null, so the slot-0 observer is
                        // moved to the current sexStr object, or cleared, and a later setVm1
                        // attaches a new one.
                        updateLiveDataRegistration(0, vmSexStr);

                        if (vmSexStr != null) {
                            // read vm.sexStr.getValue()
                            vmSexStrValue = vmSexStr.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.selectTab
                            vmSelectTab = vm.getSelectTab();
                        }
                        updateLiveDataRegistration(1, vmSelectTab);

                        // read vm.selectTab.getValue()
                    vmSelectTabInt = ViewDataBinding.safeUnbox(vmSelectTab != null ? vmSelectTab.getValue() : null);

                    // At most one test is true; a value outside 0 to 2, such as 3, hides all three
                    // frames and llTabs.
                    vmSelectTab0 = (vmSelectTabInt) == (0);
                    vmSelectTab2 = (vmSelectTabInt) == (2);
                    vmSelectTab1 = (vmSelectTabInt) == (1);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vmSelectTab0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vmSelectTab2) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vmSelectTab1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read vm.selectTab == 0 ? View.VISIBLE : View.GONE
                        vmSelectTab0Visibility = ((vmSelectTab0) ? (View.VISIBLE) : (View.GONE));
                        // read vm.selectTab == 2 ? View.VISIBLE : View.GONE
                        vmSelectTab2Visibility = ((vmSelectTab2) ? (View.VISIBLE) : (View.GONE));
                        // read vm.selectTab == 1 ? View.VISIBLE : View.GONE
                        vmSelectTab1Visibility = ((vmSelectTab1) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // An exactly empty special_uid falls back to the plain uid: special_uid "" with uid "1001"
        // shows "1001", and special_uid "77" shows "77".
        if ((dirtyFlags & 0x14L) != 0) {
            // read data.special_uid.equals("") ? data.uid : data.special_uid
            dataSpecialUidText = ((dataSpecialUidEqualsEmpty) ? (dataUid) : (dataSpecialUid));
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // iddddddd always gets the plain uid, while tvSpecialUid gets the chosen id. The
            // autograph string goes to three views: tvAutograph, tvAutographExtra and tvQianming.
            TextViewBindingAdapter.setText(this.iddddddd, dataUid);
            TextViewBindingAdapter.setText(this.tvBirthday, dataBirthday);
            TextViewBindingAdapter.setText(this.tvAutograph, dataAutograph);
            TextViewBindingAdapter.setText(this.tvHobby, dataHobby);
            TextViewBindingAdapter.setText(this.tvFollowNum, dataFollowNum);
            TextViewBindingAdapter.setText(this.tvFansNum, dataFansNum);
            this.ivFirst.setVisibility(dataSpecialUidEquals0Visibility);
            this.ivSecond.setVisibility(dataSpecialUidNotEquals0Visibility);
            TextViewBindingAdapter.setText(this.tvSpecialUid, dataSpecialUidText);
            TextViewBindingAdapter.setText(this.tvAutographExtra, dataAutograph);
            TextViewBindingAdapter.setText(this.tvNikeName, dataNickName);
            TextViewBindingAdapter.setText(this.tvQianming, dataAutograph);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.flTab0.setVisibility(vmSelectTab0Visibility);
            this.flTab1.setVisibility(vmSelectTab1Visibility);
            this.flTab2.setVisibility(vmSelectTab2Visibility);
            // llTabs shares tab 0's visibility, so it appears only while tab 0 is selected.
            this.llTabs.setVisibility(vmSelectTab0Visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // tvSexStr shows the current sexStr value, or null when there is no view model,
                // LiveData or value.
                TextViewBindingAdapter.setText(this.tvSexStr, vmSexStrValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm1.sexStr
        flag 1 (0x2L): vm1.selectTab
        flag 2 (0x4L): data1
        flag 3 (0x8L): vm1
        flag 4 (0x10L): null
    flag mapping end*/
}
