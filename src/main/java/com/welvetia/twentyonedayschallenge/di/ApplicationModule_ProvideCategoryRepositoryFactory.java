/*
 * Supplies a CategoryRepository by delegating to ApplicationModule.INSTANCE, so every call yields
 * whatever that module method returns. The factory holds no state, so create() hands out one
 * shared instance and get() just forwards to the static method.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
    @Override
    public CategoryRepository get() {
        return provideCategoryRepository();
    }

    public static ApplicationModule_ProvideCategoryRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoryRepository provideCategoryRepository() {
        // checkNotNullFromProvides throws if the module method returns null, so no null repository
        // can reach an injected field.
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCategoryRepository());
    }

    /**
     * The JVM initializes this holder only when create() first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideCategoryRepositoryFactory INSTANCE = new ApplicationModule_ProvideCategoryRepositoryFactory();
    }
}
