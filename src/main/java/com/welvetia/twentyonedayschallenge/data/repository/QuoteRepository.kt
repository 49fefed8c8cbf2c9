/*
 * Declares a lookup of quotes for a given LocalDate, emitted once as an RxJava Single list.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.Quote

import io.reactivex.rxjava3.core.Single

import java.time.LocalDate

interface QuoteRepository {

    fun findByDayOfMonthAndMonthAndYear(localDate: LocalDate): Single<List<Quote>>

}
