/*
 * Binds the room layout (activity_admin_home_1) to its RoomViewModel in the generated shape, written
 * by hand for the two texts the layout's expressions showed: roomName shows vm.roomInfo's room_name
 * and the view tagged binding_74 the online count vm.onilneNum. Both LiveData are observed (slots 0
 * and 1), so the texts follow the room's info and the count that RTM code 210 posts.
 */
package com.jallabex.module_live.databinding;

public class ActivityAdminHome1BindingImpl extends ActivityAdminHome1Binding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgHongBao, 1);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_theme, 2);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_pk_center, 3);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_view, 4);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_pk_finish, 5);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_left_value, 6);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_right_value, 7);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_progress, 8);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_right_pk, 9);
        sViewsWithIds.put(com.jallabex.yeban.R.id.barrage_view, 10);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rv_msg, 11);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_time, 12);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_end_time, 13);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgGongGao, 14);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rlEmoji, 15);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgCollection, 16);
        sViewsWithIds.put(com.jallabex.yeban.R.id.fl_mmmmmmmmmmm, 17);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ1, 18);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ2, 19);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ3, 20);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang3, 21);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang4, 22);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang5, 23);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ivZuoQiu, 24);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_tw, 25);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_enter_vip_name, 26);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rvUser, 27);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_mai_num, 28);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgPaihang2, 29);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgMessage, 30);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgShangmai, 31);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBiaoqing, 32);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBimai, 33);
        sViewsWithIds.put(com.jallabex.yeban.R.id.room, 34);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang2, 35);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang, 36);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgAdd, 37);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgTing, 38);
        sViewsWithIds.put(com.jallabex.yeban.R.id.relativeLayout_main, 39);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_room_tw, 40);
        sViewsWithIds.put(com.jallabex.yeban.R.id.view_pager_emoji, 41);
        sViewsWithIds.put(com.jallabex.yeban.R.id.indicator, 42);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw0, 43);
        sViewsWithIds.put(com.jallabex.yeban.R.id.animView, 44);
        sViewsWithIds.put(com.jallabex.yeban.R.id.gf, 45);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_unhed, 46);
        sViewsWithIds.put(com.jallabex.yeban.R.id.animView2, 47);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw1, 48);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw2, 49);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw3, 50);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw4, 51);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw5, 52);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw6, 53);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw7, 54);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw8, 55);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw9, 56);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBg, 57);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_base_back2, 58);
        sViewsWithIds.put(com.jallabex.yeban.R.id.textRight, 59);
        sViewsWithIds.put(com.jallabex.yeban.R.id.viewEnmojiTop, 60);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgGift, 61);
        sViewsWithIds.put(com.jallabex.yeban.R.id.llBgPanhang, 62);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgPaihang1, 63);
        sViewsWithIds.put(com.jallabex.yeban.R.id.llRanks, 64);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgClearMeiLi, 65);
        sViewsWithIds.put(com.jallabex.yeban.R.id.v_close, 66);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgLiWuLog, 67);
        sViewsWithIds.put(com.jallabex.yeban.R.id.roomName, 68);
        sViewsWithIds.put(com.jallabex.yeban.R.id.svga_image, 69);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_add, 70);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_bl, 71);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_gg, 72);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_wheat_bit2, 73);
    }

    public ActivityAdminHome1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }

    private ActivityAdminHome1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.tencent.qgame.animplayer.AnimView) bindings[44]
            , (com.tencent.qgame.animplayer.AnimView) bindings[47]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.orient.tea.barragephoto.ui.BarrageView) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[18]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[45]
            , (com.jallabex.lib_base.view.CircularImage) bindings[37]
            , (android.widget.ImageView) bindings[57]
            , (com.jallabex.lib_base.view.CircularImage) bindings[32]
            , (com.jallabex.lib_base.view.CircularImage) bindings[33]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (com.jallabex.lib_base.view.CircularImage) bindings[38]
            , (me.relex.circleindicator.CircleIndicator) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[70]
            , (android.view.View) bindings[62]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[73]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[43]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[48]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[49]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[50]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[51]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[52]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[53]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[54]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[55]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[56]
            , (com.jallabex.module_live.view.PKProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[69]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (com.jallabex.module_live.view.MarqueeTextView) bindings[72]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[46]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[60]
            , (androidx.viewpager.widget.ViewPager) bindings[41]
            );
        if (bindings[0] != null) ((android.view.View) bindings[0]).setTag(null);
        this.mboundView74 = (android.widget.TextView) bindings[74];
        this.mboundView74.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jallabex.module_live.BR.main == variableId) {
            setMain((java.lang.Object) variable);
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
    public void setMain(@androidx.annotation.Nullable java.lang.Object Main) {
        this.mMain = Main;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.main);
        super.requestRebind();
    }

    @Override
    public void setVm(@androidx.annotation.Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is vm.roomInfo (bit 0x1), slot 1 vm.onilneNum (bit 0x2)
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallabex.module_live.ui.room.RoomViewModel vm = mVm instanceof com.jallabex.module_live.ui.room.RoomViewModel
                ? (com.jallabex.module_live.ui.room.RoomViewModel) mVm : null;
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<com.jallabex.lib_base.model.EnterRoomInfo> vmRoomInfo = vm != null ? vm.getRoomInfo() : null;
            updateLiveDataRegistration(0, vmRoomInfo);
            com.jallabex.lib_base.model.EnterRoomInfo info = vmRoomInfo != null ? vmRoomInfo.getValue() : null;
            if (info != null) this.roomName.setText(info.getRoom_name());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOnilneNum = vm != null ? vm.getOnilneNum() : null;
            updateLiveDataRegistration(1, vmOnilneNum);
            this.mboundView74.setText(vmOnilneNum != null ? vmOnilneNum.getValue() : null);
        }
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView74;
    // dirty flag
    // flag 0 (0x1L): vm.roomInfo
    // flag 1 (0x2L): vm.onilneNum
    // flag 2 (0x4L): main
    // flag 3 (0x8L): vm
    // flag 4 (0x10L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
