/*
 * Dagger module that binds each repository interface to its concrete implementation. Every
 * implementation is built with no arguments except the quote repository. That one receives a
 * QuoteApiService, which Dagger obtains from provideQuoteApiService in this same module. None of
 * the providers has a scope annotation, so Dagger calls the matching method again for every
 * injection point, and each consumer gets its own instance.
 */
package com.welvetia.twentyonedayschallenge.di

import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository
import com.welvetia.twentyonedayschallenge.data.repository.NoteRepository
import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository
import com.welvetia.twentyonedayschallenge.data.repository.ReminderRepository
import com.welvetia.twentyonedayschallenge.data.repository.impl.CategoryRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.ChallengeRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.DayRecordRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.NoteRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.QuoteRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.ReminderRepositoryImpl
import com.welvetia.twentyonedayschallenge.rest.QuoteApiService
import dagger.Module
import dagger.Provides

/**
 * Being a Kotlin object, the module needs no instance for Dagger to invoke its provider methods.
 */
@Module
object ApplicationModule {
    @Provides
    fun provideCategoryRepository() : CategoryRepository {
        return CategoryRepositoryImpl()
    }

    @Provides
    fun provideChallengeRepository() : ChallengeRepository {
        return ChallengeRepositoryImpl()
    }

    @Provides
    fun provideDayRecordRepository() : DayRecordRepository {
        return DayRecordRepositoryImpl()
    }

    @Provides
    fun provideNoteRepository() : NoteRepository {
        return NoteRepositoryImpl()
    }

    @Provides
    fun provideReminderRepository() : ReminderRepository {
        return ReminderRepositoryImpl()
    }

    @Provides
    fun provideQuoteRepository(quoteApiService: QuoteApiService) : QuoteRepository {
        return QuoteRepositoryImpl(quoteApiService)
    }

    /**
     * Nothing caches the result, so create() runs again whenever a QuoteApiService or
     * QuoteRepository is requested.
     */
    @Provides
    fun provideQuoteApiService(): QuoteApiService {
        return QuoteApiService.create()
    }
}
