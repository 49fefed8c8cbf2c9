/*
 * Injects a ChallengeRepository into a TimelineFragment following Dagger's MembersInjector
 * contract. The static create factory is equivalent to calling the constructor, and the Provider
 * it keeps is read only during injectMembers.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public TimelineFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new TimelineFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  /**
   * The field is written with a plain assignment, so it must stay non-private for this class in
   * the same package to compile.
   */
  public static void injectChallengeRepository(TimelineFragment instance,
      ChallengeRepository challengeRepository) {
    instance.challengeRepository = challengeRepository;
  }
}
