/*
 * Bottom dialog listing paged records for a type string in a 3-column grid. The page field is
 * shared between the refresh and load-more listener, which requests a page, and the LiveData
 * observer, which advances page for a load-more's result and reads it to decide whether the
 * arriving list replaces the adapter's data (page 1) or is appended. Requests go through the shared
 * RoomViewModel, and results return through its getJiLuBean LiveData.
 */
package com.jallabex.module_live.ui.baoxiang2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.BoxJiLuAdapter2;
import com.jallabex.module_live.model.BoxJiLuBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JiLuPopWindow2 extends Dialog {

    private AdminRoomActivity context;
    private RoomViewModel roomViewModel;
    private String type;

    /**
     * Empty list handed to the adapter at creation; rows arrive only later through setNewData or
     * addData.
     */
    private List<BoxJiLuBean> jiLuBeans = new ArrayList<>();

    private BoxJiLuAdapter2 mAdapter;
    private Observer<List<BoxJiLuBean>> jiLuObserver;
    /**
     * 1-based page index: load-more requests the next page and increments it once that page's rows
     * arrive, and refresh resets it to 1.
     */
    private int page=1;
    private boolean loadingMore;

    public JiLuPopWindow2(Context context, RoomViewModel roomViewModel, String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.type = type;
        this.context = (AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_jilu2);
        setWidows();
        RecyclerView rv_view = findViewById(R.id.rv_view);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        mAdapter = new BoxJiLuAdapter2(jiLuBeans);
        rv_view.setLayoutManager(new GridLayoutManager(context, 3));
        rv_view.setAdapter(mAdapter);
        SmartRefreshLayout sm = findViewById(R.id.sm);
        // The first page is requested as soon as the dialog is created.
        roomViewModel.get_user_box_gift_list(page + "",type);
        // Bound to the activity while the dialog is showing (observed in onStart, removed in
        // onStop); the isShowing check keeps a closed dialog from touching its views. The page is
        // advanced for a load-more's result and then read, so a list is placed by the page it
        // brings.
        jiLuObserver = boxJiLuBeans -> {
            if (JiLuPopWindow2.this.isShowing()) {
                sm.finishLoadMore();
                sm.finishRefresh();
                if (loadingMore) page++;
                if (page == 1)
                    mAdapter.setNewData(boxJiLuBeans);
                else
                    mAdapter.addData(boxJiLuBeans);
            }

        };
        // After one load-more, for example, page is 2, so the next one sends "3" and page becomes 3
        // when its rows arrive; pull-to-refresh then sends "1" and the next result replaces the
        // whole list.
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                roomViewModel.get_user_box_gift_list((page + 1) + "", type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                roomViewModel.get_user_box_gift_list(page + "", type);
            }
        });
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
        roomViewModel.getJiLuBean().observe(context, jiLuObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        roomViewModel.getJiLuBean().removeObserver(jiLuObserver);
    }
}
