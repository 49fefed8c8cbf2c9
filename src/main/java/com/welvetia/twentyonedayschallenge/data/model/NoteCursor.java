/*
 * Writes Note objects into the ObjectBox store within one transaction; the store builds each
 * NoteCursor through the nested Factory that Note_ exposes. put first saves a new Challenge
 * attached to the note, then packs the note's fields into one native collect call keyed by the
 * property ids read from Note_. It then writes the returned id back onto the note and attaches the
 * store so its relation can load later.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for Note
 */
public final class NoteCursor extends Cursor<Note> {
    private final static Note_.NoteIdGetter ID_GETTER = Note_.__ID_GETTER;

    private final static int __ID_notes = Note_.notes.id;
    private final static int __ID_dayNumber = Note_.dayNumber.id;

    private final static int __ID_dateAdded = Note_.dateAdded.id;
    private final static int __ID_challengeId = Note_.challengeId.id;

    public NoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Note_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Note entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Note entity) {
        ToOne<Challenge> toOne = entity.challenge;
        // The target must be stored first, so that getTargetId below returns the id it has just
        // been given rather than an unset one.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            Cursor<Challenge> targetCursor = getRelationTargetCursor(Challenge.class);
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String notes = entity.getNotes();
        // A property id of 0 makes collect skip that slot, so a null field is left unwritten
        // instead of being stored as a value.
        int __id1 = notes != null ? __ID_notes : 0;
        Date dateAdded = entity.getDateAdded();
        int __id2 = dateAdded != null ? __ID_dateAdded : 0;
        Integer dayNumber = entity.getDayNumber();
        int __id3 = dayNumber != null ? __ID_dayNumber : 0;

        // challengeId, dateAdded (epoch milliseconds from getTime) and dayNumber fill the three
        // long slots; the other string slots, the bytes slot and the int, float and double slots
        // all carry id 0. A note whose getId is 0 receives a new id from the store.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, notes, 0, null, 0, null, 0, null,
                __ID_challengeId, entity.challenge.getTargetId(), __id2, __id2 != 0 ? dateAdded.getTime() : 0, __id3,__id3 != 0 ? dayNumber.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        attachEntity(entity);
        return id;
    }



    private void attachEntity(Note entity) {
        // Lets the saved note's challenge relation resolve its target later through this store.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Note> {
        @Override
        public Cursor<Note> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteCursor(tx, cursor, boxStore);
        }
    }
}
