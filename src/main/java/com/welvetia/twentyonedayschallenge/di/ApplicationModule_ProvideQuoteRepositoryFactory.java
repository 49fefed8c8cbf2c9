/*
 * Builds a QuoteRepository from a QuoteApiService, which it pulls from a Provider at request time
 * and passes to ApplicationModule.INSTANCE. Unlike the module's stateless factories, it stores
 * that Provider, so create() makes a new factory on each call rather than sharing one.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository;
import com.welvetia.twentyonedayschallenge.rest.QuoteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideQuoteRepositoryFactory implements Factory<QuoteRepository> {
    /**
     * Source of the service dependency; it is asked only when get() runs, not when the factory is
     * built.
     */
    private final Provider<QuoteApiService> quoteApiServiceProvider;

    public ApplicationModule_ProvideQuoteRepositoryFactory(Provider<QuoteApiService> quoteApiServiceProvider) {
        this.quoteApiServiceProvider = quoteApiServiceProvider;
    }

    @Override
    public QuoteRepository get() {
        // The Provider is queried on every get(), so whether callers share one service depends on
        // how that Provider is scoped.
        return provideQuoteRepository(quoteApiServiceProvider.get());
    }

    public static ApplicationModule_ProvideQuoteRepositoryFactory create(
            Provider<QuoteApiService> quoteApiServiceProvider) {
        return new ApplicationModule_ProvideQuoteRepositoryFactory(quoteApiServiceProvider);
    }

    /**
     * Callers that already hold a QuoteApiService can use this static path to skip the Provider; a
     * null result from the module method still throws.
     */
    public static QuoteRepository provideQuoteRepository(QuoteApiService quoteApiService) {
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideQuoteRepository(quoteApiService));
    }
}
