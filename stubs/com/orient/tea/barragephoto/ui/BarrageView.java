// Stand-in for Barrage ui.BarrageView: each launched item view slides from the right edge to the left on the next line, then is removed.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;

public class BarrageView extends FrameLayout {
    private Options mOptions = new Options();
    private int mLine;

    public BarrageView(Context context) { super(context); }

    public BarrageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOptions(Options options) { mOptions = options; }

    public void setAdapter(BarrageAdapter<?> adapter) { if (adapter != null) adapter.setBarrageView(this); }

    public View inflate(int layoutId) { return LayoutInflater.from(getContext()).inflate(layoutId, this, false); }

    public void launch(View item) {
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int lineH = Math.max(1, item.getMeasuredHeight());
        int lines = Math.max(1, getHeight() / lineH);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (mLine++ % lines) * lineH;
        item.setClickable(mOptions.click);
        addView(item, lp);
        int distance = getWidth() + item.getMeasuredWidth();
        item.setTranslationX(getWidth());
        item.animate().translationX(-item.getMeasuredWidth())
                .setDuration(distance * 1000L / Math.max(1, mOptions.speed))
                .withEndAction(() -> removeView(item));
    }

    public static class Options {
        /**
         * launch() reads only speed and click, so gravity, model, repeat and interval change
         * nothing in this stub, whereas the library uses them to place, space and repeat items.
         */
        int gravity, model, repeat, speed = 200;
        long interval;
        boolean click;

        public Options setGravity(int gravity) { this.gravity = gravity; return this; }

        public Options setInterval(long interval) { this.interval = interval; return this; }

        /**
         * waveValue is ignored, so every item moves at the same speed.
         */
        public Options setSpeed(int speed, int waveValue) { this.speed = speed; return this; }

        public Options setModel(int model) { this.model = model; return this; }

        public Options setRepeat(int repeat) { this.repeat = repeat; return this; }

        public Options setClick(boolean click) { this.click = click; return this; }
    }
}
