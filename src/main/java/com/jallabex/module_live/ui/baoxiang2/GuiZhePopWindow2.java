/*
 * Bottom dialog that, for the given type string, asks the shared view model for a note text and
 * daily figures and shows each as it arrives through two LiveData observers bound to the
 * activity's lifecycle while the dialog is showing. No click listeners are set, so it closes only by back press or an outside
 * tap.
 */
package com.jallabex.module_live.ui.baoxiang2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;


import com.jallabex.module_live.R;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.jallabex.module_live.ui.room.ShownObservers;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GuiZhePopWindow2 extends Dialog {

    private AdminRoomActivity context;
    private RoomViewModel roomViewModel;
    private String type;
    private List<BoxJiangChiBean> mDataList = new ArrayList<>();
    private TextView tv_num1, tv_num2, tv_num3;
    private final ShownObservers observers = new ShownObservers();

    public GuiZhePopWindow2(Context context, RoomViewModel roomViewModel, String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.type = type;
        this.context = (AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_guizhe2);
        setWidows();
        TextView tv_text = findViewById(R.id.tv_text);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_num3 = findViewById(R.id.tv_num3);
        // Both requests are made before observing. LiveData hands its latest value to a new
        // observer, so the values the shared view model already holds are noted first and
        // skipped; only this request's results are shown.
        final Object oldNote = roomViewModel.getGuizheString().getValue();
        final Object oldBaolv = roomViewModel.getBaolvBean().getValue();
        roomViewModel.get_box_note(type);
        roomViewModel.get_user_box_count(type);
        observers.add(roomViewModel.getGuizheString(), s -> {
            if (s == oldNote) {
                return;
            }
            tv_text.setText(s);

        });
        // Fills the three labels from out_amount, in_amount and rate, each appended as received
        // with no formatting.
        observers.add(roomViewModel.getBaolvBean(), boxBaoLvBean -> {
            if (boxBaoLvBean == oldBaolv) {
                return;
            }
            tv_num1.setText("今日消耗：" + boxBaoLvBean.getOut_amount());
            tv_num2.setText("今日产出：" + boxBaoLvBean.getIn_amount());
            tv_num3.setText("产出比例：" + boxBaoLvBean.getRate());
        });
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
     * Full screen width, pinned to the bottom; touching outside closes it.
     */
    private void setWidows() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(context);
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
