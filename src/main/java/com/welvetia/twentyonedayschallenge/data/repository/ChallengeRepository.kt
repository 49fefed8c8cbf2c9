/*
 * Declares the storage operations for challenges, returning RxJava Completable or Single values;
 * ChallengeRepositoryImpl backs them with ObjectBox.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ChallengeRepository {

    fun save(challenges: List<Challenge>): Completable

    /**
     * The Long emitted is the id that ObjectBox put returns in ChallengeRepositoryImpl, so a new
     * challenge's assigned id reaches the caller.
     */
    fun save(challenge: Challenge): Single<Long>

    fun findById(id: Long): Single<Challenge>

    fun findAllByCompletedDayRecord(): Single<List<Challenge>>

    fun findAllByCategoriesDesc(categories: List<Category>): Single<List<Challenge>>

    fun update(challenges: List<Challenge>): Completable

    fun update(challenge: Challenge): Completable

    fun findAll(): Single<List<Challenge>>

    /**
     * In ChallengeRepositoryImpl, includeArchive false adds an archive == false condition; true
     * leaves archived challenges in.
     */
    fun findAllByDateStartedNotNull(includeArchive: Boolean): Single<List<Challenge>>

    fun countDateStartedNotNull(includeArchive: Boolean): Single<Int>

    fun countDateStartedNotNullAndDayRecords(includeArchive: Boolean): Single<Int>

    fun findAllByName(name: String): Single<List<Challenge>>

    fun findAllByArchive(archive: Boolean): Single<List<Challenge>>

    fun autoArchiveCompletedChallenge(): Completable
}
