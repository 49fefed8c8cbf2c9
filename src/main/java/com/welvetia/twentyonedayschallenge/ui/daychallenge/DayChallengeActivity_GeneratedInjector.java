/*
 * Declares one void method that takes a DayChallengeActivity to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge;

public interface DayChallengeActivity_GeneratedInjector {
  void injectDayChallengeActivity(DayChallengeActivity dayChallengeActivity);
}
