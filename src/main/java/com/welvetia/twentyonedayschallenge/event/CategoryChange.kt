/*
 * Pairs a ChangeType with an optional Category, which is null when no category is passed.
 */
package com.welvetia.twentyonedayschallenge.event

import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.model.Category

class CategoryChange(val type: ChangeType, val category: Category? = null)
