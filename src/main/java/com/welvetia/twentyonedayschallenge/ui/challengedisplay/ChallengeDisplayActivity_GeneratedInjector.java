package com.welvetia.twentyonedayschallenge.ui.challengedisplay;

/**
 * Declares the injection entry point for ChallengeDisplayActivity.
 */
public interface ChallengeDisplayActivity_GeneratedInjector {
    void injectChallengeDisplayActivity(ChallengeDisplayActivity challengeDisplayActivity);
}
