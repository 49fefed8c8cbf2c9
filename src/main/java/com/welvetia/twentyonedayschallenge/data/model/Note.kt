package com.welvetia.twentyonedayschallenge.data.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.util.Date

@Entity
data class Note(
  @Id var id: Long = 0,
  var notes: String? = null,
  var dayNumber: Int? = 0,
  var dateAdded: Date? = null,
) {
  /**
   * ObjectBox fills this relation on load; reading it before then throws.
   */
  lateinit var challenge: ToOne<Challenge>
}
