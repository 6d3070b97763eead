// Stand-in for kyleduo's SwitchButton: a checkable compound button drawn as a rounded track with a thumb that sits right when checked.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Draws a fixed-colour track and white thumb, right when checked; unlike the library's
 * SwitchButton, it ignores the library's XML attributes and never animates or drags the thumb.
 */
public class SwitchButton extends CompoundButton {
    private static final int TINT_COLOR = 0xFF327FC2;
    private static final int OFF_COLOR = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = h / 2;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(isChecked() ? TINT_COLOR : OFF_COLOR);
        track.set(0, 0, w, h);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2 * density, paint);
        canvas.restore();
    }
}
