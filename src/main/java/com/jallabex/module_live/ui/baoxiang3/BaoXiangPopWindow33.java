/*
 * Shows a bottom-anchored dialog where the user picks a draw count (1, 10 or 30) and one of two
 * tabs, asks RoomViewModel to open boxes, then either spins a prize wheel or shows the winnings
 * grid at once. onCreate binds the views and registers LiveData observers against the hosting
 * AdminRoomActivity. open() raises a one-shot flag and calls open_box; the result arrives through
 * the getOpenBoxBean observer, which refreshes balances, copies the winnings into aniList and
 * picks the wheel sector to stop on. The wheel is built on a background thread by loadImage1 from
 * datass, and its rotateEnd callback fills the grid and calls showBig. dismiss() hides the result
 * overlays one at a time before it closes the dialog.
 */
package com.jallabex.module_live.ui.baoxiang3;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.ui.X5WebViewActivity;
import com.jallabex.lib_base.util.MediaPlayerUtil;
import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BXAdapter3;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.model.OpenBoxBean;
import com.jallabex.module_live.model.OpenGiftBean;
import com.jallabex.module_live.ui.more.BuyShopDialog;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.jallabex.module_live.ui.room.ShownObservers;
import com.jallabex.module_live.view.wheelsruflibrary.listener.RotateListener;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class BaoXiangPopWindow33 extends Dialog {

    /**
     * Tab titles; each CustomTabEntity built in onCreate reads its title from here by its captured
     * index.
     */
    ArrayList<String> titleRes = new ArrayList<>();
    ArrayList<CustomTabEntity> dataTab = new ArrayList<>();

    private RoomViewModel roomViewModel;
    View v_bg, llTiaoGuo, close;
    TextView tv_yue, tv_yue2, tv_yue3, tv_total_price,
            tv_text_num, tv_text11, tv_text22, tv_text33;
    ImageView v_shouqi, v_shuoming, v_jiangchi, ivBigLiWu,
            v_jilu, iv_more, iv_zailaiyici;
    LinearLayout ll_type1, ll_type2, ll_type3, ll_jieguo2,
            ll_jieguo;
    /**
     * Latest opening result, set by the result observer and read by showBig when the wheel stops.
     */
    OpenBoxBean openBoxBean;
    /**
     * Selected draw count, always 1, 10 or 30, passed to open_box and BuyShopDialog; the result
     * observer declares a local num that hides this field.
     */
    private int num = 1;
    CheckBox cb_check;
    RecyclerView rvView;
    /**
     * One-shot flag raised by open() and cleared by the getBean observer, so each open request
     * shows at most one BuyShopDialog and other emissions of that LiveData are ignored.
     */
    boolean observer = false;
    TextView tv_open;
    WheelSurfView wheelSurfView1;
    CommonTabLayout tab_layout;
    ArrayList<BoxJiangChiBean> datass;
    /**
     * Toggled from the more menu; read when each result arrives to decide whether the opening
     * music plays.
     */
    boolean sound = true;

    private long times_click = 0;
    /**
     * Gifts won in the latest result; refilled by the result observer and handed to every grid
     * adapter created afterwards.
     */
    ArrayList<OpenGiftBean> aniList = new ArrayList<>();
    String allPrice = "";
    private AdminRoomActivity context;
    /**
     * Observers registered in onCreate; attached while the dialog is shown and removed when it stops.
     */
    private final ShownObservers observers = new ShownObservers();

    /**
     * The context is cast to AdminRoomActivity, so passing any other Context throws
     * ClassCastException; the activity is also the LifecycleOwner for all observers below.
     */
    public BaoXiangPopWindow33(Context context, RoomViewModel roomViewModel, ArrayList<BoxJiangChiBean> datass) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.datass = datass;
        this.context = (AdminRoomActivity) context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang3_1);
        // Runs before the observers below are attached, so the getOpenBoxBean observer is
        // registered on the newly installed LiveData rather than an earlier one.
        roomViewModel.setOpenBoxBean(new MutableLiveData<>());
        // Window attributes are set after setContentView so they apply to the inflated dialog
        // window.
        setWidows();
        cb_check = findViewById(R.id.cb_check);
        llTiaoGuo = findViewById(R.id.llTiaoGuo);
        wheelSurfView1 = findViewById(R.id.wheelSurfView1);
        tv_yue = findViewById(R.id.tv_yue);
        tv_yue2 = findViewById(R.id.tv_yue2);
        tv_yue3 = findViewById(R.id.tv_yue3);
        tv_text_num = findViewById(R.id.tv_text_num);
        tv_total_price = findViewById(R.id.tv_total_price);
        tab_layout = findViewById(R.id.tab_layout);
        ll_type1 = findViewById(R.id.ll_type1);
        ll_type2 = findViewById(R.id.ll_type2);
        ll_type3 = findViewById(R.id.ll_type3);
        iv_more = findViewById(R.id.iv_more);
        tv_text11 = findViewById(R.id.tv_text11);
        tv_text22 = findViewById(R.id.tv_text22);
        tv_text33 = findViewById(R.id.tv_text33);
        ll_jieguo2 = findViewById(R.id.ll_jieguo2);
        ll_jieguo = findViewById(R.id.ll_jieguo);
        v_bg = findViewById(R.id.v_bg);
        v_shouqi = findViewById(R.id.v_shouqi);
        v_shuoming = findViewById(R.id.v_shuoming);
        v_jiangchi = findViewById(R.id.v_jiangchi);
        v_jilu = findViewById(R.id.v_jilu);
        rvView = findViewById(R.id.rv_view);
        ivBigLiWu = findViewById(R.id.ivBigLiWu);
        iv_zailaiyici = findViewById(R.id.iv_zailaiyici);
        tv_open = findViewById(R.id.tv_open);
        // Tapping anywhere on the row flips the checkbox, so the whole row works as the
        // skip-animation switch read by the result observer.
        llTiaoGuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_check.setChecked(!cb_check.isChecked());
            }
        });
        close = findViewById(R.id.close);
        // Goes through the overridden dismiss(), so with a result panel showing the first tap only
        // hides that panel.
        close.setOnClickListener(v -> dismiss());
        // dismiss() here hides only the topmost visible result layer, or closes the dialog when
        // none is showing, and then the same num and tab are requested again.
        iv_zailaiyici.setOnClickListener(v -> {
            dismiss();
            open();
        });
        // Each count button stores the count and then redraws the price label and the selected
        // backgrounds.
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
        ll_jieguo2.setOnClickListener(v -> {
            ll_jieguo2.setVisibility(View.GONE);
        });
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        ll_jieguo.setOnClickListener(v -> {
        });

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });


        // Two tabs; the selected index plus 21 becomes the type string, so tab 0 sends "21" and
        // tab 1 sends "22".
        titleRes.add("TAB1");
        titleRes.add("TAB2");
        for (int i = 0; i < titleRes.size(); i++) {
            int finalI = i;
            CustomTabEntity customTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleRes.get(finalI);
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
            dataTab.add(customTabEntity);
        }
        tab_layout.setTabData(dataTab);
        // Switching tabs reprices the label for the current num using that tab's price set.
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setNumImgText();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The menu popup is rebuilt on every tap, so its sound label always reflects the current
        // sound flag.
        iv_more.setOnClickListener(v -> {
            BaoxiangPopWindow333 pop = new BaoxiangPopWindow333(context);
            TextView ivSong = (TextView) pop.getmMenuView().findViewById(R.id.iv_song);
            if (sound) {
                ivSong.setText("音效-开");
            } else {
                ivSong.setText("音效-关");
            }
            pop.getmMenuView().findViewById(R.id.v_shuoming).setOnClickListener(v1 -> {
                // The rules popup receives the same tab index plus 21 type string that open()
                // sends.
                GuiZhePopWindow3 pops = new GuiZhePopWindow3(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 21));
                pops.show();
                pop.dismiss();
            });
            pop.getmMenuView().findViewById(R.id.v_jilu).setOnClickListener(v1 -> {
                JiLuPopWindow3 pops = new JiLuPopWindow3(context, roomViewModel);
                pops.show();
                pop.dismiss();
            });
            pop.getmMenuView().findViewById(R.id.v_bangdan).setOnClickListener(v1 -> {
                SQBPopWindow3 pops = new SQBPopWindow3(context, roomViewModel);
                pops.show();
                pop.dismiss();
            });
            pop.getmMenuView().findViewById(R.id.v_jiangchi).setOnClickListener(v1 -> {
                JiangChiPopWindow3 pops = new JiangChiPopWindow3(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 21));
                pops.show();
                pop.dismiss();
            });
            // Flipping sound only affects results that arrive later; music already playing is not
            // stopped here.
            pop.getmMenuView().findViewById(R.id.iv_song).setOnClickListener(v1 -> {
                sound = !sound;
                pop.dismiss();
            });
            pop.showAsDropDown(iv_more, 0, 0);
        });
        // Acts only after open() raised the flag, then offers BuyShopDialog with the current draw
        // count.
        observers.add(roomViewModel.getBean(), bean -> {
            if (observer) {
                observer = false;
                BuyShopDialog dialog = new BuyShopDialog(context, context.viewModel, bean, num, 1);
                dialog.show();
            }
        });
        // Result handler: refreshes the three balance labels, stores the bean, and copies its
        // winnings into aniList before deciding how to present them.
        observers.add(roomViewModel.getOpenBoxBean(), bean -> {
            // A result already handled is delivered again when the observer is re-attached.
            if (bean == openBoxBean) return;
            tv_yue.setText(bean.getUser_money() + "");
            tv_yue2.setText(bean.getOpen_box_money() + "");
            tv_yue3.setText(bean.getUser_pack_gift_total_price() + "");
            tv_total_price.setText("礼物总价值：" + bean.getUser_win_gift_total_value());
            this.openBoxBean = bean;
            allPrice = "";
            aniList.clear();
            aniList.addAll(bean.getWin_gift_list());
            allPrice = bean.getUser_win_gift_total_value() + "";

            times_click = System.currentTimeMillis();
            // With no result panel showing, the highest-priced gift is found. Example: prices
            // "10", "520", "88" give maxPrice 520 and its gid as targetId. A price that is not a
            // number makes Float.parseFloat throw here.
            if (ll_jieguo.getVisibility() == View.GONE) {
                float maxPrice = 0;
                String targetId = "";
                for (int i = 0; i < aniList.size(); i++) {
                    if (Float.parseFloat(aniList.get(i).getGift_price()) > maxPrice) {
                        maxPrice = Float.parseFloat(aniList.get(i).getGift_price());
                        targetId = aniList.get(i).getGid();
                    }
                }
                // Looks up the wheel sector holding that gift; if none matches, num stays 0. The
                // wheel gets a 1-based position, so a match at index 3 spins to 4 and no match
                // spins to 1.
                int num = 0;
                for (int i = 0; i < datass.size(); i++) {
                    if (datass.get(i).getGid().equals(targetId)) {
                        num = i;
                        break;
                    }
                }
                // The player is released and re-initialised each time so a new result restarts the
                // music from the beginning.
                if (sound) {
                    MediaPlayerUtil.INSTANCE.release();
                    MediaPlayerUtil.INSTANCE.initMedia(context, R.raw.open_box_music);
                    MediaPlayerUtil.INSTANCE.prepare();
                    MediaPlayerUtil.INSTANCE.playMedia();
                }
                // Checked means skip the wheel and show the grid straight away.
                if (cb_check.isChecked()) {
                    //跳过转盘动画，直接显示结果
                    ll_jieguo.setVisibility(View.VISIBLE);
                    tv_total_price.setText("礼物总价值：" + allPrice);
                    BXAdapter3 adapter = new BXAdapter3();
                    GridLayoutManager manager = new GridLayoutManager(context, 4);
                    rvView.setLayoutManager(manager);
                    rvView.setAdapter(adapter);
                    adapter.setNewData(aniList);
                } else {
                    // While spinning, the open button and outside-touch cancelling are disabled;
                    // rotateEnd turns both back on.
                    tv_open.setEnabled(false);
                    setCanceledOnTouchOutside(false
                    );
                    if (num == 0) {
                        wheelSurfView1.startRotate(num + 1);
                    } else {
                        wheelSurfView1.startRotate(num + 1);
                    }
                }
            } else {
                // Reached when the result panel is already visible, for example when the again
                // button only hid the large-prize overlay: the grid is refreshed without spinning.
                ll_jieguo.setVisibility(View.VISIBLE);
                tv_total_price.setText("礼物总价值：" + allPrice);
                BXAdapter3 adapter = new BXAdapter3();
                GridLayoutManager manager = new GridLayoutManager(context, 4);
                rvView.setLayoutManager(manager);
                rvView.setAdapter(adapter);
                adapter.setNewData(aniList);
            }
            // Balances are reloaded after every result; the getBaseMoney observer then overwrites
            // the labels, with tv_yue showing getIntegral.
            roomViewModel.get_user_money();
            roomViewModel.getMoneyData();
        });

        observers.add(roomViewModel.getBaseMoney(), bean -> {
            tv_yue.setText(bean.getIntegral() + "");
            tv_yue2.setText(bean.getOpen_box_money() + "");
            tv_yue3.setText(bean.getUser_pack_gift_total_price() + "");
        });


        // Initial labels assume num 1 and tab 0, matching the state before any button or tab is
        // touched.
        roomViewModel.get_user_money();
        tv_text_num.setText(getConfigPrice(1) + "/次 连抽几率更高");
        tv_text11.setText(getConfigPrice(1) + "");
        tv_text22.setText(getConfigPrice(2) + "");
        tv_text33.setText(getConfigPrice(3) + "");

        // loadImageSync blocks, so wheel images are loaded off the main thread.
        new Thread(() -> loadImage1(datass)).start();
        // 参数的含义是起始 X 轴缩放倍数 ， 结束  X 轴缩放倍数 ， 起始 Y 轴缩放倍数 ，结束  Y 轴缩放倍数
        // 如果是以自身为缩放中心 参数中需要加入  Type 和 Value type 有三种：ABSOLUTE 绝对 RELATIVE_TO_SELF 以自身为参考 RELATIVE_PARENT 以父窗口为参考
        // value 表示缩放中心所在的位置，如果 type 是 ABSOLUTE，它就是坐标绝对值，如果 为相对的就是一个百分比
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置缩放插补器
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE and INFINITE repeat, each 400 ms pass swings the scale between 0.9 and 1.1,
        // so the open button pulses continuously.
        scaleAnimation.setDuration(400);
        //设置模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画重复次数，无限重复
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        //开始动画
        tv_open.setAnimation(scaleAnimation);
    }

    /**
     * The flag is raised before the request so the getBean observer sees it when the response
     * arrives.
     */
    private void open() {
        observer = true;
        roomViewModel.open_box(num + "", context.getRid(), (tab_layout.getCurrentTab() + 21) + "");
    }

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


    /**
     * Stretches the window to the full screen width and anchors it to the bottom.
     */
    private void setWidows() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = QMUIDisplayHelper.getScreenWidth(context);
        lp.alpha = 1F;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true); // 点击外部关闭窗口
    }


    /**
     * Lets callers outside this dialog ask for fresh balances; the observers above update the
     * labels.
     */
    public void updateMoney() {
        roomViewModel.get_user_money();
    }

    /**
     * Closing is layered: the large-prize overlay goes first, then the result grid, and only then
     * the dialog itself. Dialog.cancel() ends in dismiss(), so back presses and outside touches
     * peel the layers the same way.
     */
    @Override
    public void dismiss() {
        if (ll_jieguo2.getVisibility() == View.VISIBLE) {
            ll_jieguo2.setVisibility(View.GONE);
        } else if (ll_jieguo.getVisibility() == View.VISIBLE) {
            ll_jieguo.setVisibility(View.GONE);
        } else {
            super.dismiss();
        }
    }

    /**
     * Codes 1, 2 and 3 give five_box_price times 1, 10 and 30; codes 11, 22 and 33 do the same
     * with dial_price. Example: five_box_price 20 and code 2 give 200. Any other code returns 0.
     */
    private int getConfigPrice(int number) {
        switch (number) {
            case 1:
                return App.Companion.getConfigBean().getFive_box_price();
            case 2:
                return App.Companion.getConfigBean().getFive_box_price() * 10;
            case 3:
                return App.Companion.getConfigBean().getFive_box_price() * 30;
            case 11:
                return App.Companion.getConfigBean().getDial_price();
            case 22:
                return App.Companion.getConfigBean().getDial_price() * 10;
            case 33:
                return App.Companion.getConfigBean().getDial_price() * 30;
        }
        return 0;
    }

    /**
     * Tab 0 prices from codes 1 to 3 and tab 1 from codes 11 to 33; the background of the selected
     * count changes and the other two are reset.
     */
    private void setNumImgText() {
        if (num == 1) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(1) + "/次 连抽几率更高");
            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(11) + "/次 连抽几率更高");
            }
            ll_type1.setBackgroundResource(R.mipmap.za_dan_4_4);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_40);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_400);
        } else if (num == 10) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(2) + "/次 连抽几率更高");
            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(22) + "/次 连抽几率更高");
            }
            ll_type1.setBackgroundResource(R.mipmap.za_dan_4);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_40_40);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_400);
        } else if (num == 30) {
            if (tab_layout.getCurrentTab() == 0) {
                tv_text_num.setText(getConfigPrice(3) + "/次 连抽几率更高");
            } else if (tab_layout.getCurrentTab() == 1) {
                tv_text_num.setText(getConfigPrice(33) + "/次 连抽几率更高");
            }
            ll_type1.setBackgroundResource(R.mipmap.za_dan_4);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_40);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_400_400);
        }
    }

    /**
     * Runs on the background thread from onCreate, building one sector per datass entry: a bitmap
     * from the memory cache keyed by gid, otherwise a synchronous 100x100 load. If any image still
     * fails, the dialog closes and the wheel is never configured.
     */
    private void loadImage1(List<BoxJiangChiBean> bean) {
        Integer[] mColors = new Integer[]{
                Color.parseColor("#00000000"), Color.parseColor("#00000000"),
                Color.parseColor("#00000000"), Color.parseColor("#00000000"),
                Color.parseColor("#00000000"), Color.parseColor("#00000000"),
                Color.parseColor("#00000000"), Color.parseColor("#00000000")};
        List<String> descs = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Bitmap> re = new ArrayList<>();
        Log.d("AAAAAAAAAAAA", "开始加载图片");
        for (int i = 0; i < bean.size(); i++) {
            Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(bean.get(i).getGid() + "");
            if (bitmap == null || bitmap.equals("")) {
                bitmap = ImageLoader.getInstance().loadImageSync(bean.get(i).getBase_image(), new ImageSize(100, 100));
            }
            if (bitmap == null) {
                dismiss();
                return;
            }
            descs.add(bean.get(i).getGift_price() + "");
            // Sector colours cycle through the eight entries by index modulo 8, so lists longer
            // than eight reuse them.
            colors.add(mColors[i % 8]);
            // Caching under the gid lets later wheels skip the network load for the same gift.
            ImageLoader.getInstance().getMemoryCache().put(bean.get(i).getGid() + "", bitmap);
            re.add(bitmap);
        }
        Log.d("AAAAAAAAAAAA", "结束加载图片");
        re = WheelSurfView.rotateBitmaps(re);
        WheelSurfView.Builder builder = new WheelSurfView.Builder()
                .setmColors(colors.toArray(new Integer[colors.size()]))//扇区颜色
                .setmDeses(descs.toArray(new String[descs.size()])) //扇区文字
                .setmIcons(re) //扇区图片
                .setmType(1) //转盘类型
                .setmMainImgRes(R.mipmap.zhuanpan_yuanhuan)//中心图片
                .setmHuanImgRes(tab_layout.getCurrentTab() == 0 ? R.mipmap.zhuanpan_yuanhuan : R.mipmap.zhuanpan_yuanhuan)//环绕图片[转动]
                .setmTypeNum(descs.size())  //扇区数
                .build();
        // The built config is applied on the UI thread because it changes a view.
        context.runOnUiThread(() -> wheelSurfView1.setConfig(builder));
        wheelSurfView1.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView imageView) {
                // Starting a spin from the wheel sends the same open request as the open button.
                open();
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {


            }

            @Override
            public void rotateEnd(final int position, final String des) {
                tv_open.setEnabled(true);
                setCanceledOnTouchOutside(true
                );
                ll_jieguo.setVisibility(View.VISIBLE);
                tv_total_price.setText("礼物总价值：" + allPrice);
                BXAdapter3 adapter = new BXAdapter3();
                GridLayoutManager manager = new GridLayoutManager(context, 4);
                rvView.setLayoutManager(manager);
                rvView.setAdapter(adapter);
                adapter.setNewData(aniList);
                showBig();
            }
        });
    }


    /**
     * Picks the highest-priced won gift among those priced 5000 or more; ties keep the earlier one
     * and unparsable prices are skipped by the catch. Example: 6000, 8000, 8000 selects index 1.
     */
    private void showBig() {
        int index = -1;
        for (int i = 0; i < openBoxBean.getWin_gift_list().size(); i++) {
            try {
                if (Float.parseFloat(openBoxBean.getWin_gift_list().get(i).getGift_price()) >= 5000) {
                    if (index == -1) {
                        index = i;
                    } else {
                        if (Float.parseFloat(openBoxBean.getWin_gift_list().get(i).getGift_price()) > Float.parseFloat(openBoxBean.getWin_gift_list().get(index).getGift_price())) {
                            index = i;
                        }
                    }
                }
            } catch (Exception exception) {

            }
        }
        if (index != -1) {
            // A qualifying gift shows the overlay with its image and a one-second vibration; a
            // vibration failure is only logged.
            ll_jieguo2.setVisibility(View.VISIBLE);
            Glide.with(context).load(openBoxBean.getWin_gift_list().get(index).getBase_image()).into(ivBigLiWu);
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a bottom-aligned confirmation sheet; confirm calls open_box_buy_decorate with "1" as
     * the last argument when the checkbox is ticked and "2" otherwise, and both buttons close the
     * sheet.
     */
    private void showPayMoneyDialog() {
        CustomDialog.build(context, R.layout.dialog_pay, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                View back = v.findViewById(R.id.tv_xieyi);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        X5WebViewActivity.Companion.forward(context, "http://app.example//index/index/page_show?id=29", "");
                    }
                });
                v.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                    if (((CheckBox) v.findViewById(R.id.cb)).isChecked()) {
                        ((RoomViewModel) context.viewModel).open_box_buy_decorate("21", "1", "1");
                    } else {
                        ((RoomViewModel) context.viewModel).open_box_buy_decorate("21", "1", "2");
                    }
                    dialog.doDismiss();
                });
                v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                });
            }
        }).setCustomLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setAlign(BaseDialog.ALIGN.BOTTOM).show();
    }
}
