/*
 * Reads and writes Reminder entities in ObjectBox through RxJava sources, fetching the box from
 * the shared store on each subscription.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.model.Reminder_
import com.welvetia.twentyonedayschallenge.data.repository.ReminderRepository
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ReminderRepositoryImpl : ReminderRepository {

    override fun update(reminder: Reminder): Completable {
        return Completable.fromAction {
            // Replaces the reminder that has the same id, or inserts it when its id is 0.
            ObjectBox.boxStore.boxFor(Reminder::class.java).put(reminder)
        }
    }

    override fun findAllByChallengeId(challengeId: Long): Single<List<Reminder>> {
        return Single.fromCallable {
            // Only an equality filter on challengeId is applied and no order is set, so the list
            // comes back in ObjectBox's own order. No match gives an empty list.
            ObjectBox.boxStore.boxFor(Reminder::class.java).query()
                .equal(Reminder_.challengeId, challengeId)
                .build().find()
        }
    }

}
