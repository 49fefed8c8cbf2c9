/*
 * Declares the single method through which a TitleFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

public interface TitleFragment_GeneratedInjector {
  void injectTitleFragment(TitleFragment titleFragment);
}
