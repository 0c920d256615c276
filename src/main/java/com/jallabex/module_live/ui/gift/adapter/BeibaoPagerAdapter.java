/*
 * The backpack tab of the gift window: the user's pack gifts in pages of eight, four columns a
 * page, each showing its image, name and count; a tap reports the gift and its index in the whole
 * list.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jallabex.lib_base.view.MyRadioButton;
import com.jallabex.module_live.R;
import com.jallabex.module_live.model.UserPackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every page is built once in the constructor and kept in mViewList, so the pager only adds and
 * removes these same RecyclerViews and never rebuilds them; an empty list gives no pages and a
 * count of zero.
 */
public class BeibaoPagerAdapter extends PagerAdapter {

    private static final int GIFT_COUNT = 8;
    private final List<RecyclerView> mViewList = new ArrayList<>();
    private ActionListener mActionListener;

    public BeibaoPagerAdapter(Context context, List<UserPackBean> list) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // start steps by GIFT_COUNT and Math.min caps the last slice; for 19 gifts the pages cover
        // [0,8), [8,16) and [16,19), so getCount returns 3.
        for (int start = 0; start < list.size(); start += GIFT_COUNT) {
            // The cast needs the root of view_gift_page to be a RecyclerView; inflating with a
            // null parent leaves its layout params to the pager.
            RecyclerView page = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);
            page.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            // All pages share the one list rather than copies, so a changed field on a bean shows
            // on its page at the next bind.
            page.setAdapter(new PageAdapter(context, inflater, list, start, Math.min(start + GIFT_COUNT, list.size())));
            mViewList.add(page);
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cached view is added again each time it comes into range; destroyItem only detaches
        // it, and mViewList keeps it for reuse.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    /**
     * Taps read mActionListener when they happen, so a listener set after pages are bound still
     * gets them; with none set a tap does nothing.
     */
    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public interface ActionListener {
        void onItemChecked(UserPackBean bean, int position);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final LayoutInflater inflater;
        private final List<UserPackBean> list;
        private final int start, end;

        PageAdapter(Context context, LayoutInflater inflater, List<UserPackBean> list, int start, int end) {
            this.context = context;
            this.inflater = inflater;
            this.list = list;
            this.start = start;
            this.end = end;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_g2, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Turns the page-local position into an index in the whole list: the fourth item
            // (position 3) on the second page (start 8) is index 11.
            int index = start + position;
            UserPackBean bean = list.get(index);
            View view = holder.itemView;
            Glide.with(context).load(bean.getBase_image()).error(R.mipmap.no_tu).into((ImageView) view.findViewById(R.id.item_img));
            ((TextView) view.findViewById(R.id.tv)).setText(bean.getGift_name());
            ((TextView) view.findViewById(R.id.tvPrice)).setText(bean.getGift_price());
            ((TextView) view.findViewById(R.id.shuliang)).setText("x" + bean.getNum());
            MyRadioButton radio = view.findViewById(R.id.radioButton);
            // The radio only mirrors the bean's checked flag; nothing here changes that flag, so
            // the listener must update the beans and refresh the pages.
            radio.doChecked(bean.getChecked());
            radio.setOnClickListener(v -> {
                if (mActionListener != null) {
                    mActionListener.onItemChecked(bean, index);
                }
            });
        }

        @Override
        public int getItemCount() {
            // end - start is at most GIFT_COUNT and is less only on the last page.
            return end - start;
        }
    }
}
