package com.welvetia.twentyonedayschallenge.util

import android.content.Context
import com.welvetia.twentyonedayschallenge.data.model.MyObjectBox
import io.objectbox.BoxStore

object ObjectBox {
    /**
     * Must be set by init before it is read, or access throws.
     */
    lateinit var boxStore: BoxStore

    fun init(context: Context) {
        // The application context keeps the store from holding on to an activity.
        boxStore = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }
}
