/*
 * Writes Quote objects into the ObjectBox store. Quote has no relations, so put only gathers its
 * fields into one collect call keyed by the property ids from Quote_ and copies the returned id
 * back onto the quote; no store is attached to the entity.
 */
package com.welvetia.twentyonedayschallenge.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for Quote
 */
public final class QuoteCursor extends Cursor<Quote> {
    private final static Quote_.QuoteIdGetter ID_GETTER = Quote_.__ID_GETTER;

    private final static int __ID_quoteId = Quote_.quoteId.id;
    private final static int __ID_content = Quote_.content.id;
    private final static int __ID_author = Quote_.author.id;
    private final static int __ID_dayOfMonth = Quote_.dayOfMonth.id;
    private final static int __ID_month = Quote_.month.id;
    private final static int __ID_year = Quote_.year.id;

    private final static int __ID_dateAdded = Quote_.dateAdded.id;

    public QuoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Quote_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Quote entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Quote entity) {
        String quoteId = entity.getQuoteId();
        // Id 0 makes collect skip the slot, so a null string or date is left out rather than
        // written.
        int __id1 = quoteId != null ? __ID_quoteId : 0;
        String content = entity.getContent();
        int __id2 = content != null ? __ID_content : 0;
        String author = entity.getAuthor();
        int __id3 = author != null ? __ID_author : 0;
        Date dateAdded = entity.getDateAdded();
        int __id4 = dateAdded != null ? __ID_dateAdded : 0;

        // The three strings take the string slots; dateAdded as epoch milliseconds, dayOfMonth and
        // month fill the long slots and year the first int slot, while the bytes, remaining int,
        // float and double slots carry id 0. A quote whose getId is 0 gets a new id.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, quoteId, __id2, content, __id3, author, 0, null, __id4,__id4 != 0 ? dateAdded.getTime() : 0, __ID_dayOfMonth, entity.getDayOfMonth(), __ID_month,entity.getMonth(),__ID_year,entity.getYear(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);

        return id;
    }



    static final class Factory implements CursorFactory<Quote> {
        @Override
        public Cursor<Quote> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuoteCursor(tx, cursor, boxStore);
        }
    }
}
