/*
 * Callback used to ask for a drag to start on a row, which may be null.
 */
package com.welvetia.twentyonedayschallenge.helper

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
