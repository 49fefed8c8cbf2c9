/*
 * Supplies a NoteRepository by delegating to ApplicationModule.INSTANCE on every call. The factory
 * is stateless, so create() reuses one shared instance and get() forwards to the static method.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.NoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNoteRepositoryFactory implements Factory<NoteRepository> {
    @Override
    public NoteRepository get() {
        return provideNoteRepository();
    }

    public static ApplicationModule_ProvideNoteRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoteRepository provideNoteRepository() {
        // A null from the module method causes an exception here instead of a null result.
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNoteRepository());
    }

    /**
     * Initialized only on the first create() call.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideNoteRepositoryFactory INSTANCE = new ApplicationModule_ProvideNoteRepositoryFactory();
    }
}
