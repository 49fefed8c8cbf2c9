/*
 * Declares category storage operations; each returns an RxJava Completable or Single that callers
 * subscribe to for the outcome.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.Category

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CategoryRepository {

    fun save(categories: List<Category>): Completable

    fun findAllDesc(): Single<List<Category>>

    fun update(categories: List<Category>): Completable
}
