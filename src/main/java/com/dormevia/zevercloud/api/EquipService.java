package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.b_2;

public interface EquipService {
    b_2<EquipmentList<DeviceTreeNode>> getEquipmentList(String user_id, String plant_id);

    b_2<EquipmentList<OccurrenceRecord>> getEquipEvents(String user_id, String equipment_id, String sn_code);

    b_2<Void> deleteEquipment(String user_id, String equipment_id, String sn_code, String registration_key);

    b_2<EquipmentList<EquipInventoryItem>> getInventory(String user_id, String equipment_id);

    b_2<Void> updateEquipment(String user_id, String equipment_id, String registration_key, String name);

    b_2<Void> renameEquipment(String user_id, String equipment_id, String new_name, String sn_code);
}
