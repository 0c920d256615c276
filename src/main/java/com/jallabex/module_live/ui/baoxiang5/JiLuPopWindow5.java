/*
 * Shows a paged list of records in a bottom dialog that uses a refresh/load-more layout. The page
 * field is the shared state. Refresh resets it to 1 and requests that page, and load-more requests
 * the next page. Every response arrives through one LiveData observer, which increments the counter
 * for a load-more's response and reads it to decide whether to replace the adapter's rows (page 1)
 * or append to them. Rows are laid out in a one-column grid, and the close view dismisses the
 * dialog.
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
import com.jallabex.module_live.adapter.BoxJiLuAdapter5;
import com.jallabex.module_live.model.Box5JiLuBean;
import com.jallabex.module_live.model.BoxJiLuBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JiLuPopWindow5 extends Dialog {
    private final List<BoxJiLuBean> jiLuBeans = new ArrayList<>();
    private BoxJiLuAdapter5 mAdapter;
    private Observer<List<Box5JiLuBean>> jiLuObserver;
    private final RoomViewModel roomViewModel;
    private final AdminRoomActivity context;
    public JiLuPopWindow5(@NonNull Context context, RoomViewModel roomViewModel) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.context=(AdminRoomActivity) context;
    }

    /**
     * Current page number, sent to the view model as a string. It starts at 1, so the request in
     * onCreate loads the first page.
     */
    private int page = 1;
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_jilu5);
        setWidows();
        RecyclerView view = findViewById(R.id.rv_view);
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        mAdapter = new BoxJiLuAdapter5();
        // A GridLayoutManager with a span count of 1 lays rows out like a vertical list.
        view.setLayoutManager(new GridLayoutManager(context, 1));
        view.setAdapter(mAdapter);
        SmartRefreshLayout layout = findViewById(R.id.sm);
        // First request, sending the string "1".
        roomViewModel.get_monster_log(page + "");
        jiLuObserver = jiangChiBeans -> {
            // Responses that arrive while the dialog is hidden are dropped entirely, including
            // ending the refresh and load-more indicators.
            if(isShowing()){
                layout.finishLoadMore();
                layout.finishRefresh();
                // The branch is chosen from the counter, not from the response. Example: refresh
                // sets page to 1 and the response replaces every row. Two load-mores then raise
                // page to 3 as their responses arrive, and each response is appended.
                if (loadingMore) page++;
                if (page == 1) {
                    mAdapter.setNewData(jiangChiBeans);
                } else {
                    mAdapter.addData(jiangChiBeans);
                }
            }
        };
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadingMore = false;
                page = 1;
                roomViewModel.get_monster_log(page + "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The next page is asked for, and the counter rises only when its response
                // arrives, so a failed request leaves it in place and the response handler appends.
                loadingMore = true;
                roomViewModel.get_monster_log((page + 1) + "");
            }
        });
    }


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
        roomViewModel.getBox5JiLuBean().observe(context, jiLuObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        roomViewModel.getBox5JiLuBean().removeObserver(jiLuObserver);
    }
}
