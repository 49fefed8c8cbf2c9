/*
 * Declares reminder storage operations: listing the reminders of one challenge id and updating a
 * single reminder, via RxJava types.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.Reminder

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ReminderRepository {

    fun findAllByChallengeId(challengeId: Long): Single<List<Reminder>>

    fun update(reminder: Reminder): Completable
}
