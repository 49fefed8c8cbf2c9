/*
 * Declares note storage operations: updating one note and finding notes by a note string, both
 * through RxJava types.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.data.model.Note

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NoteRepository {

    fun update(note: Note): Completable

    fun findAllByNote(note: String): Single<List<Note>>

}
