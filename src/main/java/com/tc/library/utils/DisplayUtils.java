/*
 * Converts dp to pixels with the display density and reads the default display's size. dpToPx
 * rounds half up by adding 0.5 before truncating, so 3 dp at density 1.5 is 4.5 and becomes 5 px.
 */
package com.tc.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高（像素），x 为宽，y 为高
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
