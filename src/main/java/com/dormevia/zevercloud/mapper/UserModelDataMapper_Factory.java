/*
 * Dagger factory kept as one enum constant; each get call builds a new UserModelDataMapper.
 */
package com.dormevia.zevercloud.mapper;

import dagger.internal.Factory;

public enum UserModelDataMapper_Factory implements Factory<UserModelDataMapper> {
  INSTANCE;

  @Override
  public UserModelDataMapper get() {
    return new UserModelDataMapper();
  }

  public static Factory<UserModelDataMapper> create() {
    return INSTANCE;
  }
}
