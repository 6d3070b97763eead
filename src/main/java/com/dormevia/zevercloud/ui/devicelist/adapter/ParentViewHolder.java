/*
 * Holds the views of one group row in the expandable device list and keeps its arrow in step with
 * the expanded state. The constructor finds each view by id in item_um_device_list_parent;
 * DeviceListAdapter.bindParentHolder then fills the texts, sizes rootContainer and wires the
 * container and swipe image taps. Whenever the library sets the expanded state, setExpanded turns
 * the arrow to match. Item-wide click toggling is turned off, so the row expands only through the
 * adapter's listener on container.
 */
package com.dormevia.zevercloud.ui.devicelist.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.flyco.roundview.RoundTextView;
import com.dormevia.zevercloud.R;

public class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {
    /**
     * Evaluated once per process, because View.setRotation needs API level 11 or higher.
     */
    private static final boolean hasRotationSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public ImageView arrowImage = null;
    public ImageView swipeDeleteImage = null;
    public SwipeLayout swipeLayout = null;
    public LinearLayout container = null;
    public LinearLayout rootContainer = null;
    public TextView numberText = null;
    public TextView pmuText = null;
    /**
     * Its delegate's background color is set by the adapter from the group state.
     */
    public RoundTextView pmuStatusText = null;

    public ParentViewHolder(View itemView) {
        super(itemView);

        arrowImage = (ImageView) itemView.findViewById(R.id.item_um_device_list_parent_arrow);
        swipeDeleteImage = (ImageView) itemView.findViewById(R.id.item_um_device_list_parent_swipe_delete);
        swipeLayout = (SwipeLayout)itemView.findViewById(R.id.swipe_layout);
        container = (LinearLayout) itemView.findViewById(R.id.item_um_device_list_parent_container);
        rootContainer = (LinearLayout) itemView.findViewById(R.id.item_um_device_list_parent_root_container);
        numberText = (TextView)itemView.findViewById(R.id.item_um_device_list_parent_no);
        pmuText = (TextView)itemView.findViewById(R.id.item_um_device_list_parent_pmu);
        pmuStatusText = (RoundTextView)itemView.findViewById(R.id.item_um_device_list_parent_pmu_status);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean isExpanded) {
        // Below API 11 the library state still changes, and only the arrow stays as it is.
        super.setExpanded(isExpanded);
        if (hasRotationSupport) {
            if (isExpanded) {
                // 180 degrees turns the arrow over while the group is open, and 0 restores it when
                // the group is collapsed.
                arrowImage.setRotation(180f);
            } else {
                arrowImage.setRotation(0f);
            }
        }
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning false stops taps on the whole item, including the swipe area, from toggling
        // the group.
        return false;
    }
}
