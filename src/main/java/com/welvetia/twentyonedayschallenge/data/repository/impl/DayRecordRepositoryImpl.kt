/*
 * Wraps ObjectBox reads and writes of DayRecord entities in RxJava sources, so nothing touches the
 * store until the returned Completable or Single is subscribed, and then it runs on the
 * subscribing thread. Each call fetches its box from the shared ObjectBox.boxStore at that moment,
 * so the store must be open when subscription happens.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.DayRecord_
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DayRecordRepositoryImpl : DayRecordRepository {

    /**
     * The ObjectBox put call inserts entities whose id is 0 and overwrites those with an existing
     * id, so save and both update methods store data the same way.
     */
    override fun save(dayRecords: List<DayRecord>): Completable {
        return Completable.fromAction {
            ObjectBox.boxStore.boxFor(DayRecord::class.java).put(dayRecords)
        }
    }

    override fun update(dayRecords: List<DayRecord>): Completable {
        return Completable.fromAction {
            ObjectBox.boxStore.boxFor(DayRecord::class.java).put(dayRecords)
        }
    }

    override fun update(dayRecord: DayRecord): Completable {
        return Completable.fromAction {
            ObjectBox.boxStore.boxFor(DayRecord::class.java).put(dayRecord)
        }
    }

    override fun findById(id: Long): Single<DayRecord> {
        return Single.fromCallable {
            // Box get returns null for an unknown id, and RxJava's fromCallable turns that null
            // into a NullPointerException error rather than emitting a value.
            ObjectBox.boxStore.boxFor(DayRecord::class.java)[id]
        }
    }

    override fun findAllByChallengeId(challengeId: Long): Single<List<DayRecord>> {
        return Single.fromCallable {
            // Results are sorted by ascending dayNumber, and an unmatched challengeId yields an
            // empty list.
            ObjectBox.boxStore.boxFor(DayRecord::class.java).query()
                .equal(DayRecord_.challengeId, challengeId).order(DayRecord_.dayNumber).build()
                .find()
        }
    }

    override fun findAllByDayChallengeName(dayChallengeName: String): Single<List<DayRecord>> {
        return Single.fromCallable {
            // Matches the text anywhere in dayChallengeName and ignores case, returning the latest
            // dateCompleted first.
            ObjectBox.boxStore.boxFor(DayRecord::class.java).query()
                .contains(
                    DayRecord_.dayChallengeName,
                    dayChallengeName,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                ).order(DayRecord_.dateCompleted, QueryBuilder.DESCENDING)
                .apply { link(DayRecord_.challenge) }.build().find()
        }
    }

}
