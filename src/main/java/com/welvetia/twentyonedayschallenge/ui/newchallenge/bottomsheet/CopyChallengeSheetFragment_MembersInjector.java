/*
 * Fills the challengeRepository field of a CopyChallengeSheetFragment through Dagger's
 * MembersInjector contract. The constructor or create stores a Provider. Each injectMembers call
 * pulls one repository from it and passes it to the static setter, which callers may also invoke
 * directly to set the field.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyChallengeSheetFragment_MembersInjector implements MembersInjector<CopyChallengeSheetFragment> {
  /**
   * Queried once per injectMembers call; whether repeated calls return the same repository depends
   * on the Provider's binding.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public CopyChallengeSheetFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<CopyChallengeSheetFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new CopyChallengeSheetFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(CopyChallengeSheetFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(CopyChallengeSheetFragment instance,
      ChallengeRepository challengeRepository) {
    // Writes the field directly, so it cannot be private in the fragment; a null argument is
    // stored unchanged.
    instance.challengeRepository = challengeRepository;
  }
}
