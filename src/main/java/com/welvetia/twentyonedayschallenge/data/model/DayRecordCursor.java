/*
 * Writes DayRecord objects into the store. put first saves the linked Challenge when its to-one
 * link needs it, then packs the record's fields, including the link's target id in the challengeId
 * slot, into one native collect call. After that it writes back the assigned id and gives the
 * record the store reference.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for persisting {@link DayRecord} entity.
 */
public final class DayRecordCursor extends Cursor<DayRecord> {
    
    private final static DayRecord_.DayRecordIdGetter ID_GETTER = DayRecord_.__ID_GETTER;
    
    private final static int __ID_dayChallengeName = DayRecord_.dayChallengeName.id;
    private final static int __ID_dayNumber = DayRecord_.dayNumber.id;
    private final static int __ID_completed = DayRecord_.completed.id;
    private final static int __ID_dateCompleted = DayRecord_.dateCompleted.id;
    private final static int __ID_challengeId = DayRecord_.challengeId.id;
    
    public DayRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DayRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DayRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DayRecord entity) {
        // Store a new or changed challenge target first so its id can be written
        {
            ToOne<Challenge> challenge = entity.challenge;
            // For example, a new Challenge with id 0 set on the record is put here first and
            // receives its id, say 7, so getTargetId below yields 7 rather than 0.
            if (challenge != null && challenge.internalRequiresPutTarget()) {
                // The target cursor belongs to this put alone and is closed in finally, so it is
                // released even when the put throws.
                Cursor<Challenge> targetCursor = getRelationTargetCursor(Challenge.class);
                try {
                    challenge.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String dayChallengeName = entity.getDayChallengeName();
        int __id1 = dayChallengeName != null ? __ID_dayChallengeName : 0;
        Date dateCompleted = entity.getDateCompleted();
        // A null dateCompleted gives __id5 = 0 and a 0L value, so that slot is skipped and
        // getTime() is never reached.
        int __id5 = dateCompleted != null ? __ID_dateCompleted : 0;
        
        // completed is passed as 1 or 0 and dateCompleted as epoch milliseconds.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, dayChallengeName, 0, null, 0, null, 0, null, __ID_challengeId, entity.challenge.getTargetId(), __id5, __id5 != 0 ? dateCompleted.getTime() : 0L, __ID_dayNumber, entity.getDayNumber(), __ID_completed, entity.getCompleted() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }
    
    private void attachEntity(DayRecord entity) {
        entity.__boxStore = boxStoreForEntities;
    }
    
    static final class Factory implements CursorFactory<DayRecord> {
        @Override
        public Cursor<DayRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DayRecordCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
