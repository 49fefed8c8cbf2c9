/*
 * Implements ChallengeRepository on the ObjectBox store from ObjectBox.boxStore; each method wraps
 * its store work in Completable.fromAction or Single.fromCallable, so nothing runs until
 * subscription, and then on whatever thread or scheduler subscribes. Several queries keep
 * non-archived challenges, derive today's day number from dateStarted and match it against
 * DayRecord.dayNumber. autoArchiveCompletedChallenge writes to both the Challenge and Reminder
 * boxes.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Challenge_
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.welvetia.twentyonedayschallenge.util.ObjectBox

import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.time.LocalDate
import java.time.ZoneId

class ChallengeRepositoryImpl : ChallengeRepository {

    /**
     * box.put returns the id, newly assigned by ObjectBox when the challenge had id 0; the Single
     * emits it.
     */
    override fun save(challenge: Challenge): Single<Long> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.put(challenge)
        }
    }

    override fun save(challenges: List<Challenge>): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.put(challenges)
        }
    }

    /**
     * box.get yields null for an unknown id, which RxJava 3 fromCallable turns into a
     * NullPointerException error.
     */
    override fun findById(id: Long): Single<Challenge> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.get(id)
        }
    }

    override fun findAllByCategoriesDesc(categories: List<Category>): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            val query = box.query().equal(Challenge_.archive, false).build()

            val challengeList = mutableListOf<Challenge>()
            // An empty categories list means no category filter; otherwise a challenge is kept
            // when any of its categories satisfies contains, via ToMany.hasA.
            if (categories.isEmpty()) {
                challengeList.addAll(query.find())
            } else {
                query.find().forEach {
                    if (it.categories.hasA({ item -> categories.contains(item) }))
                        challengeList.add(it)
                }
            }

            // Drop challenges whose record for today is already completed
            challengeList.toMutableList().forEach {
                // Iterating a copy lets challengeList.remove run without
                // ConcurrentModificationException; challenges with no dateStarted are never
                // removed.
                if (it.dateStarted != null) {
                    // Both dates use the system default zone, so the day number follows the
                    // device's calendar day.
                    val dateStarted = it.dateStarted!!.toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDate()
                    val currentDate = LocalDate.now()
                    val dayNumber = CommonUtil.countDaysBetweenInclusiveEndDate(
                        dateStarted,
                        currentDate
                    )
                    // find returns the first record with today's day number, or null, which keeps
                    // the challenge; CommonUtil's count must share DayRecord.dayNumber's
                    // numbering.
                    val latestDayRecord = it.dayRecords.find { dayRecord ->
                        dayRecord.dayNumber == dayNumber.toInt()
                    }
                    if (latestDayRecord != null && latestDayRecord.completed) {
                        challengeList.remove(it)
                    }
                }
            }

            // The query is unordered, so sorting happens here in memory.
            challengeList.sortedByDescending { challenge -> challenge.sortOrder }
        }
    }

    override fun update(challenges: List<Challenge>): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.put(challenges)
        }
    }

    override fun update(challenge: Challenge): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.put(challenge)
        }
    }

    /**
     * Loads every challenge, archived included, then sorts by sortOrder, highest first.
     */
    override fun findAll(): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.all.sortedByDescending { it.sortOrder }
        }
    }

    /**
     * Counterpart of findAllByCategoriesDesc: keeps only started, non-archived challenges whose
     * record for today exists and is completed, so the two never share a challenge when run on the
     * same day.
     */
    override fun findAllByCompletedDayRecord(): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            val query = box.query().equal(Challenge_.archive, false).build()

            val challengeList = mutableListOf<Challenge>()
            query.find().forEach {
                if (it.dateStarted != null) {
                    val dateStarted = it.dateStarted!!.toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDate()
                    val currentDate = LocalDate.now()
                    val dayNumber = CommonUtil.countDaysBetweenInclusiveEndDate(
                        dateStarted,
                        currentDate
                    )
                    val latestDayRecord = it.dayRecords.find { dayRecord ->
                        dayRecord.dayNumber == dayNumber.toInt()
                    }
                    if (latestDayRecord != null && latestDayRecord.completed) {
                        challengeList.add(it)
                    }
                }
            }

            challengeList.sortedByDescending { challenge -> challenge.sortOrder }
        }
    }

    /**
     * No ordering is set, so the result is not sorted by sortOrder.
     */
    override fun findAllByArchive(archive: Boolean): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.query().equal(Challenge_.archive, archive).build().find()
        }
    }

    /**
     * Builder conditions combine with AND, so includeArchive false yields started, non-archived
     * challenges, ordered by sortOrder descending.
     */
    override fun findAllByDateStartedNotNull(includeArchive: Boolean): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            val builder = box.query().order(Challenge_.sortOrder, QueryBuilder.DESCENDING)
                .notNull(Challenge_.dateStarted)

            if (!includeArchive) {
                builder.equal(Challenge_.archive, false)
            }
            builder.build().find()
        }
    }

    /**
     * Same filters as findAllByDateStartedNotNull; the entities are loaded and the list size
     * returned.
     */
    override fun countDateStartedNotNull(includeArchive: Boolean): Single<Int> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            val builder = box.query().order(Challenge_.sortOrder, QueryBuilder.DESCENDING)
                .notNull(Challenge_.dateStarted)

            if (!includeArchive) {
                builder.equal(Challenge_.archive, false)
            }
            builder.build().find().size
        }
    }

    /**
     * Sums totalDays rather than counting day records: challenges with totalDays 21 and 30 give
     * 51, and no matches give 0.
     */
    override fun countDateStartedNotNullAndDayRecords(includeArchive: Boolean): Single<Int> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            val builder = box.query().order(Challenge_.sortOrder, QueryBuilder.DESCENDING)
                .notNull(Challenge_.dateStarted)

            if (!includeArchive) {
                builder.equal(Challenge_.archive, false)
            }
            var count = 0
            builder.build().find().forEach {
                count += it.totalDays
            }
            count
        }
    }

    /**
     * Case-insensitive substring match, so "run" finds "Morning Run"; results come highest
     * sortOrder first.
     */
    override fun findAllByName(name: String): Single<List<Challenge>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            box.query().contains(Challenge_.name, name,
                QueryBuilder.StringOrder.CASE_INSENSITIVE).order(Challenge_.sortOrder, QueryBuilder.DESCENDING).build().find()
        }
    }

    override fun autoArchiveCompletedChallenge(): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
            // The notNull condition on dateStarted is what makes the !! below hold.
            val challengeList = box.query().equal(Challenge_.archive, false).notNull(Challenge_.dateStarted).build().find()
            challengeList.forEach {
                val dateStarted = it.dateStarted!!.toInstant()
                    .atZone(ZoneId.systemDefault()).toLocalDate()
                val currentDate = LocalDate.now()
                val dayNumber = CommonUtil.countDaysBetweenInclusiveEndDate(
                    dateStarted,
                    currentDate
                )

                // Archives only after today's day number passes totalDays: with totalDays 21, day
                // 21 stays active and day 22 archives.
                if (dayNumber > it.totalDays) {
                    it.archive = true
                    // Disabled reminders are put per archived challenge, before the final
                    // challenge put and outside any shared transaction, so a later failure leaves
                    // them saved.
                    it.reminders.forEach { reminder -> reminder.enable = false }
                    ObjectBox.boxStore.boxFor(Reminder::class.java).put(it.reminders)
                }
            }
            // Writes back every loaded challenge, unchanged ones included, in one put.
            box.put(challengeList)
        }
    }
}
