/*
 * Binds the room layout (activity_admin_home_1) to its RoomViewModel in the generated shape, written
 * by hand for the two texts the layout's expressions showed: roomName shows vm.roomInfo's room_name
 * and the view tagged binding_1 the online count vm.onilneNum. Both LiveData are observed (slots 0
 * and 1), so the texts follow the room's info and the count that RTM code 210 posts.
 */
package com.jallabex.module_live.databinding;

/**
 * Keeps one dirty-flag word whose bits say which parts of the binding must be recomputed; setters
 * and LiveData callbacks set bits under the object's lock, and executeBindings clears them and
 * updates only the texts whose masks match.
 */
public class ActivityAdminHome1BindingImpl extends ActivityAdminHome1Binding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its index in the bindings array that mapBindings
        // fills; indices 0 and 1 are absent because the root and the view tagged binding_1 are
        // found by tag, not by id, and the constructor reads indices 2 to 77 from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgHongBao, 2);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_theme, 3);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_pk_center, 4);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_view, 5);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_pk_finish, 6);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_left_value, 7);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_right_value, 8);
        sViewsWithIds.put(com.jallabex.yeban.R.id.pk_progress, 9);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_right_pk, 10);
        sViewsWithIds.put(com.jallabex.yeban.R.id.barrage_view, 11);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rv_msg, 12);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_time, 13);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_pk_end_time, 14);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgGongGao, 15);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rlEmoji, 16);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgCollection, 17);
        sViewsWithIds.put(com.jallabex.yeban.R.id.fl_mmmmmmmmmmm, 18);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ1, 19);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ2, 20);
        sViewsWithIds.put(com.jallabex.yeban.R.id.civ3, 21);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang3, 22);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang4, 23);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang5, 24);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ivZuoQiu, 25);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_tw, 26);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_enter_vip_name, 27);
        sViewsWithIds.put(com.jallabex.yeban.R.id.rvUser, 28);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_mai_num, 29);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgPaihang2, 30);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgMessage, 31);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgShangmai, 32);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBiaoqing, 33);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBimai, 34);
        sViewsWithIds.put(com.jallabex.yeban.R.id.room, 35);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang2, 36);
        sViewsWithIds.put(com.jallabex.yeban.R.id.baoxiang, 37);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgAdd, 38);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgTing, 39);
        sViewsWithIds.put(com.jallabex.yeban.R.id.relativeLayout_main, 40);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_room_tw, 41);
        sViewsWithIds.put(com.jallabex.yeban.R.id.view_pager_emoji, 42);
        sViewsWithIds.put(com.jallabex.yeban.R.id.indicator, 43);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw0, 44);
        sViewsWithIds.put(com.jallabex.yeban.R.id.animView, 45);
        sViewsWithIds.put(com.jallabex.yeban.R.id.gf, 46);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_unhed, 47);
        sViewsWithIds.put(com.jallabex.yeban.R.id.animView2, 48);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw1, 49);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw2, 50);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw3, 51);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw4, 52);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw5, 53);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw6, 54);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw7, 55);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw8, 56);
        sViewsWithIds.put(com.jallabex.yeban.R.id.mw9, 57);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgBg, 58);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_base_back2, 59);
        sViewsWithIds.put(com.jallabex.yeban.R.id.textRight, 60);
        sViewsWithIds.put(com.jallabex.yeban.R.id.viewEnmojiTop, 61);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgGift, 62);
        sViewsWithIds.put(com.jallabex.yeban.R.id.llBgPanhang, 63);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgPaihang1, 64);
        sViewsWithIds.put(com.jallabex.yeban.R.id.llRanks, 65);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgClearMeiLi, 66);
        sViewsWithIds.put(com.jallabex.yeban.R.id.v_close, 67);
        sViewsWithIds.put(com.jallabex.yeban.R.id.imgLiWuLog, 68);
        // roomName at index 69 is the only id-mapped view whose content this class writes, in
        // executeBindings.
        sViewsWithIds.put(com.jallabex.yeban.R.id.roomName, 69);
        sViewsWithIds.put(com.jallabex.yeban.R.id.svga_image, 70);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_add, 71);
        sViewsWithIds.put(com.jallabex.yeban.R.id.iv_bl, 72);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tv_gg, 73);
        sViewsWithIds.put(com.jallabex.yeban.R.id.ll_wheat_bit2, 74);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tvRoomInfo, 75);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tvRoomRank, 76);
        sViewsWithIds.put(com.jallabex.yeban.R.id.tvRoomRank2, 77);
    }

    public ActivityAdminHome1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the view tree under root and returns an array of 78 slots, one per
        // index 0 to 77, each view placed either by its id through sViewsWithIds or by its binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }

    private ActivityAdminHome1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 tells the base class to reserve two observed-field slots, matching the LiveData
        // registered at 0 and 1 in executeBindings; the casts that follow must stay in the order
        // of the parent constructor's parameters, so changing the indices in sViewsWithIds means
        // changing these too.
        super(bindingComponent, root, 2
            , (com.tencent.qgame.animplayer.AnimView) bindings[45]
            , (com.tencent.qgame.animplayer.AnimView) bindings[48]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.orient.tea.barragephoto.ui.BarrageView) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[46]
            , (com.jallabex.lib_base.view.CircularImage) bindings[38]
            , (android.widget.ImageView) bindings[58]
            , (com.jallabex.lib_base.view.CircularImage) bindings[33]
            , (com.jallabex.lib_base.view.CircularImage) bindings[34]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (com.jallabex.lib_base.view.CircularImage) bindings[39]
            , (me.relex.circleindicator.CircleIndicator) bindings[43]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[71]
            , (android.view.View) bindings[63]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[74]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[44]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[49]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[50]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[51]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[52]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[53]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[54]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[55]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[56]
            , (com.jallabex.module_live.view.CustomMaiWeiView) bindings[57]
            , (com.jallabex.module_live.view.PKProgressBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[70]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[27]
            , (com.jallabex.module_live.view.MarqueeTextView) bindings[73]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.ImageView) bindings[47]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[61]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            );
        // The binding tags on the root and on binding_1 only serve to find these views during
        // mapBindings, so they are cleared once the views are held in fields.
        if (bindings[0] != null) ((android.view.View) bindings[0]).setTag(null);
        // mboundView1 is not one of the parent's fields, so this class keeps its own reference to
        // the TextView that shows the online count.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // Schedules the first full pass, so both texts are filled from vm once it is set even if
        // no LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing replaces any pending bits; that is enough
                // because both masks in executeBindings contain 0x10, for example 0x10 & 0x19 =
                // 0x10 and 0x10 & 0x1a = 0x10, so a full invalidation refreshes the room name and
                // the count.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the main flag that updates no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only main and vm belong to this layout; any other id returns false so the caller knows
        // the variable was not taken.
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
            // Bit 0x4 is outside both masks 0x19 and 0x1a, so setting main requests a rebind that
            // changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.main);
        super.requestRebind();
    }

    @Override
    public void setVm(@androidx.annotation.Nullable java.lang.Object Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new vm re-reads roomInfo and onilneNum and moves both
            // LiveData registrations to the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jallabex.module_live.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is vm.roomInfo (bit 0x1), slot 1 vm.onilneNum (bit 0x2)
        if (fieldId != 0 || localFieldId > 1) return false;
        // Reached only for fieldId 0 on slot 0 or 1; slot 0 sets 0x1 and slot 1 sets 0x2, which
        // fall in masks 0x19 and 0x1a respectively, so each change refreshes just its own text.
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        // Returning true tells the base class the change matters, so it requests a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is held as Object; any value that is not a RoomViewModel, null included, is handled
        // as no view model.
        com.jallabex.module_live.ui.room.RoomViewModel vm = mVm instanceof com.jallabex.module_live.ui.room.RoomViewModel
                ? (com.jallabex.module_live.ui.room.RoomViewModel) mVm : null;
        // Mask 0x19 covers roomInfo changes (0x1), a new vm (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<com.jallabex.lib_base.model.EnterRoomInfo> vmRoomInfo = vm != null ? vm.getRoomInfo() : null;
            // Registering in slot 0 makes later roomInfo posts arrive in onFieldChange with
            // localFieldId 0; registering null drops the earlier observer.
            updateLiveDataRegistration(0, vmRoomInfo);
            com.jallabex.lib_base.model.EnterRoomInfo info = vmRoomInfo != null ? vmRoomInfo.getValue() : null;
            // With no vm, no LiveData or no value yet, roomName keeps whatever text it already
            // had.
            if (info != null) this.roomName.setText(info.getRoom_name());
        }
        // Mask 0x1a covers onilneNum changes (0x2), a new vm (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> vmOnilneNum = vm != null ? vm.getOnilneNum() : null;
            updateLiveDataRegistration(1, vmOnilneNum);
            // Unlike the room name, the count is set even when the value is null, which empties
            // the text view.
            this.mboundView1.setText(vmOnilneNum != null ? vmOnilneNum.getValue() : null);
        }
    }
    /**
     * Non-null once constructed, since the constructor casts bindings[1] and calls setTag on it
     * straight away.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    // flag 0 (0x1L): vm.roomInfo
    // flag 1 (0x2L): vm.onilneNum
    // flag 2 (0x4L): main
    // flag 3 (0x8L): vm
    // flag 4 (0x10L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
