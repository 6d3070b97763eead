/*
 * Extends the platform SeekBar in two ways: touches are ignored until setIsEnable(true) is called,
 * and while showText is set a hint string from resources is drawn beside the thumb. setProgress
 * drives showText and turns it on only at progress zero. setIsShowText can override it until the
 * next setProgress. onDraw places the hint using the thumb copy that setThumb keeps.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.dormevia.zevercloud.R;
import com.tc.library.utils.DisplayUtils;

public class BaseSeekBar extends SeekBar {

    /**
     * Starts false, so a new bar ignores every touch until setIsEnable(true) is called.
     */
    private boolean enabled = false;
    private Context context;
    private String tipText = "";
    // No initializer: the superclass constructor's setProgress sets it, and an initializer would
    // run after that and clear it.
    private boolean showText;

    private Paint textPaint;
    /**
     * Copy of the drawable last passed to setThumb. onDraw reads its intrinsic width, so it must
     * be set before the hint is drawn.
     */
    private Drawable thumb;

    public BaseSeekBar(Context context) {
        super(context);
        this.context = context;
        tipText = this.context.getResources().getString(R.string.seekbar_tips);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#37506F"));
        textPaint.setTextSize(DisplayUtils.dpToPx(this.context, 10));
    }

    public BaseSeekBar(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        tipText = this.context.getResources().getString(R.string.seekbar_tips);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#37506F"));
        textPaint.setTextSize(DisplayUtils.dpToPx(this.context, 10));
    }

    public BaseSeekBar(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.context = context;
        tipText = this.context.getResources().getString(R.string.seekbar_tips);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#37506F"));
        textPaint.setTextSize(DisplayUtils.dpToPx(this.context, 10));
    }

    public void setIsShowText(boolean isShowText) {
        showText = isShowText;
    }

    public void setIsEnable(boolean isEnable) {
        enabled = isEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Returning false consumes nothing, so the thumb stays where it is.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        this.thumb = thumb;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showText) {
            Rect rect = new Rect();
            int textWidth = (int) textPaint.measureText(tipText);
            textPaint.getTextBounds(tipText, 0, tipText.length(), rect);
            // With CENTER alignment, the x passed to drawText is the text's midpoint. Adding half
            // the width therefore puts the text's left edge at the thumb width plus 18 dp from the
            // view's left.
            int left = thumb.getIntrinsicWidth() + DisplayUtils.dpToPx(context, 18) + textWidth / 2;
            // Text bounds are measured from the baseline, so centerY is usually negative. For
            // example, a height of 40 and bounds of -10..2 give centerY -4 and a baseline of 24,
            // which centres the glyphs on y 20.
            int top = getHeight() / 2 - rect.centerY();
            canvas.drawText(tipText, left, top, textPaint);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {

        if (progress == 0) {
            showText = true;
        } else {
            showText = false;
        }

        super.setProgress(progress);
    }
}
