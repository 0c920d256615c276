/*
 * The gift-quantity popup of the gift window: a grid of preset quantities ("x1" ... and, for the
 * backpack, "全部") and a field for a custom number, reported through OnResultNumListener.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The grid gets no item click listener in this class; getMyGrid and getGiftDiaAdapter expose it
 * and its entries to whoever handles preset taps.
 */
public class GiftNumber2Window extends PopupWindow {

    /**
     * Arrays.asList gives a fixed-size list; resetData copies it into the adapter's own list, so
     * clearing that list never touches PRESETS.
     */
    private static final List<String> PRESETS = Arrays.asList("x1", "x10", "x66", "x99", "x188", "x520", "x1314");
    private final LinearLayout mMenuView;
    private final GridView myGrid;
    private final NumAdapter giftDiaAdapter;
    private OnResultNumListener onResultNumListener;

    public GiftNumber2Window(Context context) {
        super(context);
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.VERTICAL);
        giftDiaAdapter = new NumAdapter(context);
        myGrid = new GridView(context);
        myGrid.setNumColumns(4);
        myGrid.setAdapter(giftDiaAdapter);
        mMenuView.addView(myGrid);
        LinearLayout custom = new LinearLayout(context);
        EditText edit = new EditText(context);
        // The number keyboard accepts digits only, but an empty field is still possible and is
        // checked on confirm.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setHint("自定义数量");
        Button ok = new Button(context);
        ok.setText("确定");
        // Confirm passes the trimmed text as a string without parsing it, and dismisses the popup
        // whether or not anything was reported.
        ok.setOnClickListener(v -> {
            String num = edit.getText().toString().trim();
            if (!TextUtils.isEmpty(num) && onResultNumListener != null) {
                onResultNumListener.setNum(num);
            }
            dismiss();
        });
        custom.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        custom.addView(ok);
        mMenuView.addView(custom);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText take keyboard input inside the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup starts with the seven presets and no "全部" entry.
        resetData(false);
    }

    /** The presets; the backpack (withAll) adds "全部", the whole stock of the chosen entry. */
    public void resetData(boolean withAll) {
        // list_adapter is the very list handed to the ArrayAdapter, so editing it and then calling
        // notifyDataSetChanged refreshes the grid; resetData(true) gives eight entries, two rows
        // of four.
        giftDiaAdapter.list_adapter.clear();
        giftDiaAdapter.list_adapter.addAll(PRESETS);
        if (withAll) {
            giftDiaAdapter.list_adapter.add("全部");
        }
        giftDiaAdapter.notifyDataSetChanged();
    }

    public View getmMenuView() {
        return mMenuView;
    }

    public GridView getMyGrid() {
        return myGrid;
    }

    public NumAdapter getGiftDiaAdapter() {
        return giftDiaAdapter;
    }

    public void setOnResultNumListener(OnResultNumListener listener) {
        onResultNumListener = listener;
    }

    public interface OnResultNumListener {
        void setNum(String num);
    }

    public static class NumAdapter extends ArrayAdapter<String> {
        private final List<String> list_adapter;

        NumAdapter(Context context) {
            this(context, new ArrayList<>());
        }

        /**
         * Keeping the same list passed to super is what lets resetData change the adapter's data
         * directly.
         */
        private NumAdapter(Context context, List<String> list) {
            super(context, android.R.layout.simple_list_item_1, list);
            list_adapter = list;
        }

        public List<String> getList_adapter() {
            return list_adapter;
        }
    }
}
