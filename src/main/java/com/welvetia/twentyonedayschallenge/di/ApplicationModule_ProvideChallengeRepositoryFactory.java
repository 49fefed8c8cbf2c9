/*
 * Supplies a ChallengeRepository by delegating to ApplicationModule.INSTANCE, so every call yields
 * whatever that module method returns. The factory keeps no fields, so create() returns a single
 * shared instance and get() forwards to the static method.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideChallengeRepositoryFactory implements Factory<ChallengeRepository> {
    @Override
    public ChallengeRepository get() {
        return provideChallengeRepository();
    }

    public static ApplicationModule_ProvideChallengeRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChallengeRepository provideChallengeRepository() {
        // A null result from the module method makes this call throw rather than return null.
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideChallengeRepository());
    }

    /**
     * This holder is initialized lazily, on the first create() call that reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideChallengeRepositoryFactory INSTANCE = new ApplicationModule_ProvideChallengeRepositoryFactory();
    }
}
