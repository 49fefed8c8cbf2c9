/*
 * Defines the ObjectBox-stored category with hand-written Parcelable support so it can travel in
 * Intents and Bundles, plus a filter that keeps categories whose name is in an array.
 */
package com.welvetia.twentyonedayschallenge.data.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

// Simple category entity
@Entity
data class Category(
    @Id
    var id: Long = 0,
    var name: String? = null,
    var sortOrder: Int = 0
) : Parcelable {
    /**
     * Reads id, name and sortOrder in exactly the order writeToParcel writes them; changing one
     * side alone breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(sortOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Matching is exact and case-sensitive; input order and duplicates are kept.
 */
fun filterByName(names: Array<String>, categories: List<Category>): List<Category> {
    return categories.filter { it.name in names }.toList()
}
