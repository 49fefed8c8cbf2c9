package com.welvetia.twentyonedayschallenge.ui.search;

/**
 * Declares the member-injection entry point that the component binding for SearchActivity must
 * provide.
 */
public interface SearchActivity_GeneratedInjector {
  /**
   * Called once per activity instance, from Hilt_SearchActivity.inject().
   */
  void injectSearchActivity(SearchActivity searchActivity);
}
