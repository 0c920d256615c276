// Stand-in for Barrage adapter.BarrageAdapter: subclasses give the item layout and a holder that binds it; add() sends one item across the attached BarrageView.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.View;

import com.orient.tea.barragephoto.model.DataSource;
import com.orient.tea.barragephoto.ui.BarrageView;

public abstract class BarrageAdapter<T extends DataSource> {
    protected final Context mContext;
    private BarrageView mBarrageView;

    public BarrageAdapter(Context context) { mContext = context; }

    public abstract int getItemLayout(T data);

    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public void setBarrageView(BarrageView barrageView) { mBarrageView = barrageView; }

    public void add(T data) {
        if (mBarrageView == null || data == null) return;
        View root = mBarrageView.inflate(getItemLayout(data));
        BarrageViewHolder<T> holder = onCreateViewHolder(root, data.getType());
        holder.onBind(data);
        mBarrageView.launch(root);
    }

    public abstract static class BarrageViewHolder<T> {
        public final View itemView;

        public BarrageViewHolder(View itemView) { this.itemView = itemView; }

        protected abstract void onBind(T data);
    }
}
