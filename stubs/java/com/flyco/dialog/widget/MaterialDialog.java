// Stand-in for FlycoDialog's MaterialDialog: title at the left, content, and buttons at the right end.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        titleGravity = Gravity.START;
        buttonsAtEnd = true;
    }
}
