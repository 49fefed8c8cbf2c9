/*
 * Describes the DayRecord entity to the store: six Property handles, including the challengeId
 * property that holds the link to a Challenge, and one RelationInfo for that to-one link.
 * DayRecordCursor reads its property ids from here, Challenge_ uses challengeId to define its
 * dayRecords list, and the EntityInfo methods return the static fields.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "DayRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DayRecord_ implements EntityInfo<DayRecord> {

    public static final String __DB_NAME = "DayRecord";

    public final static int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "DayRecord";

    public final static Class<DayRecord> __ENTITY_CLASS = DayRecord.class;

    public final static CursorFactory<DayRecord> __CURSOR_FACTORY = new DayRecordCursor.Factory();

    final static DayRecordIdGetter __ID_GETTER = new DayRecordIdGetter();

    /**
     * Stays above the fields that take it as an argument, since static fields initialize in order.
     */
    public final static DayRecord_ __INSTANCE = new DayRecord_();

    public final static Property<DayRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The id, 6, differs from the position, 1; the id is the value that must match
     * dayChallengeName in MyObjectBox.buildEntityDayRecord.
     */
    public final static Property<DayRecord> dayChallengeName = new Property<>(__INSTANCE, 1, 6, String.class, "dayChallengeName");

    public final static Property<DayRecord> dayNumber = new Property<>(__INSTANCE, 2, 3, int.class, "dayNumber");

    public final static Property<DayRecord> completed = new Property<>(__INSTANCE, 3, 4, boolean.class, "completed");

    /**
     * Id 7 at position 4, matching the dateCompleted entry in buildEntityDayRecord.
     */
    public final static Property<DayRecord> dateCompleted = new Property<>(__INSTANCE, 4, 7, Date.class, "dateCompleted");

    /**
     * This long holds the linked Challenge's id; DayRecordCursor fills it from
     * challenge.getTargetId(), and both the RelationInfo below and Challenge_.dayRecords point at
     * it.
     */
    public final static Property<DayRecord> challengeId = new Property<>(__INSTANCE, 5, 5, long.class, "challengeId", true);
    
    public final static Property<DayRecord>[] __ALL_PROPERTIES = new Property[]{
        id,
        dayChallengeName,
        dayNumber,
        completed,
        dateCompleted,
        challengeId
    };
    
    public final static Property<DayRecord> __ID_PROPERTY = id;
    
    /**
     * The to-one relation from a record to its Challenge, stored through challengeId and read from
     * the record's challenge field by the getter.
     */
    public final static RelationInfo<DayRecord, Challenge> challenge = new RelationInfo<>(__INSTANCE, Challenge_.__INSTANCE, challengeId, new ToOneGetter<DayRecord, Challenge>() {
        @Override
        public ToOne<Challenge> getToOne(DayRecord entity) {
            return entity.challenge;
        }
    });
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DayRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DayRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DayRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DayRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DayRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DayRecordIdGetter implements IdGetter<DayRecord> {
        @Override
        public long getId(DayRecord object) {
            return object.getId();
        }
    }

}
