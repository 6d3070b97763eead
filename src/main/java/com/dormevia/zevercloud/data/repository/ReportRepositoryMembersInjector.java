/*
 * Fills ReportRepository.remoteSource from a Provider of ApiService; create is a static shorthand
 * for the constructor.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportRepositoryMembersInjector implements MembersInjector<ReportRepository> {
  private final Provider<ApiService> provider;

  public ReportRepositoryMembersInjector(Provider<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReportRepository> create(Provider<ApiService> provider) {
    return new ReportRepositoryMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReportRepository instance) {
    if (instance == null) {
      // The explicit null check gives a descriptive message instead of a bare NullPointerException
      // from the field write below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteSource = provider.get();
  }
}
