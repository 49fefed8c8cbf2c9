/*
 * Keeps app settings as typed extension properties on SharedPreferences, each tied to one key and
 * a fixed default. Callers pass the store, either the default one or the private "PREFS" file.
 * Every setter goes through the private edit helper, which applies one editor. The category filter
 * is saved as JSON text and decoded by getActiveFilteredCategoryIds. The function-typed vals at
 * the end wrap the same properties.
 */
package com.welvetia.twentyonedayschallenge.data.pref

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PreferencesHelper {

    /**
     * These key strings are what is saved on the device. Renaming one makes existing saved values
     * unreachable. Storing a key under another type makes its typed getter throw
     * ClassCastException.
     */
    private const val PREF_INITIAL_DATA_VERSION = "pref_initial_data_version"
    private const val PREF_FILTERED_CATEGORY_IDS = "pref_filtered_category_ids"
    private const val PREF_USER_NAME = "pref_user_name"
    private const val PREF_ENABLE_NOTIFICATION = "pref_enable_notification"
    private const val PREF_ENABLE_VIBRATE = "pref_enable_vibrate"
    private const val PREF_STAT_INCLUDE_ARCHIVE = "pref_stat_include_archive"
    private const val PREF_AUTO_ARCHIVE_CHALLENGE = "pref_auto_archive_challenge"
    private const val PREF_SHOW_AD_TRIGGER_COUNT = "pref_show_ad_trigger_count"
    private const val PREF_ENABLE_BIOMETRIC_LOGIN = "pref_enable_biometric_login"
    private const val PREF_APP_REVIEW_COUNTER = "pref_app_review_counter"
    private const val PREF_IS_PREMIUM = "pref_is_premium"
    private const val PREF_DATE_APP_LAST_USAGE = "pref_date_app_last_usage"
    private const val PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG = "pref_show_schedule_exact_alarm_dialog"
    private const val PREF_CONSENT_DATE_GRANTED_MILLIS = "pref_consent_date_granted_millis"

    /**
     * Returns a store separate from customPreference, so a value must be read from the same store
     * it was written to.
     */
    fun defaultPreference(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * A named file opened in private mode; getActiveFilteredCategoryIds reads the category filter
     * from here.
     */
    fun customPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
    }

    /**
     * Passing a lambda selects this helper over the member edit(), which takes no arguments.
     * Inside, this.edit() is that member and opens a fresh Editor.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        // apply changes the in-memory values at once and writes to disk in the background. A read
        // right after a set sees the new value, but no write result is returned.
        editor.apply()
    }

    var SharedPreferences.initialDataVersion
        get() = getInt(PREF_INITIAL_DATA_VERSION, 0)
        set(value) = edit {
            it.putInt(PREF_INITIAL_DATA_VERSION, value)
        }

     /**
      * Holds a JSON array of category ids as text. The "[]" default decodes to an empty list, and
      * the type is nullable because getString may return null.
      */
     var SharedPreferences.filteredCategoryIds
        get() = getString(PREF_FILTERED_CATEGORY_IDS, "[]")
        set(value) = edit {
            it.putString(PREF_FILTERED_CATEGORY_IDS, value)
        }

    /**
     * Null until a name is saved; assigning null removes the key under the Editor contract.
     */
    var SharedPreferences.userName
        get() = getString(PREF_USER_NAME, null)
        set(value) = edit {
            it.putString(PREF_USER_NAME, value)
        }

    /**
     * Notifications and vibration default to on, while most flags here default to off.
     */
    var SharedPreferences.notification
        get() = getBoolean(PREF_ENABLE_NOTIFICATION, true)
        set(value) = edit {
            it.putBoolean(PREF_ENABLE_NOTIFICATION, value)
        }

    var SharedPreferences.vibrate
        get() = getBoolean(PREF_ENABLE_VIBRATE, true)
        set(value) = edit {
            it.putBoolean(PREF_ENABLE_VIBRATE, value)
        }

    var SharedPreferences.statIncludeArchive
        get() = getBoolean(PREF_STAT_INCLUDE_ARCHIVE, false)
        set(value) = edit {
            it.putBoolean(PREF_STAT_INCLUDE_ARCHIVE, value)
        }

    var SharedPreferences.autoArchiveChallenge
        get() = getBoolean(PREF_AUTO_ARCHIVE_CHALLENGE, false)
        set(value) = edit {
            it.putBoolean(PREF_AUTO_ARCHIVE_CHALLENGE, value)
        }

    var SharedPreferences.adTriggerCount
        get() = getInt(PREF_SHOW_AD_TRIGGER_COUNT, 0)
        set(value) = edit {
            it.putInt(PREF_SHOW_AD_TRIGGER_COUNT, value)
        }

    var SharedPreferences.biometricLogin
        get() = getBoolean(PREF_ENABLE_BIOMETRIC_LOGIN, false)
        set(value) = edit {
            it.putBoolean(PREF_ENABLE_BIOMETRIC_LOGIN, value)
        }

    var SharedPreferences.appReviewCount
        get() = getInt(PREF_APP_REVIEW_COUNTER, 0)
        set(value) = edit {
            it.putInt(PREF_APP_REVIEW_COUNTER, value)
        }

    var SharedPreferences.isPremium
        get() = getBoolean(PREF_IS_PREMIUM, false)
        set(value) = edit {
            it.putBoolean(PREF_IS_PREMIUM, value)
        }

    var SharedPreferences.dateAppLastUsage
        get() = getLong(PREF_DATE_APP_LAST_USAGE, 0L)
        set(value) = edit {
            it.putLong(PREF_DATE_APP_LAST_USAGE, value)
        }

    /**
     * Decodes the stored JSON: "[3,7]" gives [3, 7], and the "[]" default gives an empty list.
     */
    fun getActiveFilteredCategoryIds(context: Context): ArrayList<Long> {
        val categoryIdsJson = customPreference(context).filteredCategoryIds
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds Long
        // elements instead of its default Double.
        val type = object : TypeToken<ArrayList<Long>>() {}.type
        // A null string makes fromJson return null. Malformed JSON throws JsonSyntaxException,
        // which is not caught here.
        val list: ArrayList<Long>? = Gson().fromJson(categoryIdsJson, type)
        // A null or empty result becomes a new empty list, so callers always get a non-null list.
        return if (list.isNullOrEmpty()) arrayListOf() else list
    }

    /**
     * Defaults to true, so the dialog flag reads as set until false is stored.
     */
    var SharedPreferences.showScheduleExactAlarmDialog
        get() = getBoolean(PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, true)
        set(value) = edit {
            it.putBoolean(PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, value)
        }

    var SharedPreferences.consentDateGrantedMillis
        get() = getLong(PREF_CONSENT_DATE_GRANTED_MILLIS, 0)
        set(value) = edit {
            it.putLong(PREF_CONSENT_DATE_GRANTED_MILLIS, value)
        }

    // The same accessors as functions, callable as PreferencesHelper.getX(prefs) or, imported, as prefs.getX().
    val getUserName: SharedPreferences.() -> String? = { userName }
    /**
     * Each setter calls the property setter, so it also goes through the edit helper and apply.
     */
    val setUserName: SharedPreferences.(String?) -> Unit = { userName = it }
    val setFilteredCategoryIds: SharedPreferences.(String?) -> Unit = { filteredCategoryIds = it }
    val getNotification: SharedPreferences.() -> Boolean = { notification }
    val getVibrate: SharedPreferences.() -> Boolean = { vibrate }
    val getStatIncludeArchive: SharedPreferences.() -> Boolean = { statIncludeArchive }
    val getAutoArchiveChallenge: SharedPreferences.() -> Boolean = { autoArchiveChallenge }
    val getAdTriggerCount: SharedPreferences.() -> Int = { adTriggerCount }
    val setAdTriggerCount: SharedPreferences.(Int) -> Unit = { adTriggerCount = it }
    val getBiometricLogin: SharedPreferences.() -> Boolean = { biometricLogin }
    val getAppReviewCount: SharedPreferences.() -> Int = { appReviewCount }
    val setAppReviewCount: SharedPreferences.(Int) -> Unit = { appReviewCount = it }
    val isPremium: SharedPreferences.() -> Boolean = { isPremium }
    val setPremium: SharedPreferences.(Boolean) -> Unit = { isPremium = it }
    val getDateAppLastUsage: SharedPreferences.() -> Long = { dateAppLastUsage }
    val setDateAppLastUsage: SharedPreferences.(Long) -> Unit = { dateAppLastUsage = it }
    val getInitialDataVersion: SharedPreferences.() -> Int = { initialDataVersion }
    val setInitialDataVersion: SharedPreferences.(Int) -> Unit = { initialDataVersion = it }
    val getShowScheduleExactAlarmDialog: SharedPreferences.() -> Boolean = { showScheduleExactAlarmDialog }
    val setShowScheduleExactAlarmDialog: SharedPreferences.(Boolean) -> Unit = { showScheduleExactAlarmDialog = it }
    val getConsentDateGrantedMillis: SharedPreferences.() -> Long = { consentDateGrantedMillis }
    val setConsentDateGrantedMillis: SharedPreferences.(Long) -> Unit = { consentDateGrantedMillis = it }
}
