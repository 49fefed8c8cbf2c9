/*
 * Fills an ArchiveFragment's challengeRepository field from a stored Provider when injectMembers
 * runs. The repository is obtained at injection time, not when the injector is created. The static
 * setter assigns the field directly, so the field must be visible within this package.
 */
package com.welvetia.twentyonedayschallenge.ui.archive.fragment;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveFragment_MembersInjector implements MembersInjector<ArchiveFragment> {
    private final Provider<ChallengeRepository> challengeRepositoryProvider;

    public ArchiveFragment_MembersInjector(Provider<ChallengeRepository> challengeRepositoryProvider) {
        this.challengeRepositoryProvider = challengeRepositoryProvider;
    }

    /**
     * Each call wraps the given Provider in a new injector.
     */
    public static MembersInjector<ArchiveFragment> create(
            Provider<ChallengeRepository> challengeRepositoryProvider) {
        return new ArchiveFragment_MembersInjector(challengeRepositoryProvider);
    }

    @Override
    public void injectMembers(ArchiveFragment instance) {
        // A fresh get() is made on every injection, so two fragments receive the same repository
        // only if the Provider returns the same one.
        injectChallengeRepository(instance, challengeRepositoryProvider.get());
    }

    public static void injectChallengeRepository(ArchiveFragment instance,
            ChallengeRepository challengeRepository) {
        // Writes the field directly with no null check; whatever the caller passes ends up on the
        // fragment.
        instance.challengeRepository = challengeRepository;
    }
}
