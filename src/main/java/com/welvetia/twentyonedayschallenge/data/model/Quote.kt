/*
 * Stores one quote as an ObjectBox entity keyed by a separate quoteId and tagged with day, month
 * and year.
 */
package com.welvetia.twentyonedayschallenge.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

@Entity
data class Quote(
  @Id var id: Long = 0,
  var quoteId: String,
  var content: String,
  var author: String? = null,
  var dayOfMonth: Int,
  var month: Int,
  var year: Int,
  var dateAdded: Date = Date()
)
