/*
 * A bottom dialog that lists ShouQiBangBean ranking entries in a single-column RecyclerView, with
 * pull-to-refresh and load-more paging through SmartRefreshLayout. The page field is shared
 * between the refresh listeners and the LiveData observer. Refresh sets the page and requests it,
 * and load-more requests the page after it. The observer advances the page for a load-more's
 * result and reads it to decide whether the arriving list replaces the
 * adapter's data or is appended to it.
 */
package com.jallabex.module_live.ui.baoxiang3;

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
import com.jallabex.module_live.adapter.ShouQiBangAdapter3;
import com.jallabex.module_live.model.ShouQiBangBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出
 */
public class SQBPopWindow3 extends Dialog {

    private AdminRoomActivity context;
    /**
     * This list is only the adapter's starting data; all later content goes in through setNewData
     * or addData.
     */
    private List<ShouQiBangBean> jiLuBeans = new ArrayList<ShouQiBangBean>();
    private ShouQiBangAdapter3 mAdapter;
    private Observer<List<ShouQiBangBean>> shouQiBangObserver;
    private RoomViewModel roomViewModel;

    /**
     * The page number starts at 1. Refresh resets it before its request; load-more raises it only
     * when the next page's result arrives, and the observer checks it then.
     */
    private int page = 1;
    private boolean loadingMore;

    public SQBPopWindow3(Context context, RoomViewModel roomViewModel) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel = roomViewModel;
        this.context = (AdminRoomActivity)context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baoxiang_shouqibang3);
        setWidows();

        RecyclerView rv_view = findViewById(R.id.rv_view);

        //关闭弹窗
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQBPopWindow3.this.dismiss();
            }
        });

        mAdapter = new ShouQiBangAdapter3(jiLuBeans);
        // A GridLayoutManager with one span lays the items out as a plain vertical list.
        rv_view.setLayoutManager(new GridLayoutManager(context,1));
        rv_view.setAdapter(mAdapter);

        SmartRefreshLayout sm = findViewById(R.id.sm);

        // The first load asks for page 1 of box type 21; refresh and load-more ask for the same
        // box type. Both values are sent as strings.
        roomViewModel.get_box_user_sqb_rank(page+"",21+"");

        shouQiBangObserver = list -> {
            // Results that arrive after the dialog is dismissed are ignored. Otherwise both the
            // refresh and load-more indicators are stopped, whichever of them started the request.
            if (isShowing()){
                sm.finishLoadMore();
                sm.finishRefresh();
                // Example: after two load-more pulls, page is 3, so the list is appended; after a
                // pull-to-refresh, page is 1 and the list replaces everything shown.
                if (loadingMore) page++;
                if (page == 1){
                    mAdapter.setNewData(list);
                }else{
                    mAdapter.addData(list);
                }
            }
        };

        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadingMore = false;
                page = 1;
                roomViewModel.get_box_user_sqb_rank(page+"",21+"");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is requested, and the observer increments page when it arrives,
                // so it treats the response as an extra page and appends it.
                loadingMore = true;
                roomViewModel.get_box_user_sqb_rank((page+1)+"",21+"");
            }
        });

    }

    private void setWidows(){
        //设置宽度
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = QMUIDisplayHelper.getScreenWidth(context);
        attributes.alpha = 1f;//透明度
        attributes.gravity = Gravity.BOTTOM;//底部
        getWindow().setAttributes(attributes);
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
