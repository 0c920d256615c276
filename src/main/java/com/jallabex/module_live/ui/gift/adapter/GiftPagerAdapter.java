/*
 * Splits the gift list into pages of eight, builds one grid RecyclerView per page up front, and
 * serves those views to a ViewPager. Pages for gift type 2 use Gift2Adapter in three columns, and
 * all other types use GiftAdapter in four columns. Both child adapters report through listeners
 * built here. Those listeners turn a page-local position into an index in the full list and
 * remember the page of the latest check, so a check on one page can clear the check on the page
 * checked before.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jallabex.module_live.R;
import com.jallabex.module_live.model.GiftsBean;

import java.util.ArrayList;
import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {

    private List<RecyclerView> mViewList;
    private static final int GIFT_COUNT = 8;

    private ActionListener mActionListener;

    /**
     * Page of the most recently checked gift, or -1 before any check; onCancel uses it to reach
     * that page's adapter.
     */
    private int mPage = -1;

    private int mCurrentGiftType;

    public GiftPagerAdapter(Context context, List<GiftsBean> list, int currentGiftType) {

        mCurrentGiftType = currentGiftType;
        mViewList = new ArrayList<>();
        // The page count rounds up: 19 gifts make 2 full pages plus a page of 3, so 3 pages.
        int count = list.size();
        int page = count / GIFT_COUNT;
        if (count % GIFT_COUNT > 0) {
            page += 1;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        Gift2Adapter.ActionListener gift2ActionListener = new Gift2Adapter.ActionListener() {
            @Override
            public void onCancel() {
                // Called by a child adapter that had no check of its own. The earlier check must
                // then sit on the page in mPage, so it is cleared there.
                if (mPage >= 0 && mPage < mViewList.size()) {
                    Gift2Adapter adapter = (Gift2Adapter) mViewList.get(mPage).getAdapter();
                    if (adapter != null) {
                        adapter.cancelChecked();
                    }
                }
            }

            @Override
            public void onItemChecked(GiftsBean bean, int position) {
                mPage = bean.getPage();
                // Converts a page-local position to a global index: page 2, position 3 gives 2 * 8
                // + 3 = 19.
                int realPos = mPage * GIFT_COUNT + position;
                if (mActionListener != null) {
                    mActionListener.onItemChecked(bean, realPos);
                }
            }

            @Override
            public void onGiveView(GiftsBean bean, int position) {
                // The position is passed on unchanged, unlike in onItemChecked.
                if (mActionListener != null) {
                    mActionListener.onItemGiveView(bean, position);
                }
            }
        };
        GiftAdapter.ActionListener actionListener = new GiftAdapter.ActionListener() {
            @Override
            public void onCancel() {
                if (mPage >= 0 && mPage < mViewList.size()) {
                    GiftAdapter adapter = (GiftAdapter) mViewList.get(mPage).getAdapter();
                    if (adapter != null) {
                        adapter.cancelChecked();
                    }
                }
            }

            @Override
            public void onItemChecked(GiftsBean bean, int position) {
                mPage = bean.getPage();
                int realPos = mPage * GIFT_COUNT + position;
                if (mActionListener != null) {
                    mActionListener.onItemChecked(bean, realPos);
                }
            }


        };

        int start = 0;
        for (int i = 0; i < page; i++) {
            View view = inflater.inflate(R.layout.view_gift_page, null, false);
            RecyclerView recyclerView = (RecyclerView) view;

            recyclerView.setHasFixedSize(true);
            if (mCurrentGiftType == 2) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }

            // The last page stops at the end of the list, so with 19 gifts page 2 covers indices
            // 16 to 18.
            int end = start + GIFT_COUNT;
            if (end > count) {
                end = count;
            }

            // Each page gets its own list, but the gift objects are the same ones held in the
            // caller's list. Each gift records its page, which the listeners use to compute its
            // global index.
            List<GiftsBean> subList = new ArrayList<>();
            for (int j = start; j < end; j++) {
                GiftsBean gift = list.get(j);
                gift.setPage(i);
                subList.add(gift);
            }
            if (mCurrentGiftType == 2) {
                Gift2Adapter adapter2 = new Gift2Adapter(context, inflater, subList);
                adapter2.setActionListener(gift2ActionListener);
                recyclerView.setAdapter(adapter2);
                mViewList.add(recyclerView);
            } else {
                GiftAdapter adapter = new GiftAdapter(context, inflater, subList);
                adapter.setActionListener(actionListener);
                recyclerView.setAdapter(adapter);
                mViewList.add(recyclerView);
            }
            start = end;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views are built once in the constructor and only attached and detached here, so each
        // page keeps its adapter and check state while off screen.
        RecyclerView recyclerView = mViewList.get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    /**
     * Releases only the child adapters; the views stay in mViewList.
     */
    public void release() {
        if (mViewList != null) {
            for (RecyclerView view : mViewList) {
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                if (adapter instanceof GiftAdapter) {
                    ((GiftAdapter) adapter).release();
                } else if (adapter instanceof Gift2Adapter) {
                    ((Gift2Adapter) adapter).release();
                }
            }

        }
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public interface ActionListener {
        void onItemChecked(GiftsBean bean, int position);

        void onItemGiveView(GiftsBean bean, int position);
    }

}
