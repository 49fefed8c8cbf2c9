package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideReminderRepositoryFactory implements Factory<ReminderRepository> {
    @Override
    public ReminderRepository get() {
        return provideReminderRepository();
    }

    public static ApplicationModule_ProvideReminderRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReminderRepository provideReminderRepository() {
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideReminderRepository());
    }

    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideReminderRepositoryFactory INSTANCE = new ApplicationModule_ProvideReminderRepositoryFactory();
    }
}
