/*
 * Binds EquipDataModel items to error-list rows, filling a time field and a content field from
 * each model's source object; a null model leaves the row's earlier text in place.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.EquipDataModel;

public class EquipErrorAdapter extends CommonRecyclerAdapter<EquipDataModel> {

    public EquipErrorAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper holder, EquipDataModel model, int position) {
        // A non-null model must also return a non-null getSource(), since both lines dereference
        // it.
        if (model != null) {
            holder.setText(R.id.item_equip_error_time, model.getSource().getOccdt());
            holder.setText(R.id.item_equip_error_content, model.getSource().getContext());
        }
    }
}
