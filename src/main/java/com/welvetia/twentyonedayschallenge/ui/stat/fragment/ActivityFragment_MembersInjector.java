/*
 * Gives an ActivityFragment its ChallengeRepository through Dagger's MembersInjector contract. The
 * Provider is held from construction and read only inside injectMembers.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public ActivityFragment_MembersInjector(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  public static MembersInjector<ActivityFragment> create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new ActivityFragment_MembersInjector(challengeRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    // A value is requested from the provider on each call, so injecting the same fragment twice
    // overwrites the field with the second result.
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
  }

  public static void injectChallengeRepository(ActivityFragment instance,
      ChallengeRepository challengeRepository) {
    instance.challengeRepository = challengeRepository;
  }
}
