/*
 * Fills the challengeRepository field of a NewChallengeActivity through Dagger's MembersInjector
 * contract. The constructor or create keeps a Provider. injectMembers fetches one repository from
 * it per call and hands it to the static setter, which can also be called directly.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewChallengeActivity_MembersInjector implements MembersInjector<NewChallengeActivity> {
  /**
   * Asked for a repository on every injectMembers call; the binding decides whether it is shared.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public NewChallengeActivity_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<NewChallengeActivity> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new NewChallengeActivity_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(NewChallengeActivity instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(NewChallengeActivity instance,
      ChallengeRepository challengeRepository) {
    // Plain assignment, so the field must be accessible from this package; null is stored as
    // given.
    instance.challengeRepository = challengeRepository;
  }
}
