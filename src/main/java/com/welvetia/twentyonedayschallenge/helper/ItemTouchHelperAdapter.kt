/*
 * Callbacks a list adapter implements so rows can be moved or dismissed by position.
 */
package com.welvetia.twentyonedayschallenge.helper

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
