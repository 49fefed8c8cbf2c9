/*
 * Fills four fields of a MainActivity through Dagger's MembersInjector contract: three
 * repositories and a QuoteApiService. The constructor or create keeps one Provider per field.
 * injectMembers pulls a value from each Provider and passes it to the matching static setter in a
 * fixed order. The setters are public and static, so each field can also be set on its own without
 * the Providers.
 */
package com.welvetia.twentyonedayschallenge.ui.main;

import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository;
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository;
import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository;
import com.welvetia.twentyonedayschallenge.rest.QuoteApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each of the four Providers is queried once per injectMembers call; nothing is cached in this
   * class.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<QuoteRepository> quoteRepositoryProvider;

  private final Provider<QuoteApiService> quoteApiServiceProvider;

  /**
   * Argument order must match create and the field order; all four parameters share no type, so a
   * swap fails to compile rather than misassigning.
   */
  public MainActivity_MembersInjector(Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<QuoteApiService> quoteApiServiceProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.quoteApiServiceProvider = quoteApiServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<QuoteApiService> quoteApiServiceProvider) {
    return new MainActivity_MembersInjector(challengeRepositoryProvider, categoryRepositoryProvider, quoteRepositoryProvider, quoteApiServiceProvider);
  }

  /**
   * Runs the setters in order: challenge, category, quote repository, then the API service. If a
   * get call throws, the fields set before it stay assigned and the later ones keep their previous
   * values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectChallengeRepository(instance, challengeRepositoryProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectQuoteRepository(instance, quoteRepositoryProvider.get());
    injectQuoteApiService(instance, quoteApiServiceProvider.get());
  }

  /**
   * Each setter writes a field directly, so those fields cannot be private in MainActivity; null
   * values are stored as given.
   */
  public static void injectChallengeRepository(MainActivity instance,
      ChallengeRepository challengeRepository) {
    instance.challengeRepository = challengeRepository;
  }

  public static void injectCategoryRepository(MainActivity instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectQuoteRepository(MainActivity instance,
      QuoteRepository quoteRepository) {
    instance.quoteRepository = quoteRepository;
  }

  public static void injectQuoteApiService(MainActivity instance,
      QuoteApiService quoteApiService) {
    instance.quoteApiService = quoteApiService;
  }
}
