/*
 * Fills the remoteSource field of an AccountRepository with a DeviceApi taken from the provider,
 * the step the matching factory runs right after construction.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.DeviceApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRepositoryMembersInjector implements MembersInjector<AccountRepository> {
  private final Provider<DeviceApi> provider;

  public AccountRepositoryMembersInjector(Provider<DeviceApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AccountRepository> create(Provider<DeviceApi> provider) {
    return new AccountRepositoryMembersInjector(provider);
  }

  @Override
  public void injectMembers(AccountRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each call, so every instance gets whatever it returns at that
    // moment.
    instance.remoteSource = provider.get();
  }
}
