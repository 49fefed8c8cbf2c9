/*
 * Holds a mutable list of category ids; equality compares the list contents.
 */
package com.welvetia.twentyonedayschallenge.event

data class FilterTaskByCategories(
    val categoryIds: ArrayList<Long>,
)
