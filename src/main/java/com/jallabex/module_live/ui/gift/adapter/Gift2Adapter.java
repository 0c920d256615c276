/*
 * Shows one page of gifts in a grid, keeps at most one gift checked in this adapter, and runs a
 * timed combo-send panel for the checked gift. A tap on an item's radio button goes through one
 * shared click listener. That listener clears any earlier check, marks the new bean, rebinds the
 * row with a payload and starts an endless bob animation on that bean's count view. A full bind
 * stores each holder's count view in its bean, so the click listener and cancelChecked can reach
 * it without a holder. Tapping the send label opens the combo panel for four seconds, locks every
 * other bean in the list against selection, and reports each send through ActionListener.
 */
package com.jallabex.module_live.ui.gift.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jallabex.lib_base.util.ClickUtil2;
import com.jallabex.lib_base.view.MyRadioButton;
import com.jallabex.module_live.R;
import com.jallabex.module_live.model.GiftsBean;
import com.jallabex.module_live.view.RoundProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import java.util.List;
import java.util.Timer;

/**
 * Des         : 礼物适配器
 */
public class Gift2Adapter extends RecyclerView.Adapter<Gift2Adapter.Vh> {

    private Context context;
    private LayoutInflater mInflater;
    private List<GiftsBean> mList;
    private View.OnClickListener mOnClickListener;
    private String mCoinName;

    public List<GiftsBean> getData() {
        return mList;
    }

    /**
     * Index in mList of the checked bean, or -1 when none; the click listener and cancelChecked
     * keep it in step with the bean's checked flag.
     */
    private int mCheckedPosition = -1;
    /**
     * The count view that is currently bobbing, kept so cancelChecked can stop it.
     */
    private View mAnimView;
    /**
     * The endless animator started by animText, kept so it can be ended.
     */
    private ObjectAnimator mBobAnimator;
    private ActionListener mActionListener;

    private Timer timer;


    public Gift2Adapter(Context context, LayoutInflater inflater, List<GiftsBean> list) {
        this.context = context;
        mInflater = inflater;
        mList = list;
        // Shared by every holder's radio button. The button's tag holds its adapter position,
        // which is set again on each bind.
        mOnClickListener = v -> {
            Object obj = v.getTag();
            if (obj != null) {
                int position = (int) obj;
                GiftsBean bean = mList.get(position);
                //不能选中之前已经选中的
                if (bean.getMainView() == 0) {
                    if (!bean.getChecked()) {
                        // cancelChecked returns false when nothing in this adapter is checked. In
                        // that case onCancel lets the owner clear a check held elsewhere, such as
                        // on another page.
                        if (!cancelChecked()) {
                            if (mActionListener != null) {
                                mActionListener.onCancel();
                            }
                        }
                        bean.setChecked(true);
                        // The payload makes the bind skip reloading the image and texts and
                        // refresh only the check state.
                        notifyItemChanged(position, "payload");
                        // The count view was stored in the bean by a full bind, so the row must
                        // have been fully bound once before it can be checked.
                        View anim = (View) bean.getMView();
                        animText(anim);
                        mAnimView = anim;
                        mCheckedPosition = position;
                        if (mActionListener != null) {
                            mActionListener.onItemChecked(bean, position);
                        }
                    }
                }
            }

        };
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_g2, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the payload overload below when it is overridden, and
     * that overload does all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull Gift2Adapter.Vh holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Gift2Adapter.Vh holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read; an empty list means a full bind.
        Object obj = payloads.size() > 0 ? payloads.get(0) : null;
        holder.setData(mList.get(position), position, obj);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns true whenever a position was recorded, even if its bean was already unchecked, and
     * in that case always resets the index to -1. Returns false only when no position in range was
     * recorded.
     */
    public boolean cancelChecked() {
        if (mCheckedPosition >= 0 && mCheckedPosition < mList.size()) {
            GiftsBean bean = mList.get(mCheckedPosition);
            if (bean.getChecked()) {
                View view = (View) bean.getMView();
                if (mAnimView == view) {
                    mAnimView.clearAnimation();
                } else {
                    view.clearAnimation();
                }
                if (mBobAnimator != null) {
                    mBobAnimator.end();
                    mBobAnimator = null;
                }
                mAnimView = null;
                bean.setChecked(false);
                notifyItemChanged(mCheckedPosition, "payload");
            }
            mCheckedPosition = -1;
            return true;
        }
        return false;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Clears the list given to the constructor, stops the current animation and drops both
     * listeners.
     */
    public void release() {
        if (mAnimView != null) {
            mAnimView.clearAnimation();
        }
        if (mBobAnimator != null) {
            mBobAnimator.end();
            mBobAnimator = null;
        }
        if (mList != null) {
            mList.clear();
        }
        mOnClickListener = null;
        mActionListener = null;
    }



    class Vh extends RecyclerView.ViewHolder {

        TextView tvTag;
        TextView mShuliang;
        ImageView mIcon;
        TextView mName;
        TextView mPrice;
        ImageView mStone;
        MyRadioButton mRadioButton;
        TextView tv_zengsong;
        RoundProgressBar round_progress;
        TextView tv_batter_num;
        FrameLayout fl_batter;
        RelativeLayout rl_gift;
        QMUIRoundFrameLayout btn_batter;
        TextView nobility_name;

        public Vh(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tvTag);
            mShuliang = view.findViewById(R.id.shuliang);
            mIcon = view.findViewById(R.id.item_img);
            mName = view.findViewById(R.id.tv);
            mPrice = view.findViewById(R.id.tvPrice);
            mStone = view.findViewById(R.id.stone);
            nobility_name = view.findViewById(R.id.nobility_name);
            mRadioButton = view.findViewById(R.id.radioButton);
            tv_zengsong = view.findViewById(R.id.tv_zengsong);
            mRadioButton.setOnClickListener(mOnClickListener);
            round_progress = view.findViewById(R.id.round_progress);
            fl_batter = view.findViewById(R.id.fl_batter);


            rl_gift = view.findViewById(R.id.rl_gift);
            tv_batter_num = view.findViewById(R.id.tv_batter_num);

            btn_batter = view.findViewById(R.id.btn_batter);
        }

        /**
         * A null payload means a full bind: the image, name, price and tag are set, and the bean
         * is given this holder's count view. With a payload, only the nobility label, the check
         * state and the listeners are refreshed.
         */
        void setData(GiftsBean bean, int position, Object payload) {
            if (payload == null) {
                Glide.with(context).load(bean.getBase_image()).error(R.mipmap.no_tu).into(mIcon);
                bean.setMView(tv_batter_num);
                mName.setText(bean.getGift_name());
                mPrice.setText(bean.getGift_price());
                if (!TextUtils.isEmpty(bean.getTag_name())) {
                    tvTag.setText(bean.getTag_name());
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(bean.getNobility_name())) {
                nobility_name.setVisibility(View.VISIBLE);
                nobility_name.setText(bean.getNobility_name());
            } else {
                nobility_name.setVisibility(View.INVISIBLE);
            }


            // The shared click listener reads this tag to find the bean.
            mRadioButton.setTag(position);
            mRadioButton.doChecked(bean.getChecked());

            // A checked item shows the send label in place of its name. An unchecked item also
            // hides any open combo panel and shows the gift body again.
            if (mRadioButton.isChecked()) {
                tv_batter_num.clearAnimation();
                tv_zengsong.setVisibility(View.VISIBLE);
                mName.setVisibility(View.GONE);
            } else {
                tv_zengsong.setVisibility(View.INVISIBLE);
                fl_batter.setVisibility(View.GONE);
                rl_gift.setVisibility(View.VISIBLE);
                mRadioButton.setVisibility(android.view.View.VISIBLE);
                mName.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind, and it captures this bean and position.
            tv_zengsong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fl_batter.setVisibility(View.VISIBLE);

                    tv_batter_num.setVisibility(View.VISIBLE);
                    rl_gift.setVisibility(View.GONE);
                    mRadioButton.setVisibility(android.view.View.GONE);

                    //接口告诉数量
                    mActionListener.onGiveView(bean, 1);

                    // Locks every other bean in this adapter's list. The click listener ignores
                    // beans whose main view is not 0, so no other gift can be checked until the
                    // timer finishes.
                    for (int i = 0; i < getData().size(); i++) {
                        if (position != i) {
                            getData().get(i).setMainView(1);
                        }
                    }



                    // Runs for 4000 ms with a 1000 ms interval, giving about four ticks that each
                    // add 100 to the ring's progress. The combo panel closes when the timer
                    // finishes.
                    CountDownTimer countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            int progress = round_progress.getProgress()+100;
                            round_progress.setProgress(progress);
                        }

                        @Override
                        public void onFinish() {
                            fl_batter.setVisibility(View.GONE);
                            rl_gift.setVisibility(View.VISIBLE);
                            mRadioButton.setVisibility(android.view.View.VISIBLE);

                            tv_batter_num.setVisibility(View.GONE);
                            // Resets the shown count to 1 and the ring to 0, ready for the next
                            // combo.
                            tv_batter_num.setText("1");
                            round_progress.setProgress(0);

                            // Unlocks every bean, including the one that was sent.
                            for (int i = 0; i < getData().size(); i++) {
                               getData().get(i).setMainView(0);

                            }


                        }
                    }.start();



                }
            });






            // On press, the count drops 50 px; when ClickUtil2.canClick() returns false, the shown
            // count also goes up by 1 and one more send is reported. On release, the count slides
            // back up.
            btn_batter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){

                        if (!ClickUtil2.canClick()) {
                            ObjectAnimator.ofFloat(tv_batter_num,"translationY",0,50).start();

                            String s = tv_batter_num.getText().toString();
                            // The count text must hold an integer; it is reset to 1 when the combo
                            // ends.
                            int i = Integer.parseInt(s) + 1;
                            tv_batter_num.setText(i + "");
                            mActionListener.onGiveView(bean, 1);
                        }

                    }else if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                        ObjectAnimator.ofFloat(tv_batter_num,"translationY",50,0).start();


                    }



                    // Returning false leaves the touch unconsumed, so the button still gets its
                    // own handling.
                    return false;

                }



            });




        }


    }



    /**
     * Moves the view down 50 px and back once per second, repeating without end until
     * cancelChecked or release ends it.
     */
    public void animText(View view){
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view,"translationY",0,50,0);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.start();
        mBobAnimator = mAnimator;
    }





    /**
     * Implemented by the pager. In this adapter, onGiveView is always called with 1 as its second
     * argument.
     */
    public interface ActionListener {
        void onCancel();

        void onItemChecked(GiftsBean bean, int position);

        void onGiveView(GiftsBean bean, int position);
    }

}
