/*
 * Searches and saves Note entities in ObjectBox, each wrapped in an RxJava source that opens the
 * shared store's box only when subscribed.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.model.Note_
import com.welvetia.twentyonedayschallenge.data.repository.NoteRepository
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NoteRepositoryImpl : NoteRepository {

    override fun findAllByNote(note: String): Single<List<Note>> {
        return Single.fromCallable {
            // This is a substring match that ignores case, so "run" also finds "Running". Results
            // come back with the newest dateAdded first, or as an empty list when nothing matches.
            ObjectBox.boxStore.boxFor(Note::class.java).query().contains(
                Note_.notes, note,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).order(Note_.dateAdded, QueryBuilder.DESCENDING)
                .apply { link(Note_.challenge) }.build().find()
        }
    }

    override fun update(note: Note): Completable {
        return Completable.fromAction {
            // Replaces the stored note that has the same id, or inserts it when its id is 0.
            ObjectBox.boxStore.boxFor(Note::class.java).put(note)
        }
    }

}
