/*
 * Binds DictModel items to RecyclerView rows, showing each item's code in one text view with a
 * check-mark drawable at its right end while the item is selected.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.model.DictModel;

public class CheckedDictAdapter extends CommonRecyclerAdapter<DictModel> {

    /**
     * Loaded once in the constructor and shared by every row, so binding never reloads the
     * drawable.
     */
    private Drawable checkedIcon = null;

    public CheckedDictAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        checkedIcon = context.getResources().getDrawable(R.drawable.ic_checked);
    }

    @Override
    public void onUpdate(BaseAdapterHelper holder, DictModel model, int position) {
        TextView text = (TextView) holder.getView().findViewById(R.id.item_dict_content);
        // A null model updates nothing, so a recycled row keeps the text and icon of whatever it
        // last showed.
        if (model != null) {
            text.setText(model.getCode());

            // Both branches set the right drawable because rows are recycled: without the clearing
            // branch, a row reused for an unselected item would keep an earlier check mark.
            if (model.isSelected()) {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            }
            else {
                text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }
}
