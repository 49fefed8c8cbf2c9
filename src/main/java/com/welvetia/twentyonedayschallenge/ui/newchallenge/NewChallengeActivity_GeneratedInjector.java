/*
 * Declares one void method that takes a NewChallengeActivity to inject.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge;

public interface NewChallengeActivity_GeneratedInjector {
  void injectNewChallengeActivity(NewChallengeActivity newChallengeActivity);
}
