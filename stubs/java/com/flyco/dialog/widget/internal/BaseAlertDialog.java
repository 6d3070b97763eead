// Stand-in for FlycoDialog's BaseAlertDialog: a dialog with a title, a content text and one to three buttons.
package com.flyco.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    private static final int LEFT = 0, RIGHT = 1, MIDDLE = 2;

    protected int titleGravity = Gravity.CENTER;
    /** Buttons sit at the right end (material) instead of sharing the width. */
    protected boolean buttonsAtEnd = false;
    private String title;
    private String content;
    private int btnNum = 2;
    private final String[] btnTexts = {"取消", "确定", "继续"};
    private final OnBtnClickL[] listeners = new OnBtnClickL[3];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    public T title(String title) {
        this.title = title;
        return (T) this;
    }

    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    /** 1: middle button only; 2: left and right; 3: all three. */
    public T btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        this.btnNum = btnNum;
        return (T) this;
    }

    /** One text: middle; two: left, right; three: left, right, middle. */
    public T btnText(String... texts) {
        assign(btnTexts, texts);
        return (T) this;
    }

    /** One listener: middle; two: left, right; three: left, right, middle. */
    public void setOnBtnClickL(OnBtnClickL... clickLs) {
        assign(listeners, clickLs);
    }

    private static <V> void assign(V[] slots, V[] values) {
        if (values.length < 1 || values.length > 3) {
            throw new IllegalStateException("range of params length is [1,3]!");
        }
        if (values.length == 1) {
            slots[MIDDLE] = values[0];
        } else {
            System.arraycopy(values, 0, slots, 0, values.length);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /** The views are rebuilt on every show, so changes made between shows appear. */
    @Override
    protected void onStart() {
        super.onStart();
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(3 * dp);
        root.setBackground(bg);

        TextView titleView = text(TextUtils.isEmpty(title) ? "温馨提示" : title, 18, pad);
        titleView.setGravity(titleGravity | Gravity.CENTER_VERTICAL);
        root.addView(titleView);
        root.addView(text(content, 15, pad));

        LinearLayout btns = new LinearLayout(context);
        btns.setGravity(Gravity.END);
        int[] order = {LEFT, MIDDLE, RIGHT};
        for (final int which : order) {
            boolean shown = btnNum == 3 || (btnNum == 1) == (which == MIDDLE);
            if (!shown) continue;
            TextView btn = text(btnTexts[which], 15, pad);
            btn.setGravity(Gravity.CENTER);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[which] != null) {
                        listeners[which].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            btns.addView(btn, buttonsAtEnd ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(btns);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int sp, int pad) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.DKGRAY);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }
}
