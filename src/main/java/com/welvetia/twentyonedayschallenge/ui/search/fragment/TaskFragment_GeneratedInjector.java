/*
 * Declares the single method through which a TaskFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment;

public interface TaskFragment_GeneratedInjector {
  void injectTaskFragment(TaskFragment taskFragment);
}
