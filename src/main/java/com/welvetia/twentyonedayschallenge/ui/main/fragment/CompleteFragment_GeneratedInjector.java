/*
 * Declares one void method that takes a CompleteFragment to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment;

public interface CompleteFragment_GeneratedInjector {
  void injectCompleteFragment(CompleteFragment completeFragment);
}
