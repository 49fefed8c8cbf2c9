/*
 * Writes Reminder objects into the ObjectBox store. put first saves a new Challenge attached
 * through the challenge relation, then sends the reminder's fields in one collect call keyed by
 * ids from Reminder_. It stores the returned id on the reminder and attaches the store so the
 * relation can load later.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for Reminder
 */
public final class ReminderCursor extends Cursor<Reminder> {
    private final static Reminder_.ReminderIdGetter ID_GETTER = Reminder_.__ID_GETTER;

    private final static int __ID_hourOfDay = Reminder_.hourOfDay.id;
    private final static int __ID_minute = Reminder_.minute.id;
    private final static int __ID_uniqueNumber = Reminder_.uniqueNumber.id;
    private final static int __ID_enable = Reminder_.enable.id;
    private final static int __ID_challengeId = Reminder_.challengeId.id;

    public ReminderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Reminder_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Reminder entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Reminder entity) {
        ToOne<Challenge> toOne = entity.challenge;

        // Storing the target first lets getTargetId below return its newly assigned id.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            Cursor<Challenge> targetCursor = getRelationTargetCursor(Challenge.class);
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // No strings, bytes or dates, so those slots carry id 0; challengeId, hourOfDay and minute
        // fill the long slots, and uniqueNumber and enable (true as 1, false as 0) the int slots.
        // All fields are primitive, so none is skipped.
        long id = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null,
                0, null, __ID_challengeId, entity.challenge.getTargetId(),__ID_hourOfDay, entity.getHourOfDay(), __ID_minute, entity.getMinute(), __ID_uniqueNumber,entity.getUniqueNumber(),__ID_enable, entity.getEnable() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.setId(id);
        attachEntity(entity);
        return id;
    }



    private void attachEntity(Reminder entity) {
        // Lets the saved reminder's challenge relation fetch its target later through this store.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Reminder> {
        @Override
        public Cursor<Reminder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReminderCursor(tx, cursor, boxStore);
        }
    }
}
