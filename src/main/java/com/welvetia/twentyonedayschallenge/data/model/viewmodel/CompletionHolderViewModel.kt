/*
 * Pairs a challenge with its completion percent as a float.
 */
package com.welvetia.twentyonedayschallenge.data.model.viewmodel

import com.welvetia.twentyonedayschallenge.data.model.Challenge

data class CompletionHolderViewModel(val challenge: Challenge, val percent: Float)
