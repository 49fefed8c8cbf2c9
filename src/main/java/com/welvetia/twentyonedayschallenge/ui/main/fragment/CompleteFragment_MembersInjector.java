/*
 * Fills the challengeRepository field of a CompleteFragment through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider. injectMembers takes one repository from
 * it per call and passes it to the static setter, which can also be called directly.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteFragment_MembersInjector implements MembersInjector<CompleteFragment> {
  /**
   * Queried on each injectMembers call; sharing of the returned repository depends on its binding.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public CompleteFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<CompleteFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new CompleteFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(CompleteFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(CompleteFragment instance,
      ChallengeRepository challengeRepository) {
    // Field is written directly, so it must not be private; null is kept as passed.
    instance.challengeRepository = challengeRepository;
  }
}
