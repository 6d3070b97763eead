package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.classic.adapter.a_2;
import com.classic.adapter.b;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.EquipInverterModel;

public class EquipInverterAdapter extends b<EquipInverterModel> {

    private Drawable checkedIcon = null;

    public EquipInverterAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        checkedIcon = context.getResources().getDrawable(R.drawable.ic_checked);
    }

    @Override
    public void a(a_2 holder, EquipInverterModel model, int position) {
        // The item layout passed in must contain an item_dict_content TextView.
        TextView text = (TextView) holder.a().findViewById(R.id.item_dict_content);
        if (model != null) {
            text.setText(model.getName());

            // Both branches set all four drawables, so a recycled row never keeps a stale check
            // icon.
            if (model.isChecked()) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            }
            else {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
