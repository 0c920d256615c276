/*
 * Shows a bottom dialog with a note text and three daily statistic lines, all loaded through the
 * shared RoomViewModel. onCreate binds the views and sends two requests: one for the note, and one
 * for the per-type statistics using the type given to the constructor. It then observes two
 * LiveData streams with the hosting activity as owner. Every statistics value rewrites all three
 * labels together from one bean, and the close view dismisses the dialog.
 */
package com.jallabex.module_live.ui.baoxiang6;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jallabex.module_live.R;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.jallabex.module_live.ui.room.ShownObservers;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GuiZhePopWindow6 extends Dialog {
    private final List<BoxJiangChiBean> mDataList = new ArrayList<>();

    private TextView tv_num1;
    private TextView tv_num2;
    private TextView tv_num3;
    private final RoomViewModel roomViewModel;
    private final AdminRoomActivity context;
    private final String type;
    private final ShownObservers observers = new ShownObservers();

    /**
     * Context must be an AdminRoomActivity; it is cast here and later used as the lifecycle owner.
     */
    public GuiZhePopWindow6(@NonNull Context context, RoomViewModel roomViewModel, String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.type = type;
        this.context = (AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_guizhe6);
        setWidows();
        TextView tv_text = findViewById(R.id.tv_text);
        tv_num1 = findViewById(R.id.tv_num1);
        tv_num2 = findViewById(R.id.tv_num2);
        tv_num3 = findViewById(R.id.tv_num3);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // The values the shared view model held before these requests are noted and skipped.
        final Object oldNote = roomViewModel.getGuizheString().getValue();
        final Object oldBaolv = roomViewModel.getBaolvBean().getValue();
        roomViewModel.get_box_note("");
        // Only this request is scoped by the constructor's type; the note request does not receive
        // it.
        roomViewModel.get_user_box_count(type);
        observers.add(roomViewModel.getGuizheString(), s -> {
            if (s == oldNote) {
                return;
            }
            tv_text.setText(s);
        });
        // Each label is a fixed prefix followed by one bean value. The three labels therefore
        // always show figures from the same response.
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
     * Full screen width, opaque, anchored to the bottom, and dismissed by a tap outside.
     */
    private void setWidows() {
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = QMUIDisplayHelper.getScreenWidth(context);
        window.alpha = 1;
        window.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(window);
        setCanceledOnTouchOutside(true);

    }
}
