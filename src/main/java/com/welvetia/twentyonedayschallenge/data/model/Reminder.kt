/*
 * Stores a daily reminder time as an ObjectBox entity linked to its Challenge, and converts it
 * into a ReminderViewModel carrying that challenge's name.
 */
package com.welvetia.twentyonedayschallenge.data.model

import com.welvetia.twentyonedayschallenge.data.model.viewmodel.ReminderViewModel
import com.welvetia.twentyonedayschallenge.util.CommonUtil

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * Each new Reminder draws uniqueNumber from CommonUtil.generateRandomUniqueNumber unless one is
 * passed, and starts disabled at 00:00.
 */
@Entity
data class Reminder(
  @Id var id: Long = 0,
  var hourOfDay: Int = 0,
  var minute: Int = 0,
  var uniqueNumber: Int = CommonUtil.generateRandomUniqueNumber(),
  var enable: Boolean = false,
) {
  @JvmField var challenge: ToOne<Challenge> = ToOne(this, Reminder_.challenge)

  @JvmField @Transient var __boxStore: BoxStore? = null

  companion object {

    // Reads the linked challenge's name, so its target must be present.
    fun toViewModel(reminder: Reminder): ReminderViewModel = ReminderViewModel(
      id = reminder.id,
      hourOfDay = reminder.hourOfDay,
      minute = reminder.minute,
      uniqueNumber = reminder.uniqueNumber,
      enable = reminder.enable,
      challengeName = reminder.challenge.target.name
    )
  }
}
