/*
 * Describes the Reminder entity to ObjectBox: its names, entity id 5, six properties, the id
 * getter, the cursor factory and the to-one relation to Challenge. ReminderCursor reads each
 * property id from here, and the store builds cursors through __CURSOR_FACTORY.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class Reminder_ implements EntityInfo<Reminder> {

    public static final String __DB_NAME = "Reminder";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Reminder";

    public static final Class<Reminder> __ENTITY_CLASS = Reminder.class;

    public static final CursorFactory<Reminder> __CURSOR_FACTORY = new ReminderCursor.Factory();

    static final ReminderIdGetter __ID_GETTER = new ReminderIdGetter();

    /**
     * Must precede the Property fields that take it as their entity, since static fields
     * initialise in text order.
     */
    public final static Reminder_ __INSTANCE = new Reminder_();

    public final static Property<Reminder> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals run 0 to 5 in field order, but the ids do not: hourOfDay is 6, minute 7,
     * uniqueNumber 8, enable 4 and challengeId 5. Only the id reaches the store, so editing one
     * changes which stored property a value lands in.
     */
    public final static Property<Reminder> hourOfDay = new Property<>(__INSTANCE, 1, 6, int.class, "hourOfDay");

    public final static Property<Reminder> minute = new Property<>(__INSTANCE, 2, 7, int.class, "minute");

    public final static Property<Reminder> uniqueNumber = new Property<>(__INSTANCE, 3, 8, int.class, "uniqueNumber");

    public final static Property<Reminder> enable = new Property<>(__INSTANCE, 4, 4, boolean.class, "enable");

    /**
     * Backing property of the challenge relation, filled by ReminderCursor from the ToOne target
     * id.
     */
    public final static Property<Reminder> challengeId = new Property<>(__INSTANCE, 5, 5, long.class, "challengeId", true);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Reminder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Reminder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Reminder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Reminder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Reminder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class ReminderIdGetter implements IdGetter<Reminder> {
        @Override
        public long getId(Reminder object) {
            return object.getId();
        }
    }

    /** To-one relation "challenge" to target entity "Challenge". */
    public final static RelationInfo<Reminder, Challenge> challenge = new RelationInfo<>(__INSTANCE, Challenge_.__INSTANCE,
    challengeId, new ToOneGetter<Reminder, Challenge>() {
        // Returns the reminder's own ToOne field, which the relation pairs with challengeId to
        // link the Challenge.
        @Override
        public ToOne<Challenge> getToOne(Reminder entity) {
            return entity.challenge;
        }
    });

    /**
     * Listed in ordinal order, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Reminder>[] __ALL_PROPERTIES = new Property[]{
            id,
            hourOfDay,
            minute,
            uniqueNumber,
            enable,
            challengeId
    };

    public final static Property<Reminder> __ID_PROPERTY = id;

}
