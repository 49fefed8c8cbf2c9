/*
 * Data class wrapping a single challenge id; instances with the same id are equal.
 */
package com.welvetia.twentyonedayschallenge.event

data class CopyChallengeEvent(val challengeId: Long)
