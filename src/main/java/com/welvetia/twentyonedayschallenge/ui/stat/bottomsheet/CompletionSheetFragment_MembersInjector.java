/*
 * Sets a CompletionSheetFragment's challengeRepository field under Dagger's MembersInjector
 * contract. The Provider passed to create or the constructor is stored unchanged and queried only
 * when injectMembers runs, which then routes the value through the static setter.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionSheetFragment_MembersInjector implements MembersInjector<CompletionSheetFragment> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public CompletionSheetFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<CompletionSheetFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new CompletionSheetFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(CompletionSheetFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  /**
   * Usable without an injector instance. It performs one field assignment, which overwrites any
   * earlier value.
   */
  public static void injectChallengeRepository(CompletionSheetFragment instance,
      ChallengeRepository challengeRepository) {
    instance.challengeRepository = challengeRepository;
  }
}
