/*
 * Dagger factory kept as one enum constant; each get call builds a new PlantModelDataMapper.
 */
package com.dormevia.zevercloud.mapper;

import dagger.internal.Factory;

public enum PlantModelDataMapper_Factory implements Factory<PlantModelDataMapper> {
  INSTANCE;

  @Override
  public PlantModelDataMapper get() {
    return new PlantModelDataMapper();
  }

  public static Factory<PlantModelDataMapper> create() {
    return INSTANCE;
  }
}
