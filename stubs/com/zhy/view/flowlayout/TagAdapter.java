// Stand-in for hongyang flowlayout TagAdapter: the tag data, the view per tag and the preselected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lacks hongyang's public notifyDataChanged and the Set overload of setSelectedList.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) { mTagDatas = datas; }

    public int getCount() { return mTagDatas == null ? 0 : mTagDatas.size(); }

    public T getItem(int position) { return mTagDatas.get(position); }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int p : poses) mCheckedPosList.add(p);
        if (mOnDataChanged != null) mOnDataChanged.run();
    }
}
