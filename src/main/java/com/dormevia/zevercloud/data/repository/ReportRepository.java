/*
 * Implements EquipService over ApiService for a plant's equipment: listing, events, inventory,
 * adding, renaming and deleting devices. Each method forwards its arguments in order to one remote
 * call and runs the result through ResponseHelper.unwrap, so a non-success status arrives as an
 * error. remoteSource must be injected before use.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.response.EquipmentList;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ReportRepository implements EquipService {

  @Inject ApiService remoteSource;

  @Inject public ReportRepository() {
    super();
  }

  @Override
  public Observable<EquipmentList<DeviceTreeNode>> getEquipmentList(String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.getEquipmentList(userId, pid));
  }

  @Override
  public Observable<EquipmentList<OccurrenceRecord>> getEquipEvents(String userId, String pid, String equipId) {
    // equipId follows pid and narrows the events to one device within that plant.
    return ResponseHelper.unwrap(remoteSource.getEquipmentEvents(userId, pid, equipId));
  }

  @Override
  public Observable<Void> deleteEquipment(String userId, String pid, String deviceSN, String regKey) {
    // Four String ids are passed positionally. deviceSN precedes regKey, and swapping them still
    // compiles.
    return ResponseHelper.unwrap(remoteSource.deleteEquipment(userId, pid, deviceSN, regKey));
  }

  @Override
  public Observable<EquipmentList<EquipInventoryItem>> getInventory(String userId, String pid) {
    // The inventory comes back as EquipInventoryItem entries, a separate list from the
    // DeviceTreeNode items of getEquipmentList.
    return ResponseHelper.unwrap(remoteSource.getInventory(userId, pid));
  }

  @Override
  public Observable<Void> saveEquipment(String userId, String pid, String deviceSN, String regKey) {
    // deviceSN and regKey go in this order. Same-typed arguments are not checked by the compiler.
    return ResponseHelper.unwrap(remoteSource.saveEquipment(userId, pid, deviceSN, regKey));
  }

  @Override
  public Observable<Void> renameEquipment(String userId, String pid, String deviceSN, String name) {
    // Unlike save and delete, the fourth argument here is the new name, not regKey.
    return ResponseHelper.unwrap(remoteSource.changeEquipmentName(userId, pid, deviceSN, name));
  }
}
