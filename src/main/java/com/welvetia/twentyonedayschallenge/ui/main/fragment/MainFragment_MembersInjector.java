/*
 * Fills the challengeRepository field of a MainFragment through Dagger's MembersInjector contract.
 * The constructor or create stores a Provider. injectMembers takes one repository per call and
 * passes it to the static setter, which also works standalone.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Read once for each injectMembers call; no value is cached here.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public MainFragment_MembersInjector(Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new MainFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(MainFragment instance,
      ChallengeRepository challengeRepository) {
    // Direct write requires a non-private field in MainFragment; a null argument is assigned
    // unchanged.
    instance.challengeRepository = challengeRepository;
  }
}
