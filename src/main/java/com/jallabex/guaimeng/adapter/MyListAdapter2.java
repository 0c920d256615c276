/*
 * Binds MyListBean items to item_my_list2 rows. Each row shows the item's title and loads its
 * image through Glide.
 */
package com.jallabex.guaimeng.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallabex.guaimeng.R;
import com.jallabex.lib_base.model.MyListBean;

import java.util.ArrayList;

public class MyListAdapter2 extends BaseQuickAdapter<MyListBean, BaseViewHolder> {

    public MyListAdapter2() {
        super(R.layout.item_my_list2, new ArrayList<MyListBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MyListBean item) {
        holder.setText(com.jallabex.yeban.R.id.tv_title, item.getTitle());
        // getImg() is turned into an Integer, so Glide treats it as a drawable resource id. If
        // getImg() yields text, it must be a decimal integer or Integer.valueOf throws.
        Glide.with(mContext).load(Integer.valueOf(item.getImg())).into((ImageView) holder.getView(R.id.iv_img));
    }
}
