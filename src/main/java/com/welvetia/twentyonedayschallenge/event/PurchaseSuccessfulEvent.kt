/*
 * Class with no fields, so receivers learn everything from its type alone.
 */
package com.welvetia.twentyonedayschallenge.event

class PurchaseSuccessfulEvent
