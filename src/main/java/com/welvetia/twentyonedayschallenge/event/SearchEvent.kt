package com.welvetia.twentyonedayschallenge.event

/**
 * Carries the text typed in the search screen's toolbar to its tabs; a blank query clears them.
 */
data class SearchEvent(
    var query: String
)
