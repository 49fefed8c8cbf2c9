/*
 * Describes the Note entity to ObjectBox: its names, entity id 4, five properties, the id getter,
 * the cursor factory and the to-one relation to Challenge. NoteCursor reads its property ids from
 * here, and the store reaches NoteCursor through __CURSOR_FACTORY.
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

public final class Note_ implements EntityInfo<Note> {

    public static final String __DB_NAME = "Note";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "Note";

    public static final Class<Note> __ENTITY_CLASS = Note.class;

    public static final CursorFactory<Note> __CURSOR_FACTORY = new NoteCursor.Factory();

    static final NoteIdGetter __ID_GETTER = new NoteIdGetter();

    /**
     * Must stay above the Property fields, which take it as their entity; static fields initialise
     * in text order, so placing it lower would hand them null.
     */
    public final static Note_ __INSTANCE = new Note_();

    /**
     * Arguments are the entity, the ordinal (the position in __ALL_PROPERTIES), the property id
     * sent in collect calls, the type and the name.
     */
    public final static Property<Note> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Note> notes = new Property<>(__INSTANCE, 1, 2, String.class, "notes");

    public final static Property<Note> dayNumber = new Property<>(__INSTANCE, 2, 3, Integer.class, "dayNumber");

    public final static Property<Note> dateAdded = new Property<>(__INSTANCE, 3, 4, Date.class, "dateAdded");

    /**
     * Backing property of the challenge relation; NoteCursor fills it from the ToOne target id.
     */
    public final static Property<Note> challengeId = new Property<>(__INSTANCE, 4, 5, long.class, "challengeId", true);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Note> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Note>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Note> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Note> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Note> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class NoteIdGetter implements IdGetter<Note> {
        @Override
        public long getId(Note object) {
            return object.getId();
        }
    }

    /** To-one relation "challenge" to target entity "Challenge". */
    public final static RelationInfo<Note, Challenge> challenge = new RelationInfo<>(__INSTANCE, Challenge_.__INSTANCE,
    challengeId, new ToOneGetter<Note, Challenge>() {
        // Returns the note's own ToOne field, which the relation pairs with challengeId to store
        // and look up the linked Challenge.
        @Override
        public ToOne<Challenge> getToOne(Note entity) {
            return entity.challenge;
        }
    });

    /**
     * Listed in ordinal order, 0 to 4, matching the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Note>[] __ALL_PROPERTIES = new Property[]{
            id,
            notes,
            dayNumber,
            dateAdded,
            challengeId
    };

    public final static Property<Note> __ID_PROPERTY = id;

}
