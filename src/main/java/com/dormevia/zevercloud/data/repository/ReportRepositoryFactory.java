/*
 * Hands out a newly built ReportRepository from every get(), injected through the stored
 * MembersInjector before it is returned.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportRepositoryFactory implements Factory<ReportRepository> {
  private final MembersInjector<ReportRepository> membersInjector;

  public ReportRepositoryFactory(MembersInjector<ReportRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReportRepository get() {
    // Construction comes before injection, so remoteSource is null between the two steps and set
    // by the time get() returns.
    return MembersInjectors.injectMembers(membersInjector, new ReportRepository());
  }

  public static Factory<ReportRepository> create(MembersInjector<ReportRepository> membersInjector) {
    return new ReportRepositoryFactory(membersInjector);
  }
}
