/*
 * Shows a bottom dialog that lists box items in a three-column grid for the id given to the
 * constructor. onCreate requests the list through the shared RoomViewModel and observes its
 * LiveData with the hosting AdminRoomActivity as owner. Each emitted list builds a fresh adapter
 * and layout manager rather than updating an existing one. The close view and an outside tap both
 * dismiss the dialog.
 */
package com.jallabex.module_live.ui.baoxiang6;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BoxJiangChiAdapter6;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class JiangChiPopWindow6 extends Dialog {
    private final List<BoxJiangChiBean> mDataList=new ArrayList<>();
    private final RoomViewModel roomViewModel;
    private BoxJiangChiAdapter6 mAdapter;
    private final AdminRoomActivity context;
    private final String tid;
    private Observer<List<BoxJiangChiBean>> jiangChiObserver;
    /**
     * The cast throws ClassCastException unless context is an AdminRoomActivity.
     */
    public JiangChiPopWindow6(@NonNull Context context, RoomViewModel roomViewModel, String tid) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.context=(AdminRoomActivity) context;
        this.tid=tid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_jiangchi6);
        setWidows();
        RecyclerView view=findViewById(R.id.rv_view);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The load is scoped by tid. It is requested before the observer is registered, and
        // LiveData still delivers the latest value once the observer becomes active; the value
        // held before the request is skipped.
        final Object staleList = roomViewModel.getJiangChiBean().getValue();
        roomViewModel.get_box_list(tid);
        jiangChiObserver = new Observer<List<BoxJiangChiBean>>() {
            @Override
            public void onChanged(List<BoxJiangChiBean> boxJiangChiBeans) {
                if (boxJiangChiBeans == staleList) {
                    return;
                }
                // A new adapter and GridLayoutManager are created on every emission, so each
                // update fully replaces what is shown and returns the grid to its top.
                mAdapter=new BoxJiangChiAdapter6(boxJiangChiBeans);
                view.setLayoutManager(new GridLayoutManager(context,3));
                view.setAdapter(mAdapter);
            }
        };
        roomViewModel.getJiangChiBean().observe(context, jiangChiObserver);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (jiangChiObserver != null) {
            roomViewModel.getJiangChiBean().observe(context, jiangChiObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (jiangChiObserver != null) {
            roomViewModel.getJiangChiBean().removeObserver(jiangChiObserver);
        }
    }


    /**
     * Full screen width, opaque, bottom gravity, and dismissal on an outside tap.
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
