/*
 * Dagger factory kept as one enum constant; each get call builds a new DictModelDataMapper.
 */
package com.dormevia.zevercloud.mapper;

import dagger.internal.Factory;

public enum DictModelDataMapper_Factory implements Factory<DictModelDataMapper> {
  INSTANCE;

  @Override
  public DictModelDataMapper get() {
    return new DictModelDataMapper();
  }

  public static Factory<DictModelDataMapper> create() {
    return INSTANCE;
  }
}
