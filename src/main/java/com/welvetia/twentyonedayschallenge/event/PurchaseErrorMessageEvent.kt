/*
 * Data class with one show flag, declared var so it can be reassigned later.
 */
package com.welvetia.twentyonedayschallenge.event

data class PurchaseErrorMessageEvent(
    var show: Boolean
)
