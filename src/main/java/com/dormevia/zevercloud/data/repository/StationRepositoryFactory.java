/*
 * Supplies a new StationRepository on each get(), built with the no-argument constructor and then
 * given its ApiService by the stored injector.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StationRepositoryFactory implements Factory<StationRepository> {
  private final MembersInjector<StationRepository> membersInjector;

  public StationRepositoryFactory(MembersInjector<StationRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StationRepository get() {
    // Nothing is cached here, so two get() calls return two separate objects.
    return MembersInjectors.injectMembers(membersInjector, new StationRepository());
  }

  public static Factory<StationRepository> create(MembersInjector<StationRepository> membersInjector) {
    return new StationRepositoryFactory(membersInjector);
  }
}
