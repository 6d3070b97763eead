// Stand-in for FlycoDialog's NormalDialog: title, content and buttons sharing the dialog's width.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
        style(0);
    }

    /** 0: title at the left; 1: title centred. */
    public NormalDialog style(int style) {
        titleGravity = style == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        return this;
    }
}
