/*
 * Assigns an ApiService from the provider to StationRepository.remoteSource, the one field every
 * StationRepository method reads.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationRepositoryMembersInjector implements MembersInjector<StationRepository> {
  private final Provider<ApiService> provider;

  public StationRepositoryMembersInjector(Provider<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<StationRepository> create(Provider<ApiService> provider) {
    return new StationRepositoryMembersInjector(provider);
  }

  @Override
  public void injectMembers(StationRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() runs on every injection; whether it returns a shared or a new ApiService
    // depends on the provider.
    instance.remoteSource = provider.get();
  }
}
