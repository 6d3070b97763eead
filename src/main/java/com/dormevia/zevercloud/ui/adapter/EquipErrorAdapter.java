package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;

import com.classic.adapter.a_2;
import com.classic.adapter.b;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.EquipDataModel;

public class EquipErrorAdapter extends b<EquipDataModel> {

    public EquipErrorAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void a(a_2 holder, EquipDataModel model, int position) {
        // A non-null model must also return a non-null getError(), since both lines dereference
        // it.
        if (model != null) {
            holder.a(R.id.item_equip_error_time, model.getError().getTime());
            holder.a(R.id.item_equip_error_content, model.getError().getContent());
        }
    }
}
