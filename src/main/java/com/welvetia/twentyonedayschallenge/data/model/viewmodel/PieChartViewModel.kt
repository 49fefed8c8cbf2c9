package com.welvetia.twentyonedayschallenge.data.model.viewmodel

/**
 * Counts of day records per state for one challenge's pie chart; all start at zero.
 */
data class PieChartViewModel(var challengeId: Long, var totalCompleted : Int = 0, var totalIncomplete : Int = 0, var totalTodo : Int = 0)
