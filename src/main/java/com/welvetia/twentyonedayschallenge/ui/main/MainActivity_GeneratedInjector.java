/*
 * Declares one void method that takes a MainActivity to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
