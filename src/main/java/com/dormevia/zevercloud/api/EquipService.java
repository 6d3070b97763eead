/*
 * Declares equipment operations for one plant as RxJava Observables, each keyed by user_id and
 * plant_id. Lists arrive as EquipmentList of the item type, without the ApiResponse wrapper that
 * ApiService uses, and Void results signal only completion or error.
 */
package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.Observable;

public interface EquipService {
    Observable<EquipmentList<DeviceTreeNode>> getEquipmentList(String user_id, String plant_id);

    Observable<EquipmentList<OccurrenceRecord>> getEquipEvents(String user_id, String plant_id, String inverter_no);

    /**
     * Deleting and saving equipment both need the serial and the registration key together.
     */
    Observable<Void> deleteEquipment(String user_id, String plant_id, String sn_code, String registration_key);

    Observable<EquipmentList<EquipInventoryItem>> getInventory(String user_id, String plant_id);

    Observable<Void> saveEquipment(String user_id, String plant_id, String sn_code, String registration_key);

    Observable<Void> renameEquipment(String user_id, String plant_id, String sn_code, String new_name);
}
