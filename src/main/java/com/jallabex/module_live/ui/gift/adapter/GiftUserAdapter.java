/*
 * Shows each McInfo entry's avatar, gives the first entry its own tag background, and labels
 * entries 1 to 8 with their index. A tap toggles an entry's select flag. Entries that belong to
 * the logged-in user, matched by uid from UserManager, can't be toggled and keep the default tag
 * background. The selection is held in the McInfo objects themselves. It is shown by hiding the
 * imgBg overlay and switching the tag to a highlight background.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.McInfo;
import com.jallabex.module_live.R;

import java.util.List;

public class GiftUserAdapter extends RecyclerView.Adapter<GiftUserAdapter.VH> {

    private Context context;

    private List<McInfo> data;

    private RecyclerView recyclerView;

    public List<McInfo> getData() {
        return data;
    }

    public GiftUserAdapter(Context context, RecyclerView recyclerView, List<McInfo> data) {

        this.context = context;
        this.recyclerView = recyclerView;
        this.data = data;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new VH(LayoutInflater.from(context).inflate(R.layout.item_h_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        // Loads a placeholder image when there is no head picture. Since position is always below
        // the size, position % data.size() is the same index as position.
        if (!TextUtils.isEmpty(data.get(position).getMc_user_info().getHead_pic())) {
            Glide.with(context).load(data.get(position % data.size()).getMc_user_info().getHead_pic()).into(holder.iv);
        } else {
            Glide.with(context).load(R.mipmap.room_kazuo_kong).into(holder.iv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the logged-in user's own entry do nothing.
                if (data.get(position).getMc_user_info().getUid().equals(String.valueOf(UserManager.INSTANCE.getUser().getUid()))) {

                } else {
                    // Only entries that have an avatar can be toggled.
                    if (!TextUtils.isEmpty(data.get(position % data.size()).getMc_user_info().getHead_pic())) {
                        // The overlay's visibility is the inverse of the current state. A visible
                        // overlay means unselected, so the tap sets select to true; a hidden one
                        // sets it back to false. The full refresh then redraws every row.
                        boolean isSelect = holder.imgBg.getVisibility() == View.VISIBLE;
                        data.get(position).setSelect(isSelect);
                        notifyDataSetChanged();
                    }
                }
            }
        });

        // The text is cleared first, so position 0 and positions above 8 show none. Position 0
        // gets its own background, and positions 1 to 8 show their index.
        holder.tv.setText("");
        if (position == 0) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv.setBackground(context.getResources().getDrawable(R.mipmap.room_gift_user_man1));
        } else {
            if (position == 1) {
                holder.tv.setText("1");
            }
            if (position == 2) {
                holder.tv.setText("2");
            }
            if (position == 3) {
                holder.tv.setText("3");
            }
            if (position == 4) {
                holder.tv.setText("4");
            }
            if (position == 5) {
                holder.tv.setText("5");
            }
            if (position == 6) {
                holder.tv.setText("6");
            }
            if (position == 7) {
                holder.tv.setText("7");
            }
            if (position == 8) {
                holder.tv.setText("8");
            }
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_010101_75));
        }


        // A selected entry hides the overlay and uses the highlight background, with man2 for
        // position 0. An unselected entry shows the overlay and the default background. The
        // logged-in user's entry always shows the overlay and keeps the default background.
        holder.imgBg.setVisibility(View.VISIBLE);
        if (data.get(position).isSelect()) {
            if (data.get(position).getMc_user_info().getUid().equals(String.valueOf(UserManager.INSTANCE.getUser().getUid()))) {

            } else {
                holder.imgBg.setVisibility(View.GONE);
                if (position == 0) {
                    holder.tv.setBackground(context.getResources().getDrawable(R.mipmap.room_gift_user_man2));
                } else {
                    holder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_ff5c9d_75));
                }
            }
        } else {
            if (data.get(position).getMc_user_info().getUid().equals(String.valueOf(UserManager.INSTANCE.getUser().getUid()))) {

            } else {
                holder.imgBg.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.tv.setBackground(context.getResources().getDrawable(R.mipmap.room_gift_user_man1));
                } else {
                    holder.tv.setBackground(context.getResources().getDrawable(R.drawable.shape_010101_75));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        ImageView iv;

        TextView tv;

        ImageView imgBg;


        public VH(@NonNull View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.item_img);
            tv = itemView.findViewById(R.id.tv);

            imgBg = itemView.findViewById(R.id.imgBg);
        }
    }
}
