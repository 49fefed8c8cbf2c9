/*
 * Declares storage operations for day records as RxJava Completable and Single values, including
 * lookups by challenge id, by a day-challenge name and by record id.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.DayRecord

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface DayRecordRepository {

    fun save(dayRecords: List<DayRecord>): Completable

    fun findAllByChallengeId(challengeId: Long): Single<List<DayRecord>>

    fun update(dayRecords: List<DayRecord>): Completable

    fun update(dayRecord: DayRecord): Completable

    fun findAllByDayChallengeName(dayChallengeName: String): Single<List<DayRecord>>

    fun findById(id: Long): Single<DayRecord>
}
