/*
 * Builds a new AccountRepository on each get(): the no-argument constructor runs first, then the
 * stored injector fills its fields, so the returned object already holds its DeviceApi.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final MembersInjector<AccountRepository> membersInjector;

  public AccountRepositoryFactory(MembersInjector<AccountRepository> membersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AccountRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new AccountRepository());
  }

  public static Factory<AccountRepository> create(MembersInjector<AccountRepository> membersInjector) {
    return new AccountRepositoryFactory(membersInjector);
  }
}
