/*
 * A dialog anchored to the bottom of the screen that shows the rules text and today's consumption,
 * output and output rate for one box type. onCreate sizes the window and binds the views. It then
 * asks the shared RoomViewModel to load the rules and the statistics for the given type. The
 * results come back through two LiveData streams observed with the hosting activity as lifecycle
 * owner.
 */
package com.jallabex.module_live.ui.baoxiang3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

/**
 * 底部弹出
 */
public class GuiZhePopWindow3 extends Dialog {

    /**
     * The constructor casts its Context to AdminRoomActivity, so this dialog must be created from
     * that activity or it throws a ClassCastException.
     */
    private AdminRoomActivity context;
    private List<BoxJiangChiBean> mDataList = new ArrayList<>();
    private RoomViewModel roomViewModel;
    /**
     * The box type, passed unchanged to both view model requests.
     */
    private String type;
    private TextView tv_num1,tv_num2,tv_num3;
    private final ShownObservers observers = new ShownObservers();

    public GuiZhePopWindow3(Context context, RoomViewModel roomViewModel, String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.type = type;
        this.context = (AdminRoomActivity)context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_guizhe3);
        setWidows();

        TextView tv_text = findViewById(R.id.tv_text);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_num3 = findViewById(R.id.tv_num3);

        //关闭弹窗
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuiZhePopWindow3.this.dismiss();
            }
        });

        // The requests go out before the observers are attached; LiveData still hands the latest
        // value to an observer when it becomes active, so no result is lost. The values the
        // shared view model held before these requests are noted and skipped.
        final Object oldNote = roomViewModel.getGuizheString().getValue();
        final Object oldBaolv = roomViewModel.getBaolvBean().getValue();
        roomViewModel.get_new_box_note(type);
        roomViewModel.get_user_box_count(type);

        // Plain Dialog is not a LifecycleOwner, so the activity serves as the owner and updates
        // arrive while that activity is started and this dialog is showing.
        observers.add(roomViewModel.getGuizheString(), text->{
            if (text == oldNote) {
                return;
            }
            tv_text.setText(text);
        });
        observers.add(roomViewModel.getBaolvBean(), boxBaoLvBean -> {
            if (boxBaoLvBean == oldBaolv) {
                return;
            }
            tv_num1.setText("今日消耗："+boxBaoLvBean.getOut_amount());
            tv_num2.setText("今日产出："+boxBaoLvBean.getIn_amount());
            tv_num3.setText("产出比例："+boxBaoLvBean.getRate());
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
     * Sets the window width to the screen width in pixels and gravity to BOTTOM, which makes the
     * dialog a full-width bottom sheet that also closes on an outside touch.
     */
    private void setWidows(){
        //设置宽度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = QMUIDisplayHelper.getScreenWidth(context);
        attributes.alpha = 1f;//透明度
        attributes.gravity = Gravity.BOTTOM;//底部
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }
}
