/*
 * Shows a bottom-anchored gift-wheel dialog with two tabs, each backed by its own wheel and its
 * own prize pool from datass (getOne for tab 0, getTwo for tab 1). Two background threads load the
 * prize images, build each wheel's config and apply it on the UI thread. The open button, the
 * "again" button and the wheel's rotateBefore callback all call open(), which asks roomViewModel
 * for a result. The openBoxBean observer then spins the current wheel to the best prize, or fills
 * the result grid directly if the result panel is already showing. After a spin ends, the result
 * panel appears, and a win priced 2000 or more also gets a large overlay and a vibration.
 */
package com.jallabex.module_live.ui.baoxiang6;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.util.MediaPlayerUtil;
import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BXAdapter6;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.model.BoxZPListBean;
import com.jallabex.module_live.model.OpenBoxBean;
import com.jallabex.module_live.model.OpenGiftBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.jallabex.module_live.ui.room.ShownObservers;
import com.jallabex.module_live.view.wheelsruflibrary.listener.RotateListener;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView2;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView3;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class BaoXiangPopWindow6 extends Dialog {
    View ll_jieguo2, v_bg, v_close;
    ImageView ivBigLiWu, iv_zailaiyici, iv, iv_sound, iv_tab_icon, iv_more;
    View close;
    ImageView v_shuoming, v_jiangchi, v_jilu, v_shouqi;
    TextView tvOPen, tv_yue, tv_text_num, tv_text11, tv_text22, tv_text33, tv_total_price,tv_daliwu, tv_daliwu_price;
    WheelSurfView3 wheelSurfView1;
    /**
     * Latest result, assigned by the openBoxBean observer. It is null until the first result
     * arrives, and both wheel1's rotateEnd and showBig read it.
     */
    OpenBoxBean openBoxBean;
    WheelSurfView2 wheelSurfView2;

    CommonTabLayout tab_layout;
    ArrayList<String> titleRes = new ArrayList<>();
    ArrayList<CustomTabEntity> dataTab = new ArrayList<>();

    RecyclerView rvView;
    /**
     * Number of opens per request: 1, 10 or 30, set by the three type buttons and sent as a string
     * by open().
     */
    private int num = 1;
    /**
     * Only flipped by the sound icon; nothing else in this class reads it.
     */
    boolean sound = true;
    private final RoomViewModel roomViewModel;
    LinearLayout ivKaiXin, ll_type1, ll_type2, ll_type3, ll_jieguo;

    public BaoXiangPopWindow6(Context context, RoomViewModel roomViewModel, BoxZPListBean datass) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.datass = datass;
        // The constructor casts the context, so the dialog can only be built from an
        // AdminRoomActivity. That activity supplies getRid(), runOnUiThread and the LifecycleOwner
        // for both observers.
        this.context = (AdminRoomActivity) context;
    }

    private final AdminRoomActivity context;
    BoxZPListBean datass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang6_1);
        // A fresh LiveData replaces the view model's one before it is observed below. A LiveData
        // hands its current value to a new observer, so reusing the old one could replay an
        // earlier dialog's result and start a spin at once.
        roomViewModel.setOpenBoxBean(new MutableLiveData<>());
        setWidows();
        v_close = findViewById(R.id.v_close);
        ll_jieguo2 = findViewById(R.id.ll_jieguo2);
        ivBigLiWu = findViewById(R.id.ivBigLiWu);
        tvOPen = findViewById(R.id.tvOPen);
        wheelSurfView1 = findViewById(R.id.wheelSurfView1);
        wheelSurfView2 = findViewById(R.id.wheelSurfView2);
        iv = findViewById(R.id.iv);
        tv_yue = findViewById(R.id.tv_yue);
        tv_text_num = findViewById(R.id.tv_text_num);
        tv_total_price = findViewById(R.id.tv_total_price);
        tab_layout = findViewById(R.id.tab_layout);
        ll_type1 = findViewById(R.id.ll_type1);
        ll_type2 = findViewById(R.id.ll_type2);
        ll_type3 = findViewById(R.id.ll_type3);
        ll_jieguo = findViewById(R.id.ll_jieguo);
        v_bg = findViewById(R.id.v_bg);
        v_shouqi = findViewById(R.id.v_shouqi);
        v_shuoming = findViewById(R.id.v_shuoming);
        v_jiangchi = findViewById(R.id.v_jiangchi);
        v_jilu = findViewById(R.id.v_jilu);
        rvView = findViewById(R.id.rv_view);
        iv_zailaiyici = findViewById(R.id.iv_zailaiyici);
        tv_text11 = findViewById(R.id.tv_text11);
        tv_text22 = findViewById(R.id.tv_text22);
        tv_text33 = findViewById(R.id.tv_text33);
        close = findViewById(R.id.close);
        iv_sound = findViewById(R.id.iv_sound);
        tv_daliwu = findViewById(R.id.tv_daliwu);
        tv_daliwu_price = findViewById(R.id.tv_daliwu_price);
        iv_tab_icon = findViewById(R.id.iv_tab_icon);
        iv_more = findViewById(R.id.iv_more);

        // The icon image is never changed here, and the flag is only toggled.
        iv_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sound) {//关闭声音
                    sound = false;
                } else {//打开声音
                    sound = true;
                }
            }
        });

        close.setOnClickListener(v -> dismiss());
        ll_jieguo2.setOnClickListener(v -> dismiss());
        v_close.setOnClickListener(v -> dismiss());
        tvOPen.setOnClickListener(v -> open());
        ll_jieguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_jieguo.setVisibility(View.GONE);
            }
        });
        // Hiding the result panel first matters: the observer checks that panel's visibility and
        // only spins the wheel when it is GONE.
        iv_zailaiyici.setOnClickListener(v -> {
            ll_jieguo.setVisibility(View.GONE);
            open();
        });

        // Each button sets the count and restyles all three buttons.
        ll_type1.setOnClickListener(v -> {
            num = 1;
            setNumImgText();
        });
        ll_type2.setOnClickListener(v -> {
            num = 10;
            setNumImgText();
        });
        ll_type3.setOnClickListener(v -> {
            num = 30;
            setNumImgText();
        });
        // Two tabs whose icon getters return 0, so the tabs show titles only.
        titleRes.add("TAB1");
        titleRes.add("TAB2");
        for (int i = 0; i < titleRes.size(); i++) {
            int index = i;
            CustomTabEntity entity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleRes.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            dataTab.add(entity);
        }
        tab_layout.setTabData(dataTab);
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setNumImgText reads getCurrentTab, which already reports the new tab here, so
                // the per-open price line switches to the new tab's price for the same count.
                setNumImgText();
                // Tab 0 uses the getDrill_price keys (1, 2, 3) and tab 1 uses the getDial_price
                // keys (11, 22, 33), matching the two branches of getConfigPrice.
                if (position == 0) {
                    wheelSurfView1.setVisibility(View.VISIBLE);
                    wheelSurfView2.setVisibility(View.GONE);
                    v_bg.setBackgroundResource(R.mipmap.baoxiang_bg6_1);
                    tv_text11.setText("" + getConfigPrice(1));
                    tv_text22.setText("" + getConfigPrice(2));
                    tv_text33.setText("" + getConfigPrice(3));
                    iv_tab_icon.setImageResource(R.mipmap.baoxaing6_tab1);
                    iv_more.setImageResource(R.mipmap.baoxiang6_more1);

                }
                if (position == 1) {
                    wheelSurfView1.setVisibility(View.GONE);
                    wheelSurfView2.setVisibility(View.VISIBLE);
                    v_bg.setBackgroundResource(R.mipmap.baoxiang_bg6_2);
                    tv_text11.setText("" + getConfigPrice(11));
                    tv_text22.setText("" + getConfigPrice(22));
                    tv_text33.setText("" + getConfigPrice(33));
                    iv_tab_icon.setImageResource(R.mipmap.baoxaing6_tab2);
                    iv_more.setImageResource(R.mipmap.baoxiang6_more2);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        iv_more.setOnClickListener(v -> {
            // The box type string is the tab index plus 3: "3" for tab 0 and "4" for tab 1. The
            // same value goes to open() and to every dialog opened from this menu.
            BaoxiangPopWindow6More more = new BaoxiangPopWindow6More(context, "" + (tab_layout.getCurrentTab() + 3));
            more.getmMenuView().findViewById(R.id.v_shuoming).setOnClickListener(v1 -> {
                new GuiZhePopWindow6(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 3)).show();
                more.dismiss();
            });
            more.getmMenuView().findViewById(R.id.v_jilu).setOnClickListener(v2 -> {
                new JiLuPopWindow6(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 3)).show();
                more.dismiss();
            });
            more.getmMenuView().findViewById(R.id.v_bangdan).setOnClickListener(v3 -> {
                new SQBPopWindow6(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 3)).show();
                more.dismiss();
            });
            more.getmMenuView().findViewById(R.id.v_jiangchi).setOnClickListener(v4 -> {
                new JiangChiPopWindow6(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 3)).show();
                more.dismiss();
            });
            more.showAsDropDown(iv_more);
        });

        // Copies the won gifts into aniList and the total into allPrice, so wheel2's rotateEnd can
        // show them after the delay.
        observers.add(roomViewModel.getOpenBoxBean(), openBoxBean -> {
            // A result already handled is delivered again when the observer is re-attached.
            if (openBoxBean == this.openBoxBean) return;
            this.openBoxBean = openBoxBean;
            aniList.clear();
            aniList.addAll(openBoxBean.getWin_gift_list());
            allPrice = "";
            allPrice = "" + (openBoxBean.getUser_win_gift_total_value());
            // If the result panel is GONE, the wheel spins and shows the result later. If the
            // panel is visible, the grid is refilled directly without a spin.
            if (ll_jieguo.getVisibility() == View.GONE) {//寻找礼物id
                // Keeps the first gift with the strictly highest price. With prices "10", "50",
                // "50" it picks the second gift. If the list is empty, gid stays "". Every price
                // must parse as a float, or parseFloat throws out of the observer.
                float maxPrice = 0;
                String gid = "";
                for (int i = 0; i < aniList.size(); i++) {
                    if (Float.parseFloat(aniList.get(i).getGift_price()) > maxPrice) {
                        maxPrice = Float.parseFloat(aniList.get(i).getGift_price());
                        gid = aniList.get(i).getGid();
                    }
                }
                List<BoxJiangChiBean> list;
                if (tab_layout.getCurrentTab() == 0) {
                    list = datass.getOne();
                } else {
                    list = datass.getTwo();
                }
                // Finds that gift's slot in the current tab's pool by gid. If nothing matches,
                // including the gid "" case, index stays 0.
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getGid().equals(gid)) {
                        index = i;
                        break;
                    }
                }
                if (tab_layout.getCurrentTab() == 0) {
                    // The pool position is passed plus one. A best gift at pool index 2 gives
                    // startRotate(3), and no match gives startRotate(1).
                    wheelSurfView1.startRotate(index + 1);
                } else {
                    wheelSurfView2.startRotate(index + 1);
                }
            } else {//显示详细数据
                // The grid is rebuilt with a new adapter and a 3-column GridLayoutManager each
                // time, fed from aniList.
                ll_jieguo.setVisibility(View.VISIBLE);
                tv_total_price.setText("礼物总价值：" + allPrice);
                BXAdapter6 adapter = new BXAdapter6();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                rvView.setLayoutManager(gridLayoutManager);
                rvView.setAdapter(adapter);
                adapter.setNewData(aniList);
            }
            // Refreshes the balance after every result. The moneyBean observer below writes it
            // into tv_yue.
            roomViewModel.getMoneyData();
        });
        // Requests the balance once at creation, before the observer is attached. The observer
        // still gets the value whenever it lands, because LiveData delivers the latest value.
        roomViewModel.getMoneyData();
        observers.add(roomViewModel.getMoneyBean(), moneyBean -> {
            tv_yue.setText("余额： " + moneyBean.getIntegral());
        });
        tv_text_num.setText(getConfigPrice(1) + "金币/次，连开几率更高");
        tv_text11.setText("" + getConfigPrice(1));
        tv_text22.setText("" + getConfigPrice(2));
        tv_text33.setText("" + getConfigPrice(3));
        v_bg.setBackgroundResource(R.mipmap.baoxiang_bg6_1);
        // Each wheel loads its images on its own thread because loadImageSync blocks. Only
        // setConfig itself is moved back to the UI thread.
        new Thread(() -> loadImage1(datass.getOne())).start();
        new Thread(() -> loadImage2(datass.getTwo())).start();
    }

    private final ShownObservers observers = new ShownObservers();

    @Override
    protected void onStart() {
        super.onStart();
        observers.attach(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        observers.detach();
    }

    private void open() {
        // Sends the count, the room id and the box type (tab index plus 3). The result comes back
        // through the openBoxBean LiveData observed in onCreate.
        roomViewModel.open_box("" + num, context.getRid(), "" + (tab_layout.getCurrentTab() + 3));
    }

    private void setWidows() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width, bottom gravity. Touching outside cancels, and a cancel ends in the
        // overridden dismiss below.
        params.width = QMUIDisplayHelper.getScreenWidth(context);
        params.alpha = 1.0f;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Closing peels off layers: first the big-prize overlay, then the result panel. Only when
        // both are hidden is the media player released and the dialog actually closed. The close
        // buttons, the overlay tap and an outside touch all go through this.
        if (ll_jieguo2.getVisibility() == View.VISIBLE) {
            ll_jieguo2.setVisibility(View.GONE);
        } else if (ll_jieguo.getVisibility() == View.VISIBLE) {
            ll_jieguo.setVisibility(View.GONE);
        } else {
            MediaPlayerUtil.INSTANCE.release();
            super.dismiss();

        }
    }

    /**
     * Derives the price per option from the global config. With getDrill_price 20, keys 1, 2 and 3
     * give 20, 200 and 600. Keys 11, 22 and 33 do the same with getDial_price, and any other key
     * gives 0.
     */
    private int getConfigPrice(int index) {
        switch (index) {
            case 1:
                return App.Companion.getConfigBean().getDrill_price();
            case 2:
                return App.Companion.getConfigBean().getDrill_price() * 10;
            case 3:
                return App.Companion.getConfigBean().getDrill_price() * 30;
            case 11:
                return App.Companion.getConfigBean().getDial_price();
            case 22:
                return App.Companion.getConfigBean().getDial_price() * 10;
            case 33:
                return App.Companion.getConfigBean().getDial_price() * 30;
            default:
                return 0;
        }
    }

    /**
     * Sets the price line for the current count and tab and gives the selected button its
     * highlighted background. A tab index other than 0 or 1, or a count other than 1, 10 or 30,
     * leaves everything unchanged.
     */
    private void setNumImgText() {
        if (num == 1) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(1) + "金币/次，连开几率更高");

                ll_type1.setBackgroundResource(R.mipmap.za_dan_6);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_60_60);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600_600);

            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(11) + "金币/次，连开几率更高");
                ll_type1.setBackgroundResource(R.mipmap.za_dan_66);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_60_60);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600_600);

            }
        } else if (num == 10) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(2) + "金币/次，连开几率更高");
                ll_type1.setBackgroundResource(R.mipmap.za_dan_6_6);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_60);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600_600);

            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(22) + "金币/次，连开几率更高");
                ll_type1.setBackgroundResource(R.mipmap.za_dan_6_6);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_6060);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600_600);
            }
        } else if (num == 30) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(3) + "金币/次，连开几率更高");
                ll_type1.setBackgroundResource(R.mipmap.za_dan_6_6);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_60_60);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600);
            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(33) + "金币/次，连开几率更高");
                ll_type1.setBackgroundResource(R.mipmap.za_dan_6_6);
                ll_type2.setBackgroundResource(R.mipmap.za_dan_60_60);
                ll_type3.setBackgroundResource(R.mipmap.za_dan_600600);
            }
        }
    }

    private void loadImage1(List<BoxJiangChiBean> list) {
        Integer[] colors = new Integer[]{Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000")};
        List<String> logText = new ArrayList<>();
        List<Integer> logColor = new ArrayList<>();
        List<Bitmap> aBitmap = new ArrayList<>();
        Log.d("AAAAAAAAAAAA", "开始加载图片");
        // Builds three parallel lists in pool order: price label, color and bitmap. Sector i of
        // the wheel therefore matches pool index i, which the observer's startRotate index relies
        // on.
        for (int i = 0; i < list.size(); i++) {
            // Bitmaps are cached in ImageLoader's memory cache under the gid. A missing entry is
            // fetched synchronously at a 50x50 target size and then stored under that gid.
            Bitmap bitmap1 = ImageLoader.getInstance().getMemoryCache().get("" + list.get(i).getGid());
            if (bitmap1 == null || bitmap1.equals("")) {
                bitmap1 = ImageLoader.getInstance().loadImageSync(list.get(i).getBase_image(), new ImageSize(50, 50));
            }
            // If an image still cannot be loaded, an empty bitmap of the same size takes its
            // sector, so sectors stay aligned with the pool. The empty bitmap is not cached.
            if (bitmap1 == null) {
                logText.add(list.get(i).getGift_price());
                logColor.add(colors[(i % 8)]);
                aBitmap.add(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
                continue;
            }
            logText.add(list.get(i).getGift_price());
            // i % 8 means only the first eight of the twelve identical entries are ever used.
            logColor.add(colors[(i % 8)]);
            ImageLoader.getInstance().getMemoryCache().put("" + list.get(i).getGid(), bitmap1);
            aBitmap.add(bitmap1);
        }
        Log.d("AAAAAAAAAAAA", "结束加载图片");
        // The bitmaps from WheelSurfView.rotateBitmaps, not the raw ones, are handed to setmIcons.
        List<Bitmap> bitmapList = WheelSurfView.rotateBitmaps(aBitmap);

        WheelSurfView3.Builder builder = new WheelSurfView3.Builder()
                .setmColors(logColor.toArray(new Integer[logColor.size()]))
                .setmDeses(logText.toArray(new String[logText.size()]))
                .setmTextColor(Color.parseColor("#ffffff"))
                .setmIcons(bitmapList)
                .setmType(1)
                .setmTextSize(32)
                .setmHuanImgRes(R.mipmap.zhuanpan_bg1);
        if (tab_layout.getCurrentTab() == 0) {
            builder
                    .setmGoImgRes(R.mipmap.node1);
        } else {
            builder
                    .setmGoImgRes(R.mipmap.node1);
        }
        WheelSurfView3.Builder build = builder

                .setmTypeNum(logText.size())
                .build();
        // setConfig touches the view, so it is posted to the UI thread. The builder is already
        // complete at this point.
        context.runOnUiThread(() -> {
            wheelSurfView1.setConfig(build);

        });
        // When the spin ends, the result panel appears one second later, showing user_money as the
        // balance and openBoxBean's gift list. showBig may then add the big-prize overlay.
        wheelSurfView1.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void rotateEnd(int position, String des) {
                new Handler().postDelayed(() -> {
                    ll_jieguo.setVisibility(View.VISIBLE);
                    tv_yue.setText("余额： " + openBoxBean.getUser_money());
                    tv_total_price.setText("礼物总价值：" + openBoxBean.getUser_win_gift_total_value());
                    BXAdapter6 adapter = new BXAdapter6();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    rvView.setLayoutManager(gridLayoutManager);
                    rvView.setAdapter(adapter);
                    adapter.setNewData(openBoxBean.getWin_gift_list());
                    showBig();
                }, 1000);

            }

            @Override
            public void rotateBefore(ImageView goImg) {
                // Starting the wheel from its own go button sends the same request as tvOPen. The
                // spin then comes from the observer's startRotate call.
                open();
            }
        });
    }

    private void loadImage2(List<BoxJiangChiBean> list) {
        Integer[] colors = new Integer[]{Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000")};
        List<String> logText = new ArrayList<>();
        List<Integer> logColor = new ArrayList<>();
        List<Bitmap> aBitmap = new ArrayList<>();
        Log.d("AAAAAAAAAAAA", "开始加载图片");
        for (int i = 0; i < list.size(); i++) {
            // Each item has its own try/catch, so an exception skips only that item. Price and
            // bitmap are added after every throwing call, so the lists stay aligned, but the wheel
            // then has fewer sectors than the pool.
            try {
                Bitmap bitmap1 = ImageLoader.getInstance().getMemoryCache().get("" + list.get(i).getGid());
                if (bitmap1 == null || bitmap1.equals("")) {
                    bitmap1 = ImageLoader.getInstance().loadImageSync(list.get(i).getBase_image(), new ImageSize(50, 50));
                }
                if (bitmap1 == null) {
                    logText.add(list.get(i).getGift_price());
                    logColor.add(colors[(i % 8)]);
                    aBitmap.add(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
                    continue;
                }
                logText.add(list.get(i).getGift_price());
                logColor.add(colors[(i % 8)]);
                ImageLoader.getInstance().getMemoryCache().put("" + list.get(i).getGid(), bitmap1);
                aBitmap.add(bitmap1);
            } catch (Exception ignore) {

            }
        }

        Log.d("AAAAAAAAAAAA", "结束加载图片");
        List<Bitmap> bitmapList = WheelSurfView2.rotateBitmaps(aBitmap);
        // setmTypeNum uses the number of items actually loaded, so sector count and labels always
        // agree.
        WheelSurfView2.Builder builder = new WheelSurfView2.Builder()
                .setmColors(logColor.toArray(new Integer[logColor.size()]))
                .setmDeses(logText.toArray(new String[logText.size()]))
                .setmTextColor(Color.parseColor("#ffffff"))
                .setmIcons(bitmapList)
                .setmType(1)
                .setmTextSize(32)
                .setmHuanImgRes(R.mipmap.zhuanpan_bg2)
                .setmGoImgRes(R.mipmap.node1)
                .setmTypeNum(logText.size())
                .build();
        context.runOnUiThread(() -> {
            wheelSurfView2.setConfig(builder);
            // Tab 0 is selected at start, so the second wheel is hidden right after it is
            // configured.
            wheelSurfView2.setVisibility(View.GONE);
        });
        wheelSurfView2.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void rotateEnd(int position, String des) {
                new Handler().postDelayed(() -> {
                    ll_jieguo.setVisibility(View.VISIBLE);
                    // Unlike wheel1, this uses the copies the observer made in allPrice and
                    // aniList and does not update the balance text.
                    tv_total_price.setText("礼物总价值：" + allPrice);
                    BXAdapter6 adapter = new BXAdapter6();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    rvView.setLayoutManager(gridLayoutManager);
                    rvView.setAdapter(adapter);
                    adapter.setNewData(aniList);
                    showBig();
                }, 1000);
            }

            @Override
            public void rotateBefore(ImageView goImg) {
                open();
            }
        });


    }

    /**
     * Owned by the dialog, cleared and refilled on every result, and passed to the result grid's
     * adapter.
     */
    ArrayList<OpenGiftBean> aniList = new ArrayList<>();
    /**
     * Total value as text. It is overwritten on each result and shown in both result paths.
     */
    String allPrice = "";
    private final long times_click = 0L;

    private void showBig() {
        int index = -1;
        // Picks the most expensive gift priced at least 2000. Ties keep the earlier one, and a
        // price that fails to parse is skipped. With prices 1500, 2500, 3000 the index becomes 2;
        // with 1500 alone it stays -1.
        for (int i = 0; i < openBoxBean.getWin_gift_list().size(); i++) {
            try {
                if (Float.parseFloat(openBoxBean.getWin_gift_list().get(i).getGift_price()) >= 2000) {
                    if (index == -1 || (Float.parseFloat(openBoxBean.getWin_gift_list().get(i).getGift_price()) > Float.parseFloat(openBoxBean.getWin_gift_list().get(index).getGift_price()))) {
                        index = i;
                    }
                }
            } catch (Exception ignore) {

            }
        }
        // The overlay shows the gift's image (loaded through Glide), its name and its price. A tap
        // on the overlay goes through dismiss, which hides only this layer.
        if (index != -1) {
            ll_jieguo2.setVisibility(View.VISIBLE);
            Glide.with(context).load(openBoxBean.getWin_gift_list().get(index).getBase_image()).into(ivBigLiWu);
            tv_daliwu.setText(openBoxBean.getWin_gift_list().get(index).getGift_name());
            tv_daliwu_price.setText(openBoxBean.getWin_gift_list().get(index).getGift_price());
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 1000 ms. A failure getting or using the vibrator is only printed,
                // so the overlay still shows.
                vibrator.vibrate(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
