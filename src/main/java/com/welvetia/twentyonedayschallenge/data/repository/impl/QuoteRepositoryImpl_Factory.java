/*
 * Dagger factory for QuoteRepositoryImpl: get() asks the held provider for a QuoteApiService and
 * passes it to newInstance, which constructs the repository, while create wraps a provider in a
 * new factory.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl;

import com.welvetia.twentyonedayschallenge.rest.QuoteApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteRepositoryImpl_Factory implements Factory<QuoteRepositoryImpl> {
  private final Provider<QuoteApiService> serviceProvider;

  public QuoteRepositoryImpl_Factory(Provider<QuoteApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuoteRepositoryImpl get() {
    // Builds a new repository on every call, fetching the service only now rather than when the
    // factory is made.
    return newInstance(serviceProvider.get());
  }

  public static QuoteRepositoryImpl_Factory create(Provider<QuoteApiService> serviceProvider) {
    return new QuoteRepositoryImpl_Factory(serviceProvider);
  }

  public static QuoteRepositoryImpl newInstance(QuoteApiService service) {
    return new QuoteRepositoryImpl(service);
  }
}
