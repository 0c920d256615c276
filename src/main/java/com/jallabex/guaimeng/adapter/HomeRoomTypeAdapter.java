/*
 * Lists room categories and marks one row as selected, chosen by selectPos. On each bind the row's
 * holder position is compared with selectPos, and the result sets the visibility of v_left and
 * v_right and the text colour.
 */
package com.jallabex.guaimeng.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallabex.guaimeng.R;
import com.jallabex.lib_base.model.CategorRoomBean;

import java.util.ArrayList;

public class HomeRoomTypeAdapter extends BaseQuickAdapter<CategorRoomBean, BaseViewHolder> {

    /**
     * This is the index of the selected row, and it starts at the first row. setSelectPos only
     * stores the value, so rows repaint only after the caller notifies the adapter.
     */
    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public HomeRoomTypeAdapter() {
        super(R.layout.item_home_room_type, new ArrayList<CategorRoomBean>());
    }
    @Override
    protected void convert(BaseViewHolder holder, CategorRoomBean item) {
        holder.setText(com.jallabex.yeban.R.id.tv_text, item.getCategory_name());
        holder.setGone(R.id.v_left,holder.getPosition()==selectPos);
        holder.setGone(R.id.v_right,holder.getPosition()==selectPos);
        TextView textView = holder.getView(com.jallabex.yeban.R.id.tv_text);
        // With selectPos 2, only the row at position 2 gets #36DCD9 and every other row gets
        // #666666.
        textView.setTextColor(Color.parseColor(holder.getPosition() == selectPos?"#36DCD9":"#666666"));

    }
}
