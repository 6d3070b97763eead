// Stand-in for MobTools' com.mob.tools.utils.R (not served): looks a resource id up by name in the app's package.
package com.mob.tools.utils;

import android.content.Context;

public class R {
    public static int getStringRes(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "string", context.getPackageName());
    }
}
