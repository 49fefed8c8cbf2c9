/*
 * Data class pairing a challenge id with a ChangeType; equality compares both values.
 */
package com.welvetia.twentyonedayschallenge.event

import com.welvetia.twentyonedayschallenge.data.enums.ChangeType

data class ChallengeEvent(val challengeId: Long, val type: ChangeType)
