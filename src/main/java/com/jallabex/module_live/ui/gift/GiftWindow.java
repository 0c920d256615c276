/*
 * Shows a bottom popup over the room activity where the user picks recipients and a gift, then
 * asks the activity's view model to send it. The constructors store the recipients and the gift
 * data, then call initView, which inflates the layout, dims the activity window, builds the
 * recipient strip, pages the current gift list and wires the click handlers. mCurrentGiftType
 * picks which list of giftListBean is shown. The pager adapters report taps back through the two
 * ActionListener callbacks, which set mPosition and mId for the send paths. The activity reports
 * results through getSendGiftResult, getSendGiftAllResult and the getGiftListPopData methods,
 * which refresh the lists and the balance; dismiss undoes the dimming.
 */
package com.jallabex.module_live.ui.gift;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.McInfo;
import com.jallabex.lib_base.util.GlideUtil;
import com.jallabex.lib_base.util.ScreenDimenUtil;
import com.jallabex.lib_base.util.ToastUtil;
import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.MangheImgAdapter;
import com.jallabex.module_live.model.GiftsBean;
import com.jallabex.module_live.model.MyGiftBean;
import com.jallabex.module_live.model.RoomMultipleItem;
import com.jallabex.module_live.model.UserPackBean;
import com.jallabex.module_live.sealmicandroid.RoomManager2;
import com.jallabex.module_live.ui.blind_box.BlindBoxActivity;
import com.jallabex.module_live.ui.gift.adapter.BeibaoPagerAdapter;
import com.jallabex.module_live.ui.gift.adapter.GiftNumber2Window;
import com.jallabex.module_live.ui.gift.adapter.GiftPagerAdapter;
import com.jallabex.module_live.ui.gift.adapter.GiftUserAdapter;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both pager listeners, so the normal gift pages and the user pack pages report
 * selections to the same mPosition and mId fields.
 */
@SuppressLint({"InflateParams", "NotifyDataSetChanged", "NonConstantResourceId"})
public class GiftWindow extends PopupWindow
        implements GiftPagerAdapter.ActionListener, BeibaoPagerAdapter.ActionListener {

    RecyclerView user_recyclerview;
    // fl_single_send replaces the toubu_one seat strip when the window is built for a single
    // recipient.
    LinearLayout toubu_one, ll_liwu, ll_manghe
            , ll_beibao, ll_all_liwu_bottom
            , fl_single_send;
    // liwushuliang holds the quantity as "x1", a plain number, or "全部". Every send path strips "x"
    // from it, and treats "全部" as the whole stock of the selected pack entry.
    TextView quanmai, liwu, manghe, mizuan
            , tv_all_jiazhi, beibao, guizu, gaobai
            , quanshua, liwushuliang, zengsong, tv_nick_name;
    View v_line1, v_line2, v_line3, v_line4, v_line5;
    ViewPager viewPager;
    GiftPagerAdapter mGiftPagerAdapter;
    BeibaoPagerAdapter mPackageGiftAdapter;
    RadioGroup radio_group;
    GiftNumber2Window giftNumberWindow;

    private TextView tvChongZhi;
    private GiftUserAdapter giftUserAdapter;
    private AdminRoomActivity context;
    // When non-null, the window sends to this one user and the seat list is never built, so
    // giftUserAdapter stays null.
    public RoomMultipleItem roomMultipleItem;
    // Shared with the caller. The window replaces null lists in it with empty ones, resets checked
    // flags, and swaps in a new pack list in getGiftListPopData2.
    private MyGiftBean giftListBean;
    private ImageView imgGift;
    // Read only by initUser in seat mode. The McInfo objects in it get their select flags changed
    // in place.
    private List<McInfo> mMicrophone;

    private LinearLayoutManager mLayoutManager;
    // Gid of the currently chosen gift, or "" when none is chosen. send_gift receives it
    // unchanged.
    private String mId = "";
    // Index of the chosen entry in the current list, or -1 for none. For the pack list it also
    // picks the page, at 8 entries per page.
    private int mPosition = -1;
    // Removes the observers this window attached to the activity's view model.
    private final List<Runnable> mObserverRemovals = new ArrayList<>();
    // showGiftList handles 0, 4 and 5 as their own lists and any other value as the blind box
    // list. showBeibaoList runs only for 1, and the tab handlers set 0, 1 or 2.
    private int mCurrentGiftType = 0;
    private ImageView single_head;
    private LinearLayout ll_bottom_zengsong;
    private View manghe_title;
    private TextView manghe_title_name;
    private RecyclerView rv_manghe;
    /**
     * 打开时预先选中的麦位用户id
     */
    private String fromUserId;

    // Single-recipient constructor. Every field initView reads must be assigned before the call at
    // the end.
    public GiftWindow(AdminRoomActivity context, RoomMultipleItem roomMultipleItem, MyGiftBean giftListBean,
                      ImageView imgGift) {
        super(context);
        this.context = context;
        this.roomMultipleItem = roomMultipleItem;
        this.giftListBean = giftListBean;
        this.imgGift = imgGift;
        initView();
    }

    // Seat-list constructor with no preselection: fromUserId stays null, so initUser clears every
    // seat's select flag.
    public GiftWindow(AdminRoomActivity context, List<McInfo> mMicrophone, MyGiftBean giftListBean,
                      ImageView imgGift) {
        super(context);
        this.context = context;
        this.roomMultipleItem = null;
        this.mMicrophone = mMicrophone;
        this.giftListBean = giftListBean;
        this.imgGift = imgGift;
        initView();
    }

    // Seat-list constructor that starts with the seat whose uid equals fromUserId selected.
    public GiftWindow(AdminRoomActivity context, List<McInfo> mMicrophone, MyGiftBean giftListBean,
                      ImageView imgGift, String fromUserId) {
        super(context);
        this.context = context;
        this.roomMultipleItem = null;
        this.mMicrophone = mMicrophone;
        this.giftListBean = giftListBean;
        this.imgGift = imgGift;
        this.fromUserId = fromUserId;
        initView();
    }

    // Lets callers read or overwrite the quantity label that the send paths parse.
    public TextView getTextNum() {
        return liwushuliang;
    }

    // Seat mode builds a horizontal list over the same McInfo objects, so select flags set here
    // are the ones the send handlers later read. For example, with fromUserId "7" and seat uids
    // "3" and "7", only the second seat starts selected. Single mode hides the strip and shows
    // that user's head picture and nickname.
    private void initUser(AdminRoomActivity context) {
        if (roomMultipleItem == null) {
            mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            user_recyclerview.setLayoutManager(mLayoutManager);
            List<McInfo> mc_info = new ArrayList<>();
            for (int i = 0; i < mMicrophone.size(); i++) {
                if (fromUserId != null) {
                    // Every seat must carry a non-null mc user info here, because its uid is read
                    // for each entry.
                    mMicrophone.get(i).setSelect(fromUserId.equals(mMicrophone.get(i).getMc_user_info().getUid()));
                } else {
                    mMicrophone.get(i).setSelect(false);
                }
                mc_info.add(mMicrophone.get(i));
            }
            giftUserAdapter = new GiftUserAdapter(context, user_recyclerview, mc_info);
            user_recyclerview.setAdapter(giftUserAdapter);
        } else {
            toubu_one.setVisibility(View.GONE);
            fl_single_send.setVisibility(View.VISIBLE);
            GlideUtil.INSTANCE.loadImglogo(context, roomMultipleItem.getData().getHead_pic(), single_head);
            tv_nick_name.setText(roomMultipleItem.getData().getNick_name());
        }

    }

    // Call order matters. Views are looked up first, the observers attach before the lists are
    // built, and giftNumberWindow is created before initEvent, because the tab handlers call
    // resetData on it.
    private void initView() {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.gift_layout_pop, null);
        user_recyclerview = view.findViewById(R.id.user_recyclerview);
        tvChongZhi = view.findViewById(R.id.tvChongZhi);
        quanmai = view.findViewById(R.id.quanmai);
        toubu_one = view.findViewById(R.id.toubu_one);
        liwu = view.findViewById(R.id.liwu);
        manghe = view.findViewById(R.id.manghe);
        beibao = view.findViewById(R.id.beibao);
        guizu = view.findViewById(R.id.guizu);
        gaobai = view.findViewById(R.id.gaobai);
        ll_liwu = view.findViewById(R.id.ll_liwu);
        ll_manghe = view.findViewById(R.id.ll_manghe);
        ll_beibao = view.findViewById(R.id.ll_beibao);
        viewPager = view.findViewById(R.id.viewPager);
        radio_group = view.findViewById(R.id.radio_group);
        mizuan = view.findViewById(R.id.mizuan);
        liwushuliang = view.findViewById(R.id.liwushuliang);
        zengsong = view.findViewById(R.id.zengsong);
        ll_all_liwu_bottom = view.findViewById(R.id.ll_all_liwu_bottom);
        tv_all_jiazhi = view.findViewById(R.id.tv_all_jiazhi);
        quanshua = view.findViewById(R.id.quanshua);
        v_line1 = view.findViewById(R.id.v_line1);
        v_line2 = view.findViewById(R.id.v_line2);
        v_line3 = view.findViewById(R.id.v_line3);
        v_line4 = view.findViewById(R.id.v_line4);
        v_line5 = view.findViewById(R.id.v_line5);
        fl_single_send = view.findViewById(R.id.fl_single_send);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        single_head = view.findViewById(R.id.single_head);
        ll_bottom_zengsong = view.findViewById(R.id.ll_bottom_zengsong);
        manghe_title = view.findViewById(R.id.manghe_title);
        manghe_title_name = view.findViewById(R.id.manghe_title_name);
        rv_manghe = view.findViewById(R.id.rv_manghe);
        // 设置是否控制盲盒入口
        if (giftListBean.getBlind_box_list().size() > 0) {
            ll_manghe.setVisibility(View.VISIBLE);
        } else {
            ll_manghe.setVisibility(View.GONE);
        }
        this.setContentView(view);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it. The
        // transparent background drawable is needed for that outside-touch dismissal on some
        // platform versions.
        this.setFocusable(true); // 点击外部消失
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 启用背景变暗效果
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the whole activity window, not just a scrim. dismiss sets alpha back to 1.0, so
        // every show must end in dismiss.
        params.alpha = 0.70f; // 设置变暗的程度
        context.getWindow().setAttributes(params);
        // The balance observer attaches before the first list is shown, so later money updates
        // reach the mizuan label.
        initObserve();
        initUser(context);
        initBottomRecycler(context);
        giftNumberWindow = new GiftNumber2Window(context);
        initEvent();
        initManghe();
    }

    // The observer uses the activity as its lifecycle owner and is removed when the popup is
    // dismissed.
    private void initManghe() {
        rv_manghe.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        MangheImgAdapter adapter = new MangheImgAdapter();
        rv_manghe.setAdapter(adapter);
        observeUntilDismiss(((RoomViewModel) context.viewModel).getBlindBoxImg(), adapter::setNewData);
    }

    private <T> void observeUntilDismiss(LiveData<T> data, Observer<T> observer) {
        data.observe(context, observer);
        mObserverRemovals.add(() -> data.removeObserver(observer));
    }

    // Keeps up to five pages on each side alive and links the pager to the indicator group. Then
    // it fills the balance and pack-value labels and shows the normal gift list (type 0) as the
    // first tab.
    private void initBottomRecycler(AdminRoomActivity context) {
        viewPager.setOffscreenPageLimit(5);
        // 事件监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The indicator at the page's index is checked. This relies on the list builders
                // adding exactly one indicator per page, in page order.
                if (radio_group != null) {
                    ((RadioButton) radio_group.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mizuan.setText(giftListBean.getIntegral());
        // Seeds the pack total label, which stays hidden until the pack tab is opened.
        // getGiftListPopData1 updates it later.
        tv_all_jiazhi.setText("总价值：" + giftListBean.getUser_pack_gift_total_price());
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        liwu.setSelected(true);
        showGiftList();
    }

    // Each branch does the same steps. It takes the list for mCurrentGiftType, storing an empty
    // list back into the bean if it was null, and unchecks every entry. It then gives the pager a
    // fresh adapter and rebuilds the indicators, one per page with the first checked. Only the
    // last branch also flags its entries as blind boxes.
    private void showGiftList() {
        if (mCurrentGiftType == 0) {
            if (giftListBean.getGift_list() == null) {
                giftListBean.setGift_list(new ArrayList<>());
            }
            List<GiftsBean> giftBeans = giftListBean.getGift_list();

            for (GiftsBean giftBean : giftBeans) {
                giftBean.setChecked(false);
            }
            radio_group.removeAllViews();
            mGiftPagerAdapter = new GiftPagerAdapter(context, giftBeans, mCurrentGiftType);
            mGiftPagerAdapter.setActionListener(this);
            viewPager.setAdapter(mGiftPagerAdapter);
            LayoutInflater inflater = LayoutInflater.from(context);
            int size = mGiftPagerAdapter.getCount();
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator,
                        radio_group, false);
                // Ids run 10000, 10001, … by page index, so each indicator in the group has a
                // distinct id.
                radioButton.setId(i + 10000);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radio_group.addView(radioButton);
            }

        } else if (mCurrentGiftType == 4) {
            if (giftListBean.getNobility_box_list() == null) {
                giftListBean.setNobility_box_list(new ArrayList<>());
            }
            List<GiftsBean> nobility_box_list = giftListBean.getNobility_box_list();

            for (GiftsBean giftBean : nobility_box_list) {
                giftBean.setChecked(false);
            }
            radio_group.removeAllViews();
            mGiftPagerAdapter = new GiftPagerAdapter(context, nobility_box_list, mCurrentGiftType);
            mGiftPagerAdapter.setActionListener(this);
            viewPager.setAdapter(mGiftPagerAdapter);
            LayoutInflater inflater = LayoutInflater.from(context);
            int size = mGiftPagerAdapter.getCount();
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator,
                        radio_group, false);
                radioButton.setId(i + 10000);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radio_group.addView(radioButton);
            }

        } else if (mCurrentGiftType == 5) {
            if (giftListBean.getLike_box_list() == null) {
                giftListBean.setLike_box_list(new ArrayList<>());
            }
            List<GiftsBean> like_box_list = giftListBean.getLike_box_list();

            for (GiftsBean giftBean : like_box_list) {
                giftBean.setChecked(false);
            }
            radio_group.removeAllViews();
            mGiftPagerAdapter = new GiftPagerAdapter(context, like_box_list, mCurrentGiftType);
            mGiftPagerAdapter.setActionListener(this);
            viewPager.setAdapter(mGiftPagerAdapter);
            LayoutInflater inflater = LayoutInflater.from(context);
            int size = mGiftPagerAdapter.getCount();
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator,
                        radio_group, false);
                radioButton.setId(i + 10000);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radio_group.addView(radioButton);
            }

        } else {
            if (giftListBean.getBlind_box_list() == null) {
                giftListBean.setBlind_box_list(new ArrayList<>());
            }
            List<GiftsBean> blind_box_list = giftListBean.getBlind_box_list();

            for (GiftsBean giftBean : blind_box_list) {
                giftBean.setChecked(false);
                // This flag makes onItemChecked show the blind box title and fetch that box's
                // contents.
                giftBean.set_blind_box(1);
            }
            radio_group.removeAllViews();
            mGiftPagerAdapter = new GiftPagerAdapter(context, blind_box_list, mCurrentGiftType);
            mGiftPagerAdapter.setActionListener(this);
            viewPager.setAdapter(mGiftPagerAdapter);
            LayoutInflater inflater = LayoutInflater.from(context);
            int size = mGiftPagerAdapter.getCount();
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator,
                        radio_group, false);
                radioButton.setId(i + 10000);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radio_group.addView(radioButton);
            }
        }
    }

    // The null check runs before the type check, so getSendGiftResult and send can index the pack
    // list even when another tab is open. Each entry's checked flag is derived from mPosition, so
    // a rebuild keeps the tapped entry highlighted.
    private void showBeibaoList() {
        if (giftListBean.getUser_pack_gift_list() == null) {
            giftListBean.setUser_pack_gift_list(new ArrayList<>());
        }
        if (mCurrentGiftType != 1) {
            return;
        }
        List<UserPackBean> packageGiftList = giftListBean.getUser_pack_gift_list();
        for (int i = 0; i < packageGiftList.size(); i++) {
            packageGiftList.get(i).setChecked(mPosition == i);
        }
        radio_group.removeAllViews();
        mPackageGiftAdapter = new BeibaoPagerAdapter(context, packageGiftList);
        mPackageGiftAdapter.setActionListener(this);
        viewPager.setAdapter(mPackageGiftAdapter);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Indicators are rebuilt as in showGiftList. The page then comes from mPosition / 8: index
        // 17 gives page 2, and -1 gives page 0 because Java integer division truncates toward
        // zero.
        int size = mPackageGiftAdapter.getCount();
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator, radio_group,
                    false);
            radioButton.setId(10000 + i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radio_group.addView(radioButton);
        }
        // 每页8个礼物
        viewPager.setCurrentItem(mPosition / 8);
        // Runs on every rebuild, including each pack tap through onItemChecked, so the view model
        // is asked with argument 1 each time.
        context.viewModel.get_gift_list(1);
    }

    // Used after a pack entry's whole stock was sent. It clears the index so it is not reused,
    // then reloads with argument 2, whose result arrives through getGiftListPopData2.
    private void resetPositionAndLoadGifts() {
        mPosition = -1;
        context.viewModel.get_gift_list(2);
    }

    // Also clears the room view model's send-gift user and restores the window alpha that initView
    // lowered.
    @Override
    public void dismiss() {
        super.dismiss();
        for (Runnable removal : mObserverRemovals) {
            removal.run();
        }
        mObserverRemovals.clear();
        ((RoomViewModel) context.viewModel).getSendGiftUser().setValue(null);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1.0f; // 恢复背景亮度
        context.getWindow().setAttributes(params);
    }

    // Reload requested after a non-pack send. The caller routes the result to getGiftListPopData3.
    private void getGiftList() {
        context.viewModel.get_gift_list(3);
    }

    // Only the balance text changes. The held giftListBean is not replaced.
    public void getGiftListPopData3(MyGiftBean giftListBean) {
        mizuan.setText(giftListBean.getIntegral());
    }

    // Replaces just the pack list in the held bean, then rebuilds. The rebuild shows only if the
    // pack tab is active.
    public void getGiftListPopData2(MyGiftBean giftListBean) {
        this.giftListBean.setUser_pack_gift_list(giftListBean.getUser_pack_gift_list());
        showBeibaoList();
    }

    @SuppressLint("SetTextI18n")
    public void getGiftListPopData1(MyGiftBean giftListBean) {
        tv_all_jiazhi.setText("总价值：" + giftListBean.getUser_pack_gift_total_price());
    }

    // After a send succeeds, each selected seat with a head picture, or the single recipient, gets a private message of the
    // form name(price钻石)*num plus a total. For example, price "10" and quantity "x3" give num "3"
    // and total 30.0. Any exception while building or sending these messages is swallowed, so the
    // list refresh below still runs.
    public void getSendGiftResult() {
        try {
            List<McInfo> mmcdata_temp = giftUserAdapter != null ? giftUserAdapter.getData() : new ArrayList<>();// 麦位上的所有数据

           List<McInfo> mc_info = new ArrayList<>();//选中之后的数据

            String giftName = "";
            String giftPrice = "";
            String num = "";

            for (McInfo mcInfo : mmcdata_temp) {
                if (!TextUtils.isEmpty(mcInfo.getMc_user_info().getHead_pic())) {
                    if (mcInfo.isSelect()) {
                        mc_info.add(mcInfo);
                    }
                }
            }
            // "x3" becomes "3". With "全部", num is taken from the pack entry only while v_line2 is
            // visible. Otherwise it stays "", and Float.parseFloat below throws, which skips the
            // messages.
            if (!liwushuliang.getText().toString().equals("全部")) {
                num = liwushuliang.getText().toString().replace("x", "").trim();
            } else {
                if (v_line2.getVisibility() == View.VISIBLE) {
                    num = "" + giftListBean.getUser_pack_gift_list().get(mPosition).getNum();
                }
            }
            // Name and price come from the list matching the current type, searched by mId. Types
            // 0, 4 and 5 all search gift_list. If several entries share the gid, the last one
            // wins.
            if (mCurrentGiftType == 1) {
                for (int i = 0; i < giftListBean.getUser_pack_gift_list().size(); i++) {
                    if (giftListBean.getUser_pack_gift_list().get(i).getGid().equals(mId)) {
                        giftName = giftListBean.getUser_pack_gift_list().get(i).getGift_name();
                        giftPrice = giftListBean.getUser_pack_gift_list().get(i).getGift_price();
                    }
                }
            } else if (mCurrentGiftType == 2) {
                for (int i = 0; i < giftListBean.getBlind_box_list().size(); i++) {
                    if (giftListBean.getBlind_box_list().get(i).getGid().equals(mId)) {
                        giftName = giftListBean.getBlind_box_list().get(i).getGift_name();
                        giftPrice = giftListBean.getBlind_box_list().get(i).getGift_price();
                    }
                }
            } else {
                for (int i = 0; i < giftListBean.getGift_list().size(); i++) {
                    if (giftListBean.getGift_list().get(i).getGid().equals(mId)) {
                        giftName = giftListBean.getGift_list().get(i).getGift_name();
                        giftPrice = giftListBean.getGift_list().get(i).getGift_price();
                    }
                }
            }
            String content = "";
            for (int i = 0; i < mc_info.size(); i++) {
                content = "" + giftName;
                content = content + "(" + giftPrice + "钻石)";
                content = content + "*" + num;
                float giftPriceFlo = Float.parseFloat(giftPrice);
                float numFlo = Float.parseFloat(num);
                float total = giftPriceFlo * numFlo;
                RoomManager2.getInstance().sendPrivateMessage2(mc_info.get(i).getMc_user_info().getUid(), "给您送出了" + content + ";总计：" + total);
            }
            if (roomMultipleItem != null) {
                content = giftName + "(" + giftPrice + "钻石)" + "*" + num;
                float total = Float.parseFloat(giftPrice) * Float.parseFloat(num);
                RoomManager2.getInstance().sendPrivateMessage2(roomMultipleItem.getData().getUid(), "给您送出了" + content + ";总计：" + total);
            }
        } catch (Exception ignored) {

        }

        // A pack send of "全部" disables the send button and clears the selection before reloading
        // the pack list. A partial pack send reloads it and keeps mPosition. Any other type
        // reloads with argument 3.
        if (mCurrentGiftType == 1 && liwushuliang.getText().toString().equals("全部")) {
            zengsong.setEnabled(false);
            resetPositionAndLoadGifts();
        } else if (mCurrentGiftType == 1) {
            context.viewModel.get_gift_list(2);
        } else {
            getGiftList();
        }
    }

    // After the whole pack is sent, the content lists every entry as name(price钻石)*count, and the
    // total is the sum of price × count. For example, entries (5, 2) and (20, 1) give 30.0. The
    // window is always dismissed afterwards, even if building the message failed.
    public void getSendGiftAllResult() {
        try {
            String content = "";
            float total = 0;
            for (int i = 0; i < giftListBean.getUser_pack_gift_list().size(); i++) {
                content = content + giftListBean.getUser_pack_gift_list().get(i).getGift_name();
                content = content + "(" + giftListBean.getUser_pack_gift_list().get(i).getGift_price() + "钻石)";
                content = content + "*" + giftListBean.getUser_pack_gift_list().get(i).getNum();
                total = total + (Float.parseFloat(giftListBean.getUser_pack_gift_list().get(i).getGift_price())
                        * giftListBean.getUser_pack_gift_list().get(i).getNum());
            }
            List<McInfo> mmcdata_temp = giftUserAdapter != null ? giftUserAdapter.getData() : new ArrayList<>();// 麦位上的所有数据

            List<McInfo> mc_info = new ArrayList<>();//选中之后的数据

            for (McInfo mcInfo : mmcdata_temp) {
                if (!TextUtils.isEmpty(mcInfo.getMc_user_info().getHead_pic())) {
                    if (mcInfo.isSelect()) {
                        mc_info.add(mcInfo);
                    }
                }
            }
            // In seat mode only the first selected seat is messaged. The quanshua handler allows at
            // most one selected seat before sending.
            if (roomMultipleItem != null) {
                RoomManager2.getInstance().sendPrivateMessage2(roomMultipleItem.getData().getUid(),
                        "给您送出了" + content + ";总计：" + total);
            } else {
                RoomManager2.getInstance().sendPrivateMessage2(mc_info.get(0).getMc_user_info().getUid(),
                        "给您送出了" + content + ";总计：" + total);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }

    // Keeps the balance label in step with the view model's money data until the popup is
    // dismissed.
    @SuppressLint("SetTextI18n")
    private void initObserve() {
        observeUntilDismiss(((RoomViewModel) context.viewModel).getMoneyBean(),
                integral -> mizuan.setText(integral.getIntegral() + ""));

    }

    private void initEvent() {
        // Opens the recharge route by path and closes the popup so it does not stay over the next
        // screen.
        tvChongZhi.setOnClickListener(v -> {
            ARouter.getInstance().build("/my/money").navigation();
            dismiss();
        });
        // Sends the whole pack to exactly one recipient. In seat mode the selected uids are joined
        // with a trailing comma, and that string ("12," for one seat) is passed on unchanged. No
        // selection, or more than one, shows a toast and stops.
        quanshua.setOnClickListener(v -> {
            String uid;
            StringBuffer uuid = new StringBuffer();
            if (roomMultipleItem != null) {
                uuid.append(roomMultipleItem.getData().getUid());
            } else {
                List<McInfo> mmcdata_temp = giftUserAdapter.getData();// 麦位上的所有数据
                List<McInfo> mc_info = new ArrayList<>();//选中之后的数据
                for (McInfo mcInfo : mmcdata_temp) {
                    if (!TextUtils.isEmpty(mcInfo.getMc_user_info().getHead_pic())) {
                        if (mcInfo.isSelect()) {
                            uuid.append(mcInfo.getMc_user_info().getUid() + ",");
                            mc_info.add(mcInfo);
                        }
                    }
                }
                if (TextUtils.isEmpty(uuid.toString())) {
                    ToastUtil.showToast(context, "请选择要送的麦位或者用户！");
                    return;
                }
                if (mc_info.size() > 1) {
                    ToastUtil.showToast(context, "一键送出礼物只能选择一个人！");
                    return;
                }
            }
            uid = uuid.toString();
            sendGiftAll(uid);
        });
        zengsong.setOnClickListener(v -> send());
        // Toggles select-all. Selecting marks only seats with a non-empty head picture, while
        // deselecting clears every seat.
        quanmai.setOnClickListener(v -> {
            List<McInfo> mmcdata_temp = giftUserAdapter.getData();// 麦位上的所有数据
            if (quanmai.isSelected()) {
                quanmai.setSelected(false);
                for (McInfo mcInfo : mmcdata_temp) {
                    mcInfo.setSelect(false);
                    giftUserAdapter.notifyDataSetChanged();
                }
            } else {
                quanmai.setSelected(true);
                for (McInfo mcInfo : mmcdata_temp) {
                    if (!TextUtils.isEmpty(mcInfo.getMc_user_info().getHead_pic())) {
                        mcInfo.setSelect(true);
                    }
                    giftUserAdapter.notifyDataSetChanged();
                }
            }
        });
        // measure(0, 0) measures with unspecified specs, so the picker's size is known before it
        // is shown. It is placed from the top-left at x = screen width − (width/2 + 87dp) and y =
        // screen height − (height + 35dp). For example, a 1080px screen, a 200px picker and a
        // density of 3 give x = 1080 − (100 + 261) = 719. Both listeners are set again on each
        // open.
        liwushuliang.setOnClickListener(v -> {
            if (giftNumberWindow == null) {
                return;
            }
            giftNumberWindow.getmMenuView().measure(0, 0);
            int width = giftNumberWindow.getmMenuView().getMeasuredWidth();// 获取测量后的宽度
            int height = giftNumberWindow.getmMenuView().getMeasuredHeight();// 获取测量后的高度
            int[] location = new int[2];
            imgGift.getLocationOnScreen(location);
            giftNumberWindow.showAtLocation(imgGift, Gravity.LEFT | Gravity.TOP,
                    ScreenDimenUtil.getInstance(context).getScreenWdith() - (width / 2 + ConvertUtils.dp2px(87)),
                    (ScreenDimenUtil.getInstance(context).getScreenHeight() - (height + ConvertUtils.dp2px(35))));
            giftNumberWindow.getMyGrid().setOnItemClickListener((parent, view, position, id) -> {
                giftNumberWindow.dismiss();
                // A grid pick copies the preset text as shown, for example "x10" or "全部". The
                // custom-number listener below writes a bare number instead.
                liwushuliang.setText(giftNumberWindow.getGiftDiaAdapter().
                        getList_adapter().get(position));
            });
            giftNumberWindow.setOnResultNumListener(new GiftNumber2Window.OnResultNumListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void setNum(String num) {
                    liwushuliang.setText(num);
                }

            });
        });
        // Does nothing if this tab is already showing. Otherwise it clears the chosen gift,
        // switches to type 0, and keeps send disabled until a gift is tapped. It also resets the
        // quantity to "x1", shows the send bar and hides the pack-only total and send-all
        // controls.
        ll_liwu.setOnClickListener(view -> {
            if (mCurrentGiftType == 0) {
                return;
            }
            mId = "";
            resetLiwuSelect();
            ll_liwu.setSelected(true);
            ll_manghe.setSelected(false);
            ll_beibao.setSelected(false);
            liwu.setSelected(true);
            manghe.setSelected(false);
            beibao.setSelected(false);
            mCurrentGiftType = 0;
            zengsong.setEnabled(false);
            showGiftList();
            giftNumberWindow.resetData(false);
            liwushuliang.setText("x1");
            ll_bottom_zengsong.setVisibility(View.VISIBLE);
            ll_all_liwu_bottom.setVisibility(View.VISIBLE);
            tv_all_jiazhi.setVisibility(View.GONE);
            quanshua.setVisibility(View.INVISIBLE);
        });
        // Same switch as the first tab but to type 2. The send bar is made invisible rather than
        // gone, so the layout keeps its space.
        ll_manghe.setOnClickListener(view -> {
            if (mCurrentGiftType == 2) {
                return;
            }
            mId = "";
            resetLiwuSelect();
            ll_liwu.setSelected(false);
            ll_manghe.setSelected(true);
            ll_beibao.setSelected(false);
            liwu.setSelected(false);
            manghe.setSelected(true);
            beibao.setSelected(false);
            mCurrentGiftType = 2;
            zengsong.setEnabled(false);
            ll_bottom_zengsong.setVisibility(View.INVISIBLE);//盲盒不显示赠送
            showGiftList();
            giftNumberWindow.resetData(false);
            liwushuliang.setText("x1");
            ll_all_liwu_bottom.setVisibility(View.VISIBLE);
            tv_all_jiazhi.setVisibility(View.GONE);
            quanshua.setVisibility(View.INVISIBLE);
        });
        ll_beibao.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // An empty pack shows a toast and keeps the current tab. This is checked before
                // the already-showing test.
                if (giftListBean == null || giftListBean.getUser_pack_gift_list().size() == 0) {
                    ToastUtil.showToast(context, "我的背包空空如也~");
                    return;
                }
                if (mCurrentGiftType == 1) {
                    return;
                }
                ll_liwu.setSelected(false);
                ll_manghe.setSelected(false);
                ll_beibao.setSelected(true);
                liwu.setSelected(false);
                manghe.setSelected(false);
                beibao.setSelected(true);
                quanshua.setVisibility(View.VISIBLE);
                ll_all_liwu_bottom.setVisibility(View.GONE);
                tv_all_jiazhi.setVisibility(View.VISIBLE);
                ll_bottom_zengsong.setVisibility(View.VISIBLE);
                mPosition = -1;
                mId = "";
                resetLiwuSelect();
                zengsong.setEnabled(false);
                // The type must be 1 before showBeibaoList, which returns early for any other
                // type. With mPosition at -1, nothing is checked and page 0 is shown.
                mCurrentGiftType = 1;
                showBeibaoList();
                // Pack mode passes true to resetData, while the other tabs pass false.
                giftNumberWindow.resetData(true);
            }
        });
        // Tapping the blind box title opens the blind box screen.
        manghe_title.setOnClickListener(v -> ActivityUtils.startActivity(BlindBoxActivity.class));
    }

    // Builds the recipients, checks the choice for the current type, then hands off to sendGift.
    // In seat mode the current user's own uid is left out of the uid string but still counted in
    // mc_info. Selecting only yourself therefore leaves the string empty and shows the toast.
    private void send() {
        String uidString;
        String uuid;
        List<McInfo> mc_info = new ArrayList<>();//选中之后的数据
        if (roomMultipleItem == null) {
            List<McInfo> mmcdata_temp = giftUserAdapter.getData();// 麦位上的所有数据
            StringBuffer uuid_data = new StringBuffer();
            for (McInfo mcInfo : mmcdata_temp) {
                if (!TextUtils.isEmpty(mcInfo.getMc_user_info().getHead_pic())) {
                    if (mcInfo.isSelect()) {
                        if (!mcInfo.getMc_user_info().getUid().equals(String.valueOf(UserManager.INSTANCE.getUser().getUid()))) {
                            uuid_data.append(mcInfo.getMc_user_info().getUid() + ",");
                        }
                        mc_info.add(mcInfo);
                    }
                }
            }
            if (TextUtils.isEmpty(uuid_data.toString())) {
                ToastUtil.showToast(context, "请选择要送的麦位或者用户！");
                return;
            }
            uuid = uuid_data.toString();
            // Removes the trailing comma: "3,5," becomes "3,5".
            uidString = uuid.substring(0, uuid.length() - 1);
        } else {
            uidString = roomMultipleItem.getData().getUid();
        }
        switch (mCurrentGiftType) {
            case 0:
                // Stops when the index is past the end of the list, for example after the list was
                // reloaded shorter.
                if (mPosition >= giftListBean.getGift_list().size()) {
                    return;
                }
                sendGift(uidString, false);
                break;
            case 1: {
                if (mPosition == -1) {
                    ToastUtil.showToast(context, "请先选择要送的礼物！");
                    return;
                }
                if (mPosition >= giftListBean.getUser_pack_gift_list().size()) {
                    return;
                }
                UserPackBean packageGift = giftListBean.getUser_pack_gift_list().get(mPosition);
                // "全部" means one entry's whole stock, so it is allowed for only one selected
                // recipient.
                if (mc_info.size() > 1) {
                    if (liwushuliang.getText().toString().equals("全部")) {
                        ToastUtil.showToast(context, "全部送出礼物只能选择一个人！");
                        return;
                    }
                }
                String num = "";
                if (!liwushuliang.getText().toString().equals("全部")) {
                    num = liwushuliang.getText().toString().replace("x", "").trim();
                } else {
                    num = "" + giftListBean.getUser_pack_gift_list().get(mPosition).getNum();
                }
                try {

                    // The requested count must not exceed the entry's stock. For example, "x5"
                    // against a stock of 3 shows the toast, clears the selection and rebuilds the
                    // page. A label that does not parse takes the same path.
                    int sendNum = Integer.parseInt(num);
                    if (sendNum > packageGift.getNum()) {
                        ToastUtil.showToast(context, "当前背包礼物数量不够！");
                        mPosition = -1;
                        showBeibaoList();
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "当前背包礼物数量不够！");
                    mPosition = -1;
                    showBeibaoList();
                    return;
                }
                sendGift(uidString, true);
                break;
            }
            case 2:
                if (mPosition >= giftListBean.getBlind_box_list().size()) {
                    return;
                }
                sendGift(uidString, false);
                break;
            case 4:
                if (mPosition >= giftListBean.getNobility_box_list().size()) {
                    return;
                }
                sendGift(uidString, false);
                break;
            case 5:
                if (mPosition >= giftListBean.getLike_box_list().size()) {
                    return;
                }
                sendGift(uidString, false);
                break;
            default:
                break;
        }
    }

    // Sends the whole pack to the given uid string in the activity's room.
    private void sendGiftAll(String uid) {
        context.viewModel.send_all_pack_gift(context.getRid(), uid);
    }


    // The quantity is parsed as in the other paths. "全部" fills num only for pack sends, and for
    // other types it stays "". The last argument marks the source: "2" for pack, "1" otherwise.
    private void sendGift(String tojids, boolean isPackage) {
        String num = "";
        if (!liwushuliang.getText().toString().equals("全部")) {
            num = liwushuliang.getText().toString().replace("x", "").trim();
        } else {
            if (isPackage) {
                num = "" + giftListBean.getUser_pack_gift_list().get(mPosition).getNum();
            }
        }
        context.viewModel.send_gift(mId, context.getRid(), tojids, num, isPackage ? "2" : "1");
        ((RoomViewModel) context.viewModel).getMoneyBean();
    }

    // Clears only two of the tab labels. Each tab handler then sets all three explicitly.
    private void resetLiwuSelect() {
        liwu.setSelected(false);
        beibao.setSelected(false);
    }

    @Override
    public void onItemChecked(GiftsBean giftName, int pos) {
        mPosition = pos;
        mId = giftName.getGid();
        zengsong.setEnabled(true);
        if (giftName.is_blind_box() == 1) {
            Log.d("Xing", "onItemChecked: " + giftName);
            manghe_title.setVisibility(View.VISIBLE);
            //按礼物id获取当前盲盒礼物信息
            context.viewModel.get_cate_blind_box_gift_by_gid(giftName.getGid());
        } else manghe_title.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemGiveView(GiftsBean giftName, int num) {
        liwushuliang.setText("" + num);
        send();
    }

    @Override
    public void onItemChecked(UserPackBean giftName, int pos) {
        mPosition = pos;
        showBeibaoList();
        mId = giftName.getGid();
        zengsong.setEnabled(true);
    }


}
