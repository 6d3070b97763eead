// Stand-in for FlycoDialog's NormalDialog: title, content and buttons sharing the dialog's width.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    /** Title at the left. */
    public static final int STYLE_ONE = 0;
    /** Title centred. */
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
        style(STYLE_ONE);
    }

    public NormalDialog style(int style) {
        titleGravity = style == STYLE_TWO ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        return this;
    }
}
