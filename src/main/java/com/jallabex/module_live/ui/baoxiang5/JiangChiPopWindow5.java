/*
 * Shows a bottom dialog that lists box items in a three-column grid, with the items loaded through
 * the shared RoomViewModel. onCreate starts the load and observes the view model's list LiveData,
 * with the hosting AdminRoomActivity as lifecycle owner. Each list it emits builds a new adapter
 * and layout manager for the recycler view instead of updating an existing adapter.
 */
package com.jallabex.module_live.ui.baoxiang5;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BoxJiangChiAdapter5;
import com.jallabex.module_live.model.BoxJiangChiBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class JiangChiPopWindow5 extends Dialog {
    private final List<BoxJiangChiBean> mDataList=new ArrayList<>();
    private final RoomViewModel roomViewModel;
    private BoxJiangChiAdapter5 mAdapter;
    private final AdminRoomActivity context;
    private final String tid;
    private Observer<List<BoxJiangChiBean>> mObserver;
    /**
     * Context must be an AdminRoomActivity or the cast throws. tid is stored, but the load below
     * does not take it.
     */
    public JiangChiPopWindow5(@NonNull Context context, RoomViewModel roomViewModel, String tid) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.context=(AdminRoomActivity) context;
        this.tid=tid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_jiangchi5);
        setWidows();
        RecyclerView view=findViewById(R.id.rv_view);
        // The load is requested before observing. LiveData still delivers the latest value once
        // the observer is active.
        roomViewModel.get_monster_box_list();
        mObserver=new Observer<List<BoxJiangChiBean>>() {
            @Override
            public void onChanged(List<BoxJiangChiBean> boxJiangChiBeans) {
                // A new adapter and GridLayoutManager are made for every emission. Each update
                // therefore swaps in the new list and returns the grid to its top.
                mAdapter=new BoxJiangChiAdapter5(boxJiangChiBeans);
                view.setLayoutManager(new GridLayoutManager(context,3));
                view.setAdapter(mAdapter);
            }
        };
        roomViewModel.getMonsterBoxJiangChi().observe(context, mObserver);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mObserver != null) {
            roomViewModel.getMonsterBoxJiangChi().observe(context, mObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mObserver != null) {
            roomViewModel.getMonsterBoxJiangChi().removeObserver(mObserver);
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
