/*
 * Declares one void method that takes a MainFragment to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
