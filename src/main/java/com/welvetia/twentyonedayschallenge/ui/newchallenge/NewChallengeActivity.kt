package com.welvetia.twentyonedayschallenge.ui.newchallenge

/**
 * Intent extra keys, prefixed with the full class name so they cannot collide with other extras.
 */
private const val CREATE_UPDATE_BUNDLE = "com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity.CREATE_UPDATE_BUNDLE"
private const val CREATE_UPDATE_PARAMS = "com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity.CREATE_UPDATE_PARAMS"
private const val CSV_INPUT_CHALLENGE_FILENAME = "day-challenge-input.csv"
