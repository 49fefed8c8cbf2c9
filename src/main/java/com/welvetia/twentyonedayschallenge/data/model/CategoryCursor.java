/*
 * Writes Category objects into the store: the store gets cursors through the nested Factory, and
 * put packs a Category's name and sortOrder into one native collect call, keyed by property ids
 * read from Category_, then writes the returned id back onto the object.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for persisting {@link Category} entity.
 */
public final class CategoryCursor extends Cursor<Category> {
    
    private final static Category_.CategoryIdGetter ID_GETTER = Category_.__ID_GETTER;
    
    private final static int __ID_name = Category_.name.id;
    private final static int __ID_sortOrder = Category_.sortOrder.id;
    
    public CategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Category_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Category entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Category entity) {
        String name = entity.getName();
        // A null name passes property id 0, which marks the slot as unused so no name value is
        // written; the unused slots after it are likewise paired with 0.
        int __id1 = name != null ? __ID_name : 0;
        
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0, null, __ID_sortOrder, entity.getSortOrder(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    
    static final class Factory implements CursorFactory<Category> {
        @Override
        public Cursor<Category> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CategoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
