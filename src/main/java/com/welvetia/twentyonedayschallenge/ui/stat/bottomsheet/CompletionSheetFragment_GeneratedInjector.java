/*
 * Declares the single method through which a CompletionSheetFragment receives its dependencies.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet;

public interface CompletionSheetFragment_GeneratedInjector {
  void injectCompletionSheetFragment(CompletionSheetFragment completionSheetFragment);
}
