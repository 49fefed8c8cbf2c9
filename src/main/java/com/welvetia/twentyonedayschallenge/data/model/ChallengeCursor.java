/*
 * Writes Challenge objects into the store. put packs the scalar fields into one native collect
 * call, writes the assigned id back, gives the object the store reference and then applies its
 * four relation lists. The id is set first so the lists are applied with the challenge's final id.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for persisting {@link Challenge} entity.
 */
public final class ChallengeCursor extends Cursor<Challenge> {
    
    private final static Challenge_.ChallengeIdGetter ID_GETTER = Challenge_.__ID_GETTER;
    
    private final static int __ID_name = Challenge_.name.id;
    private final static int __ID_color = Challenge_.color.id;
    private final static int __ID_totalDays = Challenge_.totalDays.id;
    private final static int __ID_dateStarted = Challenge_.dateStarted.id;
    private final static int __ID_archive = Challenge_.archive.id;
    private final static int __ID_sortOrder = Challenge_.sortOrder.id;
    
    public ChallengeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Challenge_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Challenge entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Challenge entity) {
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String color = entity.getColor();
        int __id2 = color != null ? __ID_color : 0;
        Date dateStarted = entity.getDateStarted();
        // A null dateStarted gives __id5 = 0, and the value then passed is 0L, so getTime() is
        // never called on null and the slot is skipped.
        int __id5 = dateStarted != null ? __ID_dateStarted : 0;
        
        // The Date travels as epoch milliseconds in a long slot and archive as 1 or 0, e.g. true
        // becomes 1.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, __id2, color, 0, null, 0, null, __id5, __id5 != 0 ? dateStarted.getTime() : 0L, __ID_totalDays, entity.getTotalDays(), __ID_sortOrder, entity.getSortOrder(), __ID_archive, entity.getArchive() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        // Done before the checkApplyToManyToDb calls, which work on the entity's relation lists.
        attachEntity(entity);
        checkApplyToManyToDb(entity.categories, Category.class);
        checkApplyToManyToDb(entity.dayRecords, DayRecord.class);
        checkApplyToManyToDb(entity.notes, Note.class);
        checkApplyToManyToDb(entity.reminders, Reminder.class);
        return __assignedId;
    }
    
    private void attachEntity(Challenge entity) {
        entity.__boxStore = boxStoreForEntities;
    }
    
    static final class Factory implements CursorFactory<Challenge> {
        @Override
        public Cursor<Challenge> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChallengeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
