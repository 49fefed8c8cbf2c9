/*
 * Callbacks a row's view holder implements when it is selected and later cleared.
 */
package com.welvetia.twentyonedayschallenge.helper

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
