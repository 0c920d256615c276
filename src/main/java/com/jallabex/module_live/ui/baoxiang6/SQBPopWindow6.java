/*
 * Shows a paged ranking list for one type in a bottom dialog with refresh and load-more, and opens
 * a user's homepage when a row is tapped. The page field and the constructor's type decide each
 * view-model request. A single LiveData observer replaces the rows on page 1 and appends them on
 * later pages. Tapping a row reads that row's uid and navigates through ARouter. The close view
 * and an outside tap dismiss the dialog.
 */
package com.jallabex.module_live.ui.baoxiang6;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallabex.module_live.R;
import com.jallabex.module_live.adapter.ShouQiBangAdapter2;
import com.jallabex.module_live.model.ShouQiBangBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.jallabex.module_live.ui.room.ShownObservers;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SQBPopWindow6 extends Dialog {
    private final List<ShouQiBangBean> jiLuBeans = new ArrayList<>();
    private ShouQiBangAdapter2 mAdapter;
    private final RoomViewModel roomViewModel;
    private final AdminRoomActivity context;
    private String type;
    private final ShownObservers observers = new ShownObservers();
    /**
     * Context must be an AdminRoomActivity, because it is cast here and later used both as the
     * observer's owner and for the grid's layout manager.
     */
    public SQBPopWindow6(@NonNull Context context, RoomViewModel roomViewModel,String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.type=type;
        this.context=(AdminRoomActivity) context;
    }

    /**
     * Current page, starting at 1; refresh resets it, and load-more increments it once the next
     * page's rows arrive.
     */
    private int page = 1;
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_shouqibang6);
        setWidows();
        RecyclerView view = findViewById(R.id.rv_view);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Rows are shown in a one-column grid, over the dialog's own list that starts out empty.
        mAdapter = new ShouQiBangAdapter2(jiLuBeans);
        view.setLayoutManager(new GridLayoutManager(context, 1));
        view.setAdapter(mAdapter);
        SmartRefreshLayout layout = findViewById(R.id.sm);
        // First request, sending ("1", type).
        roomViewModel.get_box_user_sqb_rank(page + "",type);
        observers.add(roomViewModel.getShouQiBangBean(), shouQiBangBeans -> {
            // Responses that arrive while the dialog is hidden are skipped, including ending the
            // refresh and load-more indicators.
            if(isShowing()) {
                layout.finishLoadMore();
                layout.finishRefresh();
                // Example: the initial response for page 1 fills the list. One load-more sets page
                // to 2 when its rows arrive and appends them. A refresh sets page back to 1 and
                // replaces everything.
                if (loadingMore) page++;
                if(page==1) {
                    mAdapter.setNewData(shouQiBangBeans);
                }else{
                    mAdapter.addData(shouQiBangBeans);
                }
            }
        });
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadingMore = false;
                page = 1;
                roomViewModel.get_box_user_sqb_rank(page + "",type);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The next page is asked for and the increment comes with its response, so that
                // response is appended rather than replacing the list.
                loadingMore = true;
                roomViewModel.get_box_user_sqb_rank((page + 1) + "",type);
            }
        });
        // The tapped row is read from the adapter's current data at the clicked position, so it
        // matches what is shown after any replace or append. Its uid goes to the "/my/homepage"
        // route as the from_id string extra.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/my/homepage")
                        .withString("from_id", ((ShouQiBangBean) mAdapter.getData().get(position)).getUid())
                        .navigation();
            }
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

    private void setWidows() {
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = QMUIDisplayHelper.getScreenWidth(context);
        window.alpha = 1;
        window.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(window);
        setCanceledOnTouchOutside(true);

    }
}
