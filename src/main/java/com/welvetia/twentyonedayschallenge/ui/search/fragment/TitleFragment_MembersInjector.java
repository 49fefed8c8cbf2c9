/*
 * Supplies a TitleFragment with its ChallengeRepository through Dagger's MembersInjector contract.
 * The constructor and create only keep the Provider, and injectMembers pulls a value from it.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitleFragment_MembersInjector implements MembersInjector<TitleFragment> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public TitleFragment_MembersInjector(Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<TitleFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new TitleFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(TitleFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  /**
   * This method is static, so callers that already hold a repository can set the field directly.
   * The plain assignment compiles only because the field is reachable from this package.
   */
  public static void injectChallengeRepository(TitleFragment instance,
      ChallengeRepository challengeRepository) {
    instance.challengeRepository = challengeRepository;
  }
}
