/*
 * Declares one void method that takes a CopyChallengeSheetFragment to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet;

public interface CopyChallengeSheetFragment_GeneratedInjector {
  void injectCopyChallengeSheetFragment(CopyChallengeSheetFragment copyChallengeSheetFragment);
}
