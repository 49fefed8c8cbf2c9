/*
 * Fills the challengeRepository field of a ReminderSheetFragment through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider. Each injectMembers call asks that
 * Provider for a repository and hands it to the static setter, which can also be called on its
 * own.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderSheetFragment_MembersInjector implements MembersInjector<ReminderSheetFragment> {
  /**
   * Queried once per injectMembers call; whether get returns a shared or fresh repository depends
   * on how the Provider is bound.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public ReminderSheetFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<ReminderSheetFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new ReminderSheetFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(ReminderSheetFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(ReminderSheetFragment instance,
      ChallengeRepository challengeRepository) {
    // Direct field write, so challengeRepository cannot be private in ReminderSheetFragment; a
    // null argument is stored unchanged.
    instance.challengeRepository = challengeRepository;
  }
}
