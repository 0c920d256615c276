/*
 * A lucky-draw dialog with two modes: selectType 1 is backed by box "3" and selectType 2 by box
 * "4". The constructor inflates the binding, sizes the window and wires the observers and click
 * listeners, so everything is ready before show. When the user presses start, open() sets isStart
 * and calls open_box. The OpenBoxBean observer then starts the panel's animation and, 30 ms later,
 * stops it on the slot whose sign matches the first won gift. When the panel finishes, a
 * JackpotDialog shows the result, and its next button draws again with the same mode and count.
 * The price text is derived from config prices, and the balance comes from getMoneyBean.
 */
package com.jallabex.module_live.ui.baoxiang4;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.jallabex.lib_base.App;
import com.jallabex.module_live.R;
import com.jallabex.module_live.databinding.DialogBaoxiang4Binding;
import com.jallabex.module_live.model.OpenBoxBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;

public class BaoxiangPopWindow4 extends Dialog {
    DialogBaoxiang4Binding binding;
    AdminRoomActivity activity;

    /**
     * Every place that calls out to other code maps 1 to the string "3" and 2 to the string "4":
     * the box list, open_box, the rules dialog and the ranking dialog.
     */
    private int selectType = 1;//选择哪个类型
    /**
     * Holds the most recent draw result. It starts as an empty object so the finish listener
     * always has something to hand to JackpotDialog.
     */
    private OpenBoxBean openBoxBean = new OpenBoxBean();
    /**
     * The draw count is 1, 10 or 100. It is sent to open_box and also chooses which price text is
     * shown.
     */
    private int lottery_num = 1;//选择抽奖数
    private String money = "";
    /**
     * True from the moment the panel starts until its finish listener fires.
     */
    private boolean startGame = false;
    /**
     * The gift list the shared view model held before this dialog asked for its own; skipped.
     */
    private Object staleList;

    public BaoxiangPopWindow4(AdminRoomActivity activity) {
        super(activity, R.style.myChooseDialog);
        this.activity = activity;
        initDialog(activity);
    }

    /**
     * Builds a full-width, content-height window anchored to the bottom. The window background is
     * transparent so only the layout's own drawables show.
     */
    private void initDialog(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_baoxiang4, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();

        // 设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // 设置窗口外的背景色
        window.setBackgroundDrawableResource(android.R.color.transparent);

        initView();

        initEvent();
    }

    /**
     * Loads the gift list for box "3", which matches the default selectType of 1, and the current
     * balance.
     */
    private void initView() {
        staleList = activity.viewModel.getJiangChiBean().getValue();
        activity.viewModel.get_box_list("3");
        activity.viewModel.getMoneyData();

        setNumImgText();
    }

    private void initEvent() {
        // The current selectType is passed along with the gifts so the panel can render them for
        // the active mode.
        activity.viewModel.getJiangChiBean().observe(activity, jiangChiBeans -> {
            if (jiangChiBeans == staleList) return;
            binding.luckyPanel.setBoxJiangChiBeans(jiangChiBeans, selectType);
        });

        activity.viewModel.getMoneyBean().observe(activity, moneyBean -> {
            binding.tvBalancePrice.setText(""+moneyBean.getIntegral());
            money = moneyBean.getIntegral();
        });
        // The lambda parameter shadows the field, so the result is stored with a qualified this;
        // the finish listener later reads the field.
        activity.viewModel.getOpenBoxBean().observe(activity, openBoxBean -> {
            BaoxiangPopWindow4.this.openBoxBean = openBoxBean;
            try {
                // Only a result that follows open() starts an animation, and only when none is
                // already running; isStart is reset once the stop has been attempted, so a value
                // that is delivered again is not replayed.
                if (isStart==1&&!binding.luckyPanel.isGameRunning()){
                    binding.luckyPanel.startGame();
                    startGame = true;

                    // The no-argument Handler posts to the current thread's looper, here the main
                    // thread, and the 30 ms delay lets startGame take effect before tryToStop.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e(binding.luckyPanel.getSign());
                            // Example: with signs ["a","b","c"] and a first gift gid of "b", the
                            // panel stops at index 1 and the balance is reloaded; with no match,
                            // it stops at index 0.
                            boolean stopped = false;
                            for (int i = 0; i < binding.luckyPanel.getSign().size(); i++) {
                                if (openBoxBean.getWin_gift_list().get(0).getGid().equals(binding.luckyPanel.getSign().get(i))){
                                    binding.luckyPanel.tryToStop(i);
                                    activity.viewModel.getMoneyData();
                                    stopped = true;
                                    break;
                                }
                            }
                            if (!stopped){
                                binding.luckyPanel.tryToStop(0);
                                activity.viewModel.getMoneyData();
                            }
                            isStart=0;
                        }
                    },30);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // The panel reports that it has finished. The new dialog shows the latest result for the
        // current mode, and its next button starts another draw before closing the dialog.
        binding.luckyPanel.setOnFinishGiftListener(() -> {
            startGame = false;
            JackpotDialog isJackpotDialog = new JackpotDialog(activity, openBoxBean, selectType);
            isJackpotDialog.findViewById(R.id.btn_next).setOnClickListener(v -> {
                open();
                isJackpotDialog.dismiss();
            });
            isJackpotDialog.show();
        });

        // Switching tabs swaps all the artwork and clears the panel's sign list so ids from the
        // other box cannot match. It also resets the count to 1 and reloads the gift list for this
        // mode's box.
        binding.btnType1.setOnClickListener(v -> {
            binding.container.setBackground(ResourceUtils.getDrawable(R.mipmap.room_baoxiang4_bg1));
            binding.llTab.setBackground(ResourceUtils.getDrawable(R.mipmap.room_baoxiang4_tab1));
            binding.ivCenter.setImageResource(R.mipmap.room_baoxiang4_center1);
            binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1_1));
            binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
            binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
            binding.vShuoming.setImageResource(R.mipmap.room_baoxiang4_shuoming);
            binding.vJilu.setImageResource(R.mipmap.room_baoxiang4_jilu);
            binding.vBangdan.setImageResource(R.mipmap.room_baoxiang4_bangdan);
            binding.luckyPanel.getSign().clear();
            lottery_num = 1;
            selectType = 1;
            activity.viewModel.get_box_list("3");

            setNumImgText();
        });

        binding.btnType2.setOnClickListener(v -> {
            binding.container.setBackground(ResourceUtils.getDrawable(R.mipmap.room_baoxiang4_bg2));
            binding.llTab.setBackground(ResourceUtils.getDrawable(R.mipmap.room_baoxiang4_tab2));
            binding.ivCenter.setImageResource(R.mipmap.room_baoxiang4_center2);
            binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2_2));
            binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
            binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
            binding.vShuoming.setImageResource(R.mipmap.room_baoxiang4_shuoming2);
            binding.vJilu.setImageResource(R.mipmap.room_baoxiang4_jilu2);
            binding.vBangdan.setImageResource(R.mipmap.room_baoxiang4_bangdan2);
            binding.luckyPanel.getSign().clear();
            lottery_num = 1;
            selectType = 2;
            activity.viewModel.get_box_list("4");

            setNumImgText();
        });

        // The _1_1 or _2_2 drawable marks the chosen count button, and the other two get the plain
        // drawable of the current mode.
        binding.ivLottery1.setOnClickListener(v -> {
            lottery_num = 1;
            if (selectType == 1){
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1_1));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
            }else{
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2_2));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
            }

            setNumImgText();
        });

        binding.ivLottery10.setOnClickListener(v -> {
            lottery_num = 10;
            if (selectType == 1){
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1_1));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
            }else{
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2_2));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
            }
            setNumImgText();
        });
        binding.ivLottery100.setOnClickListener(v -> {
            lottery_num = 100;
            if (selectType == 1){
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_1_1));
            }else{
                binding.ivLottery1.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
                binding.ivLottery10.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2));
                binding.ivLottery100.setBackground(ResourceUtils.getDrawable(R.mipmap.baoxiang4_chou_2_2));
            }

            setNumImgText();
        });

        binding.flStart.setOnClickListener(v -> {
            if (startGame) return;
            open();
        });

        binding.vShuoming.setOnClickListener(v -> {
              new ShuomingDialog4(activity, selectType==1 ? "3" : "4").show();
        });

        binding.vJilu.setOnClickListener(v -> {
            new RecordDialog4(activity, selectType==1 ? "3" : "4").show();
        });

        binding.vBangdan.setOnClickListener(v -> {
            if (selectType==1){
                new LuckListDialog4(activity, 3).show();
            }else {
                new LuckListDialog4(activity, 4).show();
            }
        });
    }

    /**
     * Set to 1 between open() and the delayed stop callback, and 0 otherwise.
     */
    int isStart = 0;

    /**
     * The flag is raised before the request so that the observer animates the response it brings
     * back.
     */
    private void open(){
        isStart = 1;
        if (selectType == 1){
            activity.viewModel.open_box(lottery_num+"", activity.getRid(), "3");
        }else {
            activity.viewModel.open_box(lottery_num+"", activity.getRid(), "4");
        }
    }

    /**
     * Codes 1, 2 and 3 give the drill price times 1, 10 and 100; codes 11, 22 and 33 do the same
     * with the dial price; any other code gives 0. Example: with a drill_price of 20, code 2 gives
     * 200.
     */
    private int getConfigPrice(int numType){
        int coinPrice = 0;
        switch (numType){
            case 1: coinPrice = App.Companion.getConfigBean().getDrill_price();
                break;
            case 2: coinPrice = App.Companion.getConfigBean().getDrill_price()*10;
                break;
            case 3: coinPrice = App.Companion.getConfigBean().getDrill_price()*100;
                break;
            case 11: coinPrice = App.Companion.getConfigBean().getDial_price();
                break;
            case 22: coinPrice = App.Companion.getConfigBean().getDial_price()*10;
                break;
            case 33: coinPrice = App.Companion.getConfigBean().getDial_price()*100;
                break;
        }

        return coinPrice;
    }

    /**
     * The price code comes from lottery_num and selectType. Example: lottery_num 10 with
     * selectType 2 uses code 22, which is dial_price times 10. A count other than 1, 10 or 100
     * leaves the text unchanged.
     */
    private void setNumImgText(){

        if (lottery_num==1){
            if (selectType == 1){
                binding.tvTextNum.setText(getConfigPrice(1)+"钻石/次，连探几率更高");
            }else {
                binding.tvTextNum.setText(getConfigPrice(11)+"钻石/次，连探几率更高");
            }
        }else if (lottery_num==10){
            if (selectType == 1){
                binding.tvTextNum.setText(getConfigPrice(2)+"钻石/次，连探几率更高");
            }else {
                binding.tvTextNum.setText(getConfigPrice(22)+"钻石/次，连探几率更高");
            }
        }else if (lottery_num==100){
            if (selectType == 1){
                binding.tvTextNum.setText(getConfigPrice(3)+"钻石/次，连探几率更高");
            }else {
                binding.tvTextNum.setText(getConfigPrice(33)+"钻石/次，连探几率更高");
            }
        }
    }
}
