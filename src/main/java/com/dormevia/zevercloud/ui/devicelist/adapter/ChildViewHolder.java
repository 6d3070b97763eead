/*
 * Holds the views of one inverter row in the expandable device list, finding each by id once when
 * the row is inflated. The fields are public and filled in by DeviceListAdapter.bindChildHolder,
 * which writes the name, serial number, power, daily and total energy, error text and the two
 * images. nameContainer and errorContainer are the tap targets the adapter attaches throttled
 * clicks to.
 */
package com.dormevia.zevercloud.ui.devicelist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevia.zevercloud.R;

public class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {
    /**
     * Every field starts null and is assigned in the constructor from item_um_device_list_child.
     */
    public TextView nameText = null;
    public LinearLayout nameContainer = null;
    public TextView snText = null;
    public TextView powerText = null;
    public TextView eTodayText = null;
    public TextView eTotalText = null;
    public TextView errorText = null;
    public LinearLayout errorContainer = null;
    public ImageView imageView = null;
    public ImageView statusImage = null;

    public ChildViewHolder(View itemView) {
        super(itemView);

        // A missing id in the inflated layout leaves that field null, and binding it would then
        // throw.
        nameText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_inverter_name);
        nameContainer = (LinearLayout) itemView.findViewById(R.id.item_um_device_list_child_inverter_name_container);
        snText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_sn);
        powerText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_power);
        eTodayText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_e_today);
        eTotalText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_e_total);
        errorText = (TextView) itemView.findViewById(R.id.item_um_device_list_child_error);
        errorContainer = (LinearLayout) itemView.findViewById(R.id.item_um_device_list_child_error_container);
        imageView = (ImageView) itemView.findViewById(R.id.item_um_device_list_child_image);
        statusImage = (ImageView) itemView.findViewById(R.id.item_um_device_list_child_status_image);
    }
}
