/*
 * An ImageView for a puzzle slider: the base image draws normally and the piece bitmap is drawn on
 * top, shifted right by a clamped pixel distance. Callers move the piece with setUnitMoveDistance,
 * often in getMoveStep increments. verify reports the position as a percentage of the slide range
 * through VerifyListener.
 */
package com.dormevia.zevercloud.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 拼图验证：ImageView 显示缺了一块的图片，滑块图（与图片等高、透明底上只有拼图块的一条竖图）按
 * 拖动距离横向移动。verify 以滑动范围的百分比（0~100）报告滑块的位置，缺口在图片中的位置也按
 * 这个百分比放置，所以调用方把它与关卡的目标偏移比较即可。
 */
public class SlideVerifyView extends ImageView {

    private Bitmap unitBg;
    private float unitMoveDistance = 0;
    private VerifyListener listener;

    public SlideVerifyView(Context context) {
        super(context);
    }

    public SlideVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideVerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUintBg(Bitmap unitBg) {
        this.unitBg = unitBg;
        invalidate();
    }

    public Bitmap getUnitBg() {
        return unitBg;
    }

    public void setUnitMoveDistance(float distance) {
        // Clamped to 0 through the slide range. For a 600 px wide view with a 120 px piece the
        // range is 480, so 500 becomes 480.
        unitMoveDistance = Math.max(0, Math.min(distance, getSlideRange()));
        invalidate();
    }

    /**
     * 进度每走一格滑块移动的像素数：滑动范围 / 进度最大值
     */
    public float getMoveStep(int max) {
        // With the 480 px range and a max of 100, each step moves 4.8 px. A max of 0 or less gives
        // 0.
        return max > 0 ? getSlideRange() / max : 0;
    }

    public void setVerifyListener(VerifyListener listener) {
        this.listener = listener;
    }

    public void verify() {
        if (listener != null) {
            // Distance 240 of range 480 reports 50. The stored distance is divided by the range as
            // it is at call time.
            listener.onVerify(unitMoveDistance * 100f / getSlideRange());
        }
    }

    public void reset() {
        unitMoveDistance = 0;
        unitBg = null;
        invalidate();
    }

    /**
     * 滑块在屏幕上的宽度：按图片横向缩放（fitXY）
     */
    private float getUnitWidth() {
        if (unitBg == null || getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) {
            return 0;
        }
        // Scales the piece's pixel width by the same factor the view applies to the drawable's
        // width. A 60 px piece over a 300 px drawable in a 600 px view is 120 px wide.
        return unitBg.getWidth() * (float) getWidth() / getDrawable().getIntrinsicWidth();
    }

    /**
     * 滑块可移动的像素范围；尚未布局时按 100 计，此时距离即百分比
     */
    private float getSlideRange() {
        float range = getWidth() - getUnitWidth();
        return range > 0 ? range : 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unitBg != null) {
            // The source is the whole bitmap and the destination spans the full view height, so
            // the piece is stretched vertically to fit the view.
            RectF dst = new RectF(unitMoveDistance, 0, unitMoveDistance + getUnitWidth(), getHeight());
            canvas.drawBitmap(unitBg, new Rect(0, 0, unitBg.getWidth(), unitBg.getHeight()), dst, null);
        }
    }

    public interface VerifyListener {
        void onVerify(float delta);
    }
}
