package com.welvetia.twentyonedayschallenge.ui.challengedisplay

/**
 * Keys are the full class path, which keeps them from clashing with extras of other screens.
 */
private const val CHALLENGE_ID_BUNDLE = "com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity.CHALLENGE_ID_BUNDLE"
private const val CHALLENGE_ID_PARAM = "com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity.CHALLENGE_ID_PARAM"
