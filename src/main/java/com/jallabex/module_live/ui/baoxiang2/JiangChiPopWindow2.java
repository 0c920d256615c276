/*
 * Bottom dialog that requests a list for the given tid and shows it in a 3-column grid. The
 * adapter exists only once the view model's LiveData delivers, so the grid stays empty until then,
 * and every delivery replaces both the adapter and the layout manager.
 */
package com.jallabex.module_live.ui.baoxiang2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BoxJiangChiAdapter2;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class JiangChiPopWindow2 extends Dialog {

    private AdminRoomActivity context;
    private RoomViewModel roomViewModel;
    private List<BoxJiangChiBean> mDataList = new ArrayList<>();
    private BoxJiangChiAdapter2 mAdapter;
    private String tid;
    private Observer<List<BoxJiangChiBean>> jiangChiObserver;

    public JiangChiPopWindow2(Context context, RoomViewModel roomViewModel, String tid) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.context = (AdminRoomActivity) context;
        this.tid = tid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_jiangchi2);
        setWidows();
        RecyclerView rv_view = findViewById(R.id.rv_view);


        final Object staleList = roomViewModel.getJiangChiBean().getValue();
        roomViewModel.get_box_list(tid);
        // Bound to the activity's lifecycle while the dialog is showing (onStart to onStop). A value already held by the
        // shared view model is delivered as soon as the observer is added, possibly before the
        // result for this tid, so the value held before the request is skipped.
        jiangChiObserver = boxJiangChiBeans -> {
            if (boxJiangChiBeans == staleList) {
                return;
            }
            mAdapter = new BoxJiangChiAdapter2(boxJiangChiBeans);
            rv_view.setLayoutManager(new GridLayoutManager(context, 3));
            rv_view.setAdapter(mAdapter);
        };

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

    @Override
    protected void onStart() {
        super.onStart();
        roomViewModel.getJiangChiBean().observe(context, jiangChiObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        roomViewModel.getJiangChiBean().removeObserver(jiangChiObserver);
    }
}
