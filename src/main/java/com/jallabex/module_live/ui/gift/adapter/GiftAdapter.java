/*
 * One page of gifts in a four-column grid with at most one checked gift: a tap on an item's radio
 * button clears the earlier check (here, or through ActionListener.onCancel on another page),
 * checks the tapped gift and reports it.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallabex.lib_base.view.MyRadioButton;
import com.jallabex.module_live.R;
import com.jallabex.module_live.model.GiftsBean;

import java.util.List;

/**
 * mCheckedPosition tracks the one bean on this page whose checked flag is true, so clearing it
 * needs no search of the list.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.Vh> {

    private final Context context;
    private final LayoutInflater mInflater;
    private final List<GiftsBean> mList;
    /**
     * -1 means this page has no checked gift.
     */
    private int mCheckedPosition = -1;
    private ActionListener mActionListener;

    public GiftAdapter(Context context, LayoutInflater inflater, List<GiftsBean> list) {
        this.context = context;
        mInflater = inflater;
        mList = list;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_g2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        GiftsBean bean = mList.get(position);
        Glide.with(context).load(bean.getBase_image()).error(R.mipmap.no_tu).into(holder.mIcon);
        holder.mName.setText(bean.getGift_name());
        holder.mPrice.setText(bean.getGift_price());
        holder.mRadioButton.doChecked(bean.getChecked());
        // The position is read at tap time, not at bind time, so it stays right after items move;
        // an unbound holder gives -1, which check rejects.
        holder.mRadioButton.setOnClickListener(v -> check(holder.getAdapterPosition()));
    }

    private void check(int position) {
        // An index out of range or a gift that is already checked ends the tap, so tapping the
        // checked gift again reports nothing.
        if (position < 0 || position >= mList.size() || mList.get(position).getChecked()) {
            return;
        }
        // cancelChecked always runs first; only when this page had no check is onCancel sent,
        // letting the owner clear a check that may be on another page.
        if (!cancelChecked() && mActionListener != null) {
            mActionListener.onCancel();
        }
        // The flag and mCheckedPosition are set before the redraw and the callback, so the
        // listener already sees the new state.
        mList.get(position).setChecked(true);
        mCheckedPosition = position;
        notifyItemChanged(position);
        if (mActionListener != null) {
            mActionListener.onItemChecked(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Clears this page's check; false when this page had none. */
    public boolean cancelChecked() {
        // The range check also covers a list emptied by release, where a stale mCheckedPosition
        // would otherwise point past the end.
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            mList.get(mCheckedPosition).setChecked(false);
            notifyItemChanged(mCheckedPosition);
            mCheckedPosition = -1;
            return true;
        }
        return false;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    /**
     * mList is the list passed to the constructor, so this empties the caller's list too; no
     * redraw is requested here.
     */
    public void release() {
        mList.clear();
        mActionListener = null;
    }

    static class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mPrice;
        MyRadioButton mRadioButton;

        Vh(View view) {
            super(view);
            mIcon = view.findViewById(R.id.item_img);
            mName = view.findViewById(R.id.tv);
            mPrice = view.findViewById(R.id.tvPrice);
            mRadioButton = view.findViewById(R.id.radioButton);
        }
    }

    public interface ActionListener {
        void onCancel();

        void onItemChecked(GiftsBean bean, int position);
    }
}
