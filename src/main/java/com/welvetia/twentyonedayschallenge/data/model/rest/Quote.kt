/*
 * Holds one quote that Gson reads from JSON, each property bound to the key in its annotation.
 */
package com.welvetia.twentyonedayschallenge.data.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Only id, content and length lack defaults, so Kotlin callers must pass them.
 */
data class Quote(@SerializedName("_id") var id: String,
                 @SerializedName("content") var content: String,
                 @SerializedName("author") var author: String? = null,
                 @SerializedName("tags") var tags: ArrayList<String> = ArrayList(),
                 @SerializedName("authorSlug") var authorSlug: String? = null,
                 @SerializedName("length") var length: Int,
                 @SerializedName("dateAdded") var dateAdded: String? = null,
                 @SerializedName("dateModified") var dateModified: String? = null)
