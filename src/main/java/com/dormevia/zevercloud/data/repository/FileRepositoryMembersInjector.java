/*
 * Sets the remoteSource field of a FileRepository to an ApiService from the provider; the factory
 * calls it once per new instance.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileRepositoryMembersInjector implements MembersInjector<FileRepository> {
  private final Provider<ApiService> provider;

  public FileRepositoryMembersInjector(Provider<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FileRepository> create(Provider<ApiService> provider) {
    return new FileRepositoryMembersInjector(provider);
  }

  @Override
  public void injectMembers(FileRepository instance) {
    // The explicit check gives a descriptive message instead of a bare NullPointerException at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteSource = provider.get();
  }
}
