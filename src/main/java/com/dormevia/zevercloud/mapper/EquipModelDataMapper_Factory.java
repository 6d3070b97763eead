/*
 * Dagger factory kept as one enum constant; each get call builds a new EquipModelDataMapper.
 */
package com.dormevia.zevercloud.mapper;

import dagger.internal.Factory;

public enum EquipModelDataMapper_Factory implements Factory<EquipModelDataMapper> {
  INSTANCE;

  @Override
  public EquipModelDataMapper get() {
    return new EquipModelDataMapper();
  }

  public static Factory<EquipModelDataMapper> create() {
    return INSTANCE;
  }
}
