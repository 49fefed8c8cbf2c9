/*
 * Declares the single method through which an ActivityFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment;

public interface ActivityFragment_GeneratedInjector {
  void injectActivityFragment(ActivityFragment activityFragment);
}
