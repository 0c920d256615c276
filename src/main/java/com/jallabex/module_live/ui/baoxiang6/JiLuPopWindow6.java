/*
 * Shows a paged, four-column grid of records for one type in a bottom dialog with refresh and
 * load-more. The page field and the constructor's type decide every request. Refresh resets the
 * page to 1 and load-more asks for the page after it, and each request sends both values to the
 * view model. One LiveData observer receives the results, increments the page for a load-more's
 * result, and replaces or appends rows based on the same page counter. The close view dismisses the
 * dialog.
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
import com.jallabex.module_live.adapter.BoxJiLuAdapter6;
import com.jallabex.module_live.model.BoxJiLuBean;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomViewModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JiLuPopWindow6 extends Dialog {
    private final List<BoxJiLuBean> jiLuBeans = new ArrayList<>();
    private BoxJiLuAdapter6 mAdapter;
    private Observer<List<BoxJiLuBean>> jiLuObserver;
    private final RoomViewModel roomViewModel;
    private final AdminRoomActivity context;
    /**
     * Context must be an AdminRoomActivity or the cast throws.
     */
    public JiLuPopWindow6(@NonNull Context context, RoomViewModel roomViewModel,String type) {
        super(context, R.style.myChooseDialog);
        this.roomViewModel=roomViewModel;
        this.context=(AdminRoomActivity) context;
        this.type=type;
    }

    private int page = 1;
    private boolean loadingMore;
    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * the value passed to the constructor always replaces this initial one.
     */
    private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_baoxiang_jilu6);
        setWidows();
        RecyclerView view = findViewById(R.id.rv_view);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter starts out holding the dialog's own empty list, and rows are laid out four
        // to a row.
        mAdapter = new BoxJiLuAdapter6(jiLuBeans);
        view.setLayoutManager(new GridLayoutManager(context, 4));
        view.setAdapter(mAdapter);
        SmartRefreshLayout layout = findViewById(R.id.sm);
        // Every request sends the page as a string together with the type. For example, it sends
        // ("2", type) after one load-more.
        roomViewModel.get_user_box_gift_list(page + "",type);
        jiLuObserver = jiangChiBeans -> {
            // Responses that arrive while the dialog is hidden are ignored, and the refresh and
            // load-more indicators are left as they are.
            if(isShowing()){
                layout.finishLoadMore();
                layout.finishRefresh();
                // Page 1 replaces every row and later pages append. A refresh after several
                // load-mores therefore returns the list to the first page only.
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
                roomViewModel.get_user_box_gift_list(page + "",type);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is incremented when the response arrives, so the response handler sees
                // a page above 1 and appends, and a failed request leaves the page in place.
                loadingMore = true;
                roomViewModel.get_user_box_gift_list((page + 1) + "",type);
            }
        });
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

    private void setWidows() {
        WindowManager.LayoutParams window = getWindow().getAttributes();
        window.width = QMUIDisplayHelper.getScreenWidth(context);
        window.alpha = 1;
        window.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(window);
        setCanceledOnTouchOutside(true);

    }
}
