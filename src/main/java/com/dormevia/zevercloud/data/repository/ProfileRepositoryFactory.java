/*
 * Creates a ProfileRepository on each get() and has the stored injector set its ApiService before
 * returning it, so each call yields a distinct instance.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final MembersInjector<ProfileRepository> membersInjector;

  public ProfileRepositoryFactory(MembersInjector<ProfileRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileRepository get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(membersInjector, new ProfileRepository());
  }

  public static Factory<ProfileRepository> create(MembersInjector<ProfileRepository> membersInjector) {
    return new ProfileRepositoryFactory(membersInjector);
  }
}
