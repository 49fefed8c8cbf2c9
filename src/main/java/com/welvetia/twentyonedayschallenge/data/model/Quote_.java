/*
 * Describes the Quote entity to ObjectBox: its names, entity id 6, eight properties, the id getter
 * and the cursor factory. QuoteCursor takes each property's id from here when writing.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class Quote_ implements EntityInfo<Quote> {

    public static final String __DB_NAME = "Quote";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "Quote";

    public static final Class<Quote> __ENTITY_CLASS = Quote.class;

    public static final CursorFactory<Quote> __CURSOR_FACTORY = new QuoteCursor.Factory();

    static final QuoteIdGetter __ID_GETTER = new QuoteIdGetter();

    /**
     * Must precede the Property fields that take it as their entity, since static fields
     * initialise in text order.
     */
    public final static Quote_ __INSTANCE = new Quote_();

    public final static Property<Quote> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Quote> quoteId = new Property<>(__INSTANCE, 1, 2, String.class, "quoteId");

    public final static Property<Quote> content = new Property<>(__INSTANCE, 2, 3, String.class, "content");

    /**
     * Ordinal 3 but property id 9: the cursor sends only the id, so a property's position here and
     * its stored id need not match.
     */
    public final static Property<Quote> author = new Property<>(__INSTANCE, 3, 9, String.class, "author");

    /**
     * dayOfMonth, month and year are primitive ints, so the cursor writes them with no null check.
     */
    public final static Property<Quote> dayOfMonth = new Property<>(__INSTANCE, 4, 5, int.class, "dayOfMonth");

    public final static Property<Quote> month = new Property<>(__INSTANCE, 5, 6, int.class, "month");

    public final static Property<Quote> year = new Property<>(__INSTANCE, 6, 7, int.class, "year");

    public final static Property<Quote> dateAdded = new Property<>(__INSTANCE, 7, 8, Date.class, "dateAdded");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Quote> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Quote>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Quote> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Quote> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Quote> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class QuoteIdGetter implements IdGetter<Quote> {
        @Override
        public long getId(Quote object) {
            return object.getId();
        }
    }

    /**
     * Listed in ordinal order, 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Quote>[] __ALL_PROPERTIES = new Property[]{
            id,
            quoteId,
            content,
            author,
            dayOfMonth,
            month,
            year,
            dateAdded
    };

    public final static Property<Quote> __ID_PROPERTY = id;

}
