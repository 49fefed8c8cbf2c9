package com.welvetia.twentyonedayschallenge.util

import android.content.Context
import dagger.hilt.android.internal.managers.ViewComponentManager

object ContextUtil {
    /**
     * Other contexts are returned as is, so the result is not guaranteed to be an Activity.
     */
    fun getActivity(context: Context): Context {
        // Hilt wraps fragment contexts; unwrap to reach the underlying context
        return if (context is ViewComponentManager.FragmentContextWrapper)
            context.baseContext
        else
            context
    }
}
