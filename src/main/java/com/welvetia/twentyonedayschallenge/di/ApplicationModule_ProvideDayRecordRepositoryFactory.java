/*
 * Supplies a DayRecordRepository by delegating to ApplicationModule.INSTANCE, so every call yields
 * whatever that module method returns. With no fields to vary, create() returns one shared factory
 * instance and get() forwards to the static method.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDayRecordRepositoryFactory implements Factory<DayRecordRepository> {
    @Override
    public DayRecordRepository get() {
        return provideDayRecordRepository();
    }

    public static ApplicationModule_ProvideDayRecordRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DayRecordRepository provideDayRecordRepository() {
        // Throws instead of returning when the module method produces null.
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDayRecordRepository());
    }

    /**
     * The JVM creates INSTANCE only when create() first touches this holder.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideDayRecordRepositoryFactory INSTANCE = new ApplicationModule_ProvideDayRecordRepositoryFactory();
    }
}
