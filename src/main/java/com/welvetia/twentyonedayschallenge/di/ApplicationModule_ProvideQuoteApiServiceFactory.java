/*
 * Supplies the QuoteApiService by delegating to ApplicationModule.INSTANCE on every call. The
 * factory keeps no state, so create() reuses one instance, and
 * ApplicationModule_ProvideQuoteRepositoryFactory can receive it through a Provider.
 */
package com.welvetia.twentyonedayschallenge.di;

import com.welvetia.twentyonedayschallenge.rest.QuoteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideQuoteApiServiceFactory implements Factory<QuoteApiService> {
    @Override
    public QuoteApiService get() {
        return provideQuoteApiService();
    }

    public static ApplicationModule_ProvideQuoteApiServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static QuoteApiService provideQuoteApiService() {
        // Throws if the module method returns null, so dependents never receive a null service.
        return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideQuoteApiService());
    }

    /**
     * INSTANCE is built only when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final ApplicationModule_ProvideQuoteApiServiceFactory INSTANCE = new ApplicationModule_ProvideQuoteApiServiceFactory();
    }
}
