/*
 * Loads the quotes stored in ObjectBox for a single calendar day, inside a Single, so the query
 * runs only when subscribed.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.Quote
import com.welvetia.twentyonedayschallenge.data.model.Quote_
import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository
import com.welvetia.twentyonedayschallenge.rest.QuoteApiService
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.objectbox.kotlin.and
import io.objectbox.kotlin.equal
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class QuoteRepositoryImpl @Inject constructor(
    private val service: QuoteApiService
) : QuoteRepository {

    override fun findByDayOfMonthAndMonthAndYear(localDate: LocalDate): Single<List<Quote>> {
        return Single.fromCallable {
            // All three conditions must hold. Because monthValue runs from 1 to 12, the stored
            // month values must use the same one-based numbering.
            ObjectBox.boxStore.boxFor(Quote::class.java).query(
                (Quote_.dayOfMonth equal localDate.dayOfMonth) and
                        (Quote_.month equal localDate.monthValue) and
                        (Quote_.year equal localDate.year)
            ).build().find().sortedByDescending {
                // Sorting happens in memory after find, with the newest dateAdded first. A day
                // with no quotes gives an empty list.
                it.dateAdded
            }.toMutableList()
        }
    }

}
