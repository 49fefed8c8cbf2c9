/*
 * Describes the Challenge entity to the store: seven Property handles for its scalar fields and
 * four RelationInfo objects that tell the library how to reach each relation list on a Challenge.
 * ChallengeCursor reads its property ids from here, and the EntityInfo methods at the end return
 * the static fields. The same ids reappear in MyObjectBox.buildEntityChallenge and must stay in
 * step with it.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "Challenge". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Challenge_ implements EntityInfo<Challenge> {

    public static final String __DB_NAME = "Challenge";

    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "Challenge";

    public final static Class<Challenge> __ENTITY_CLASS = Challenge.class;

    public final static CursorFactory<Challenge> __CURSOR_FACTORY = new ChallengeCursor.Factory();

    final static ChallengeIdGetter __ID_GETTER = new ChallengeIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields, since static initialization runs top
     * to bottom and all of them take this instance.
     */
    public final static Challenge_ __INSTANCE = new Challenge_();

    public final static Property<Challenge> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Challenge> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Challenge> color = new Property<>(__INSTANCE, 2, 3, String.class, "color");

    public final static Property<Challenge> totalDays = new Property<>(__INSTANCE, 3, 4, int.class, "totalDays");

    /**
     * Position and id differ from here on: dateStarted is fourth in __ALL_PROPERTIES but has
     * property id 6, archive is fifth with id 8 and sortOrder sixth with id 7; the ids, not the
     * positions, must match MyObjectBox.
     */
    public final static Property<Challenge> dateStarted = new Property<>(__INSTANCE, 4, 6, Date.class, "dateStarted");

    public final static Property<Challenge> archive = new Property<>(__INSTANCE, 5, 8, boolean.class, "archive");

    public final static Property<Challenge> sortOrder = new Property<>(__INSTANCE, 6, 7, int.class, "sortOrder");
    
    public final static Property<Challenge>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        color,
        totalDays,
        dateStarted,
        archive,
        sortOrder
    };
    
    public final static Property<Challenge> __ID_PROPERTY = id;
    
    
    /**
     * The categories list is a standalone relation identified by relation id 1, the same number
     * used in the relation call for categories in MyObjectBox.buildEntityChallenge; the getter
     * hands the library the list held on the object.
     */
    public final static RelationInfo<Challenge, Category> categories = new RelationInfo<>(__INSTANCE, Category_.__INSTANCE, new ToManyGetter<Challenge, Category>() {
        @Override
        public List<Category> getToMany(Challenge entity) {
            return entity.categories;
        }
    }, 1);
    
    /**
     * Unlike categories, this list has no relation id; it is defined by the challengeId property
     * on DayRecord, and the ToOneGetter gives the library each DayRecord's challenge link, tying
     * the list to that link.
     */
    public final static RelationInfo<Challenge, DayRecord> dayRecords = new RelationInfo<>(__INSTANCE, DayRecord_.__INSTANCE, new ToManyGetter<Challenge, DayRecord>() {
        @Override
        public List<DayRecord> getToMany(Challenge entity) {
            return entity.dayRecords;
        }
    }, DayRecord_.challengeId, new ToOneGetter<DayRecord, Challenge>() {
        @Override
        public ToOne<Challenge> getToOne(DayRecord entity) {
            return entity.challenge;
        }
    });
    
    /**
     * Built the same way as dayRecords, through Note_.challengeId and each Note's challenge link.
     */
    public final static RelationInfo<Challenge, Note> notes = new RelationInfo<>(__INSTANCE, Note_.__INSTANCE, new ToManyGetter<Challenge, Note>() {
        @Override
        public List<Note> getToMany(Challenge entity) {
            return entity.notes;
        }
    }, Note_.challengeId, new ToOneGetter<Note, Challenge>() {
        @Override
        public ToOne<Challenge> getToOne(Note entity) {
            return entity.challenge;
        }
    });
    
    /**
     * Also keyed by the child's challengeId property, here Reminder_.challengeId, with each
     * Reminder's challenge link.
     */
    public final static RelationInfo<Challenge, Reminder> reminders = new RelationInfo<>(__INSTANCE, Reminder_.__INSTANCE, new ToManyGetter<Challenge, Reminder>() {
        @Override
        public List<Reminder> getToMany(Challenge entity) {
            return entity.reminders;
        }
    }, Reminder_.challengeId, new ToOneGetter<Reminder, Challenge>() {
        @Override
        public ToOne<Challenge> getToOne(Reminder entity) {
            return entity.challenge;
        }
    });
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Challenge> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Challenge>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Challenge> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Challenge> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Challenge> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class ChallengeIdGetter implements IdGetter<Challenge> {
        @Override
        public long getId(Challenge object) {
            return object.getId();
        }
    }

}
