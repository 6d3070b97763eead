/*
 * Binds RouterModel items to rows that show the router's SSID with a Wi-Fi strength icon at the
 * right end, picked from three drawables loaded once in the constructor and shared by all rows.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.RouterModel;

public class RouterAdapter extends CommonRecyclerAdapter<RouterModel> {

    private Drawable level1Icon = null;
    private Drawable level2Icon = null;
    private Drawable level3Icon = null;

    public RouterAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        level1Icon = context.getResources().getDrawable(R.drawable.ic_wifi_level_01);
        level2Icon = context.getResources().getDrawable(R.drawable.ic_wifi_level_02);
        level3Icon = context.getResources().getDrawable(R.drawable.ic_wifi_level_03);
    }

    @Override
    public void onUpdate(BaseAdapterHelper holder, RouterModel model, int position) {
        TextView text = (TextView) holder.getView().findViewById(R.id.item_router_content);
        if (model != null) {
            text.setText(model.getRouterSSID());
            // Only levels 3 and 5 map to the middle and highest icons; every other value, such as
            // 1, 4 or anything above 5, shows the lowest. Each branch sets the drawable, so a
            // recycled row never keeps its previous icon.
            switch (model.getRouterLevel()) {
                case 3:
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, level2Icon, null);
                    break;
                case 5:
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, level3Icon, null);
                    break;
                default:
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, level1Icon, null);
                    break;
            }
        }
    }
}
