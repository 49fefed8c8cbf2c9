/*
 * Describes the Category entity to the ObjectBox store: its entity id and names, the three
 * Property handles used in queries and by CategoryCursor, the id getter and the cursor factory.
 * The EntityInfo methods just return these static fields.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Category". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Category_ implements EntityInfo<Category> {

    public static final String __DB_NAME = "Category";

    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "Category";

    public final static Class<Category> __ENTITY_CLASS = Category.class;

    public final static CursorFactory<Category> __CURSOR_FACTORY = new CategoryCursor.Factory();

    final static CategoryIdGetter __ID_GETTER = new CategoryIdGetter();

    /**
     * Declared after the factory and id getter but before the Property fields, because static
     * fields initialize in textual order and each Property below receives this instance; moved
     * lower, they would get null.
     */
    public final static Category_ __INSTANCE = new Category_();

    public final static Property<Category> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id,
     * which must match the id given for the same name in MyObjectBox.buildEntityCategory, here 2.
     */
    public final static Property<Category> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Category> sortOrder = new Property<>(__INSTANCE, 2, 3, int.class, "sortOrder");
    
    public final static Property<Category>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        sortOrder
    };
    
    public final static Property<Category> __ID_PROPERTY = id;
    
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Category> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Category>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Category> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Category> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Category> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class CategoryIdGetter implements IdGetter<Category> {
        @Override
        public long getId(Category object) {
            return object.getId();
        }
    }

}
