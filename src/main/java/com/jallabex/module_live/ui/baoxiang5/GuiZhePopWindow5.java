/*
 * Shows a full-width dialog docked at the bottom of the screen, with one text view that displays a
 * note string loaded through the shared RoomViewModel. onCreate inflates the layout and sizes the
 * window. It then asks the view model to load the note and observes the view model's string
 * LiveData, so the text follows every new value. The context passed in must be an
 * AdminRoomActivity, because it is cast to that type and is used as the observer's lifecycle
 * owner.
 */
package com.jallabex.module_live.ui.baoxiang5;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jallabex.module_live.R;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GuiZhePopWindow5 extends Dialog {
    private final List<BoxJiangChiBean> mDataList=new ArrayList<>();
    private final RoomViewModel roomViewModel;
    private final AdminRoomActivity context;
    private final String type;
    private Observer<String> guizheObserver;
    /**
     * The cast throws ClassCastException unless context is an AdminRoomActivity.
     */
    public GuiZhePopWindow5(@NonNull Context context, RoomViewModel roomViewModel,String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.type=type;
        this.context=(AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_guizhe5);
        setWidows();
        TextView tv_text=findViewById(R.id.tv_text);

        // The load starts before the observer is registered. LiveData hands its latest value to a
        // newly active observer, so the text is filled whether the result arrives before or after
        // observe runs. A note the shared view model held before this request is skipped.
        final Object oldNote = roomViewModel.getGuizheString().getValue();
        roomViewModel.get_monster_note();
        // The observer is tied to the activity's lifecycle and registered only while the dialog
        // is showing: onStart observes, onStop removes it.
        guizheObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == oldNote) {
                    return;
                }
                tv_text.setText(s);
            }
        };
    }


    /**
     * Makes the window as wide as the screen, fully opaque and anchored to the bottom, and lets a
     * tap outside the dialog dismiss it.
     */
    private void setWidows() {
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = QMUIDisplayHelper.getScreenWidth(context);
        window.alpha = 1;
        window.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(window);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        roomViewModel.getGuizheString().observe(context, guizheObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        roomViewModel.getGuizheString().removeObserver(guizheObserver);
    }
}
