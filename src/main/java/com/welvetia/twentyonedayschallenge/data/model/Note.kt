package com.welvetia.twentyonedayschallenge.data.model

import io.objectbox.BoxStore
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
   * ObjectBox sets the target id on load; the target is read lazily through the store.
   */
  @JvmField var challenge: ToOne<Challenge> = ToOne(this, Note_.challenge)

  @JvmField @Transient var __boxStore: BoxStore? = null
}
