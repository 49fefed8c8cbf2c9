/*
 * Implements CategoryRepository on the ObjectBox store from ObjectBox.boxStore, deferring each
 * store call into a Completable or Single so it runs only on subscription, on whatever thread or
 * scheduler subscribes.
 */
package com.welvetia.twentyonedayschallenge.data.repository.impl

import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Category_
import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository
import com.welvetia.twentyonedayschallenge.util.ObjectBox

import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CategoryRepositoryImpl : CategoryRepository {

    override fun save(categories: List<Category>): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Category::class.java)
            box.put(categories)
        }
    }

    /**
     * Sorting happens in the ObjectBox query, so the list arrives highest sortOrder first.
     */
    override fun findAllDesc(): Single<List<Category>> {
        return Single.fromCallable {
            val box = ObjectBox.boxStore.boxFor(Category::class.java)
            box.query().order(Category_.sortOrder, QueryBuilder.DESCENDING).build().find()
        }
    }

    /**
     * Identical to save: ObjectBox put inserts entities with id 0 and overwrites those with an
     * existing id.
     */
    override fun update(categories: List<Category>): Completable {
        return Completable.fromAction {
            val box = ObjectBox.boxStore.boxFor(Category::class.java)
            box.put(categories)
        }
    }
}
