/*
 * Bottom dialog showing a paged ranking for a type string in a single-column list. The page field
 * links the refresh and load-more listener to the LiveData observer: page 1 results replace the
 * adapter's data, and later pages are appended. Requests go through get_box_user_sqb_rank, and
 * results return through getShouQiBangBean.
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
import com.jallabex.module_live.adapter.ShouQiBangAdapter2;
import com.jallabex.module_live.model.ShouQiBangBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SQBPopWindow2 extends Dialog {

    private AdminRoomActivity context;
    private RoomViewModel roomViewModel;
    private String type;

    /**
     * Empty list handed to the adapter at creation; rows arrive only through setNewData or
     * addData.
     */
    private List<ShouQiBangBean> jiLuBeans = new ArrayList<>();

    private ShouQiBangAdapter2 mAdapter;
    private Observer<List<ShouQiBangBean>> shouQiBangObserver;
    /**
     * 1-based page index: load-more requests the next page and increments it once that page's rows
     * arrive, and refresh resets it to 1.
     */
    private int page=1;
    private boolean loadingMore;

    public SQBPopWindow2(Context context, RoomViewModel roomViewModel, String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.type = type;
        this.context = (AdminRoomActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_shouqibang2);
        setWidows();
        RecyclerView rv_view = findViewById(R.id.rv_view);

        mAdapter = new ShouQiBangAdapter2(jiLuBeans);
        // A grid with one span behaves as a plain vertical list.
        rv_view.setLayoutManager(new GridLayoutManager(context, 1));
        rv_view.setAdapter(mAdapter);

        SmartRefreshLayout sm = findViewById(R.id.sm);


        // The first page is requested as soon as the dialog is created.
        roomViewModel.get_box_user_sqb_rank(page +"",type);
        // Bound to the activity while the dialog is showing (onStart to onStop); the isShowing
        // check keeps a closed dialog from updating its views. The page is advanced for a
        // load-more's result and then read, which decides whether the list is replaced or appended.
        shouQiBangObserver = shouQiBangBeans -> {
            if (SQBPopWindow2.this.isShowing()) {
                sm.finishLoadMore();
                sm.finishRefresh();
                if (loadingMore) page++;
                if (page == 1)
                    mAdapter.setNewData(shouQiBangBeans);
                else
                    mAdapter.addData(shouQiBangBeans);
            }

        };
        // After one load-more, for example, "2" is sent and its rows are appended; refresh sends
        // "1" and the next result replaces the list.
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                roomViewModel.get_box_user_sqb_rank((page + 1) + "",type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                roomViewModel.get_box_user_sqb_rank(page + "", type);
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
        roomViewModel.getShouQiBangBean().observe(context, shouQiBangObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        roomViewModel.getShouQiBangBean().removeObserver(shouQiBangObserver);
    }
}
