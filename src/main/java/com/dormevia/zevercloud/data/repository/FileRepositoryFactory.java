/*
 * Returns a new FileRepository from each get(), running the constructor and then the stored
 * injector, so remoteSource is set before the caller sees the object.
 */
package com.dormevia.zevercloud.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileRepositoryFactory implements Factory<FileRepository> {
  private final MembersInjector<FileRepository> membersInjector;

  public FileRepositoryFactory(MembersInjector<FileRepository> membersInjector) {
    // This check runs only when assertions are enabled; otherwise the injector is stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FileRepository get() {
    return MembersInjectors.injectMembers(membersInjector, new FileRepository());
  }

  public static Factory<FileRepository> create(MembersInjector<FileRepository> membersInjector) {
    return new FileRepositoryFactory(membersInjector);
  }
}
