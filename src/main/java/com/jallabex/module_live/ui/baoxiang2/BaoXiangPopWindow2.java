/*
 * Bottom-anchored, full-width dialog where the user picks a count of 1, 10 or 100 under one of two
 * tabs and sends it to the shared RoomViewModel through open_box. The returned balance and item
 * grid appear in the ll_jieguo overlay. The view model's open-box LiveData is replaced on
 * creation, then it and the money LiveData are observed with the hosting AdminRoomActivity as
 * lifecycle owner. The tab position plus one becomes the type string for open_box and for the four
 * child dialogs. The three button prices come from the app-wide config bean.
 */
package com.jallabex.module_live.ui.baoxiang2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.view.ShapeTextView;
import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BXAdapter2;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class BaoXiangPopWindow2 extends Dialog {

    /**
     * Cast from the constructor's Context, so this dialog can only be built with an
     * AdminRoomActivity; it is the lifecycle owner for every observer below and supplies getRid
     * for open().
     */
    private AdminRoomActivity context;
    private RoomViewModel roomViewModel;
    TextView tv_yue, tv_total_price;
    CommonTabLayout tab_layout;
    LinearLayout ll_type1, ll_type2, ll_type3, ll_jieguo;
    View v_bg, close;

    ImageView v_shouqi, v_shuoming, v_jiangchi, v_jilu, iv_zailaiyici;
    RecyclerView rvView;

    ArrayList<String> titleRes = new ArrayList<>();

    ArrayList<CustomTabEntity> dataTab = new ArrayList<>();
    ImageView iv_top_tab;

    /**
     * Count sent by open(); only 1, 10 or 100 are ever assigned here, and setNumImgText changes
     * the highlight only for those three values.
     */
    private int num = 1;
    ShapeTextView tv_text_num1, tv_text_num2, tv_text_num3;

    public BaoXiangPopWindow2(Context context, RoomViewModel roomViewModel) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.context = (AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang2);
        // Done before the observer at 179 is registered, so that observer attaches to the newly
        // created LiveData, which holds no value yet and delivers nothing until one is set on it.
        roomViewModel.setOpenBoxBean(new MutableLiveData<>());
        setWidows();
        tv_yue = findViewById(R.id.tv_yue);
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
        close = findViewById(R.id.close);
        iv_top_tab = findViewById(R.id.iv_top_tab);
        tv_text_num1 = findViewById(R.id.tv_text_num1);
        tv_text_num2 = findViewById(R.id.tv_text_num2);
        tv_text_num3 = findViewById(R.id.tv_text_num3);

        // Goes through the overridden dismiss below, so while a result is shown the first tap only
        // hides the overlay and a second tap closes the dialog.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }


        });


        // Tapping the result overlay hides it but keeps the dialog open.
        ll_jieguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_jieguo.setVisibility(View.GONE);
            }
        });
        // Repeats the last request: num and the selected tab are unchanged, so the same count and
        // type are sent again.
        iv_zailaiyici.setOnClickListener(view -> {
            ll_jieguo.setVisibility(View.GONE);
            open();
        });
        // num must be set before setNumImgText and open(), since both read it; e.g. tapping
        // ll_type2 highlights the 10 button and requests a count of "10".
        ll_type1.setOnClickListener(view -> {
            num = 1;
            setNumImgText();
            open();
        });
        ll_type2.setOnClickListener(view -> {
            num = 10;
            setNumImgText();
            open();
        });
        ll_type3.setOnClickListener(view -> {
            num = 100;
            setNumImgText();
            open();
        });
        // Two tabs whose position plus one ("1" or "2") is the type string used below; both icon
        // ids are 0, so the tabs carry no icons.
        titleRes.add("TAB1");
        titleRes.add("TAB2");
        for (int i = 0; i < titleRes.size(); i++) {
            int finalI = i;
            dataTab.add(new CustomTabEntity() {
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
            });
        }
        tab_layout.setTabData(dataTab);
        // Tab 0 fills the buttons with price codes 1, 2, 3 and tab 1 with 11, 22, 33, and each
        // swaps the header image and background; the count highlight is reapplied unchanged
        // because num does not depend on the tab. Reselecting a tab does nothing.
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setNumImgText();
                if (position == 0) {
                    iv_top_tab.setImageResource(R.mipmap.baoxiang2_top_tab1);
                    v_bg.setBackgroundResource(R.mipmap.baoxiang_bg11);
                    tv_text_num1.setText("" + getConfigPrice(1));
                    tv_text_num2.setText("" + getConfigPrice(2));
                    tv_text_num3.setText("" + getConfigPrice(3));
                }
                if (position == 1) {
                    tv_text_num1.setText("" + getConfigPrice(11));
                    tv_text_num2.setText("" + getConfigPrice(22));
                    tv_text_num3.setText("" + getConfigPrice(33));
                    iv_top_tab.setImageResource(R.mipmap.baoxiang2_top_tab2);
                    v_bg.setBackgroundResource(R.mipmap.baoxiang_bg22);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each child dialog receives the current tab as "1" or "2", the same type value that
        // open() sends.
        v_shouqi.setOnClickListener(view -> {
            new SQBPopWindow2(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 1)).show();
        });
        v_jiangchi.setOnClickListener(view -> {
            new JiangChiPopWindow2(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 1)).show();
        });
        v_jilu.setOnClickListener(view -> {
            new JiLuPopWindow2(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 1)).show();
        });
        v_shuoming.setOnClickListener(view -> {
            new GuiZhePopWindow2(context, roomViewModel, "" + (tab_layout.getCurrentTab() + 1)).show();
        });
        // Every result shows the overlay, writes user_money into the balance, and builds a new
        // adapter and 3-column grid instead of reusing the previous ones.
        roomViewModel.getOpenBoxBean().observe(context, openBoxBean -> {
            ll_jieguo.setVisibility(View.VISIBLE);
            tv_yue.setText(openBoxBean.getUser_money() + "");
            tv_total_price.setText("礼物总价值：" + openBoxBean.getUser_win_gift_total_value());
            BXAdapter2 adapter = new BXAdapter2();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvView.setLayoutManager(layoutManager);
            rvView.setAdapter(adapter);
            adapter.setNewData(openBoxBean.getWin_gift_list());
        });

        // The balance here comes from integral, while open-box results write user_money into the
        // same tv_yue, so the label shows whichever LiveData delivered last.
        roomViewModel.getMoneyData();
        roomViewModel.getMoneyBean().observe(context, moneyBean -> {
            tv_yue.setText(moneyBean.getIntegral() + "");
        });

        // Initial labels use the tab 0 codes, matching what the tab 0 branch of the listener sets.
        tv_text_num1.setText("" + getConfigPrice(1));
        tv_text_num2.setText("" + getConfigPrice(2));
        tv_text_num3.setText("" + getConfigPrice(3));
    }

    /**
     * Sends count, room id and tab plus one as strings; e.g. the 10 button on the second tab sends
     * "10" and "2". The result comes back through the open-box LiveData observed in onCreate, not
     * as a return value.
     */
    private void open() {
        roomViewModel.open_box(num + "", context.getRid(), (tab_layout.getCurrentTab() + 1) + "");
    }

    /**
     * Full screen width, pinned to the bottom, fully opaque; touching outside cancels the dialog.
     */
    private void setWidows() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(context);
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Closing takes two steps while a result is shown. Dialog.cancel ends in dismiss(), so back
     * presses and outside taps also hide the overlay first.
     */
    @Override
    public void dismiss() {
        if (ll_jieguo.getVisibility() == View.VISIBLE) {
            ll_jieguo.setVisibility(View.GONE);
        } else super.dismiss();
    }

    /**
     * Maps a code to a button price from the global config. Codes 1, 2, 3 give the silver price
     * times 1, 10 and 100, and codes 11, 22, 33 do the same with the gold price. With a silver
     * price of 5, for example, the labels read 5, 50 and 500. Any other code returns 0.
     */
    private int getConfigPrice(int priceType) {
        if (priceType == 1) {
            return App.Companion.getConfigBean().getSilver_price();
        } else if (priceType == 2) {
            return App.Companion.getConfigBean().getSilver_price() * 10;
        } else if (priceType == 3) {
            return App.Companion.getConfigBean().getSilver_price() * 100;
        } else if (priceType == 11) {
            return App.Companion.getConfigBean().getGold_price();
        } else if (priceType == 22) {
            return App.Companion.getConfigBean().getGold_price() * 10;
        } else if (priceType == 33) {
            return App.Companion.getConfigBean().getGold_price() * 100;
        } else return 0;
    }


    /**
     * The chosen count's button gets its own image and the others their alternate image; any num
     * other than 1, 10 or 100 leaves the backgrounds as they were.
     */
    private void setNumImgText() {
        if (num == 1) {
            ll_type1.setBackgroundResource(R.mipmap.za_dan_2);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_20_20);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_200_200);
        } else if (num == 10) {
            ll_type1.setBackgroundResource(R.mipmap.za_dan_2_2);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_20);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_200_200);
        } else if (num == 100) {
            ll_type1.setBackgroundResource(R.mipmap.za_dan_2_2);
            ll_type2.setBackgroundResource(R.mipmap.za_dan_20_20);
            ll_type3.setBackgroundResource(R.mipmap.za_dan_200);
        }
    }
}
