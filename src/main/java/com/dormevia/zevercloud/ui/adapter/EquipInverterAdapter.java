/*
 * Binds EquipInverterModel items to rows that show the inverter's name, with a check-mark icon at
 * the right end when the model reports online and no icon otherwise.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.EquipInverterModel;

public class EquipInverterAdapter extends CommonRecyclerAdapter<EquipInverterModel> {

    private Drawable checkedIcon = null;

    public EquipInverterAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        checkedIcon = context.getResources().getDrawable(R.drawable.ic_checked);
    }

    @Override
    public void onUpdate(BaseAdapterHelper holder, EquipInverterModel model, int position) {
        // Uses the same text view id as CheckedDictAdapter, so the item layout passed in must
        // contain item_dict_content.
        TextView text = (TextView) holder.getView().findViewById(R.id.item_dict_content);
        if (model != null) {
            text.setText(model.getName());

            if (model.isOnline()) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            }
            else {
                // Clearing is needed because a recycled row may still carry the icon from an
                // online item it showed before.
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
