/*
 * Each get() constructs a RecordRepository and runs the stored injector on it before returning, so
 * remoteSource is already set.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordRepositoryFactory implements Factory<RecordRepository> {
  private final MembersInjector<RecordRepository> membersInjector;

  public RecordRepositoryFactory(MembersInjector<RecordRepository> membersInjector) {
    // This check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RecordRepository get() {
    // The constructor does nothing beyond super(), so all setup comes from the injector.
    return MembersInjectors.injectMembers(membersInjector, new RecordRepository());
  }

  public static Factory<RecordRepository> create(MembersInjector<RecordRepository> membersInjector) {
    return new RecordRepositoryFactory(membersInjector);
  }
}
