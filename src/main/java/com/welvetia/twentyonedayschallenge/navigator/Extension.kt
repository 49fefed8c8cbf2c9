/*
 * Context extensions that open each screen by asking that activity's companion getIntent for an
 * intent and passing it to startActivity. Only the Main and Statistic helpers take flags, which
 * are added to the intent before it is started. The top-level functions at the end take the
 * context as their first argument and forward to the matching extension, so callers can use either
 * form.
 */
package com.welvetia.twentyonedayschallenge.navigator

import android.content.Context

import com.welvetia.twentyonedayschallenge.ui.archive.ArchiveActivity
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.purchase.PurchaseActivity
import com.welvetia.twentyonedayschallenge.ui.search.SearchActivity
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity
import com.welvetia.twentyonedayschallenge.ui.welcomenote.WelcomeNoteActivity

/**
 * Each flag goes through addFlags, which ORs it into the flags getIntent already set. For example,
 * passing NEW_TASK and CLEAR_TASK leaves both bits set, and a repeated flag changes nothing.
 */
fun Context.navigateToMainActivity(flags: IntArray) {
    val intent = MainActivity.getIntent(this)
    if (flags.isNotEmpty()) {
        flags.forEach {
            intent.addFlags(it)
        }

    }
    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
    // not an Activity, so callers that pass an application context must include it in the flags.
    startActivity(intent)
}

fun Context.navigateToNewChallengeActivity(params: NewChallengeActivity.Params) {
    val intent = NewChallengeActivity.getIntent(this, params)
    startActivity(intent)
}

fun Context.navigateToCategoryActivity() {
    startActivity(CategoryActivity.getIntent(this))
}

fun Context.navigateToChallengeDisplayActivity(params: ChallengeDisplayActivity.Params) {
    startActivity(ChallengeDisplayActivity.getIntent(this, params))
}

fun Context.navigateToDayChallengeActivity(params: DayChallengeActivity.Params) {
    startActivity(DayChallengeActivity.getIntent(this, params))

}

fun Context.navigateToWelcomeNoteActivity() {
    startActivity(WelcomeNoteActivity.getIntent(this))

}

/**
 * Flags are handled the same way as for the main screen: an empty array leaves getIntent's flags
 * as they are.
 */
fun Context.navigateToStatisticActivity(flags: IntArray) {
    val intent = StatisticActivity.getIntent(this)
    if (flags.isNotEmpty()) {
        flags.forEach { intent.addFlags(it) }
    }
    startActivity(intent)
}

fun Context.navigateToArchiveActivity() {
    val intent = ArchiveActivity.getIntent(this)
    startActivity(intent)
}

fun Context.navigateToSearchActivity() {
    val intent = SearchActivity.getIntent(this)
    startActivity(intent)
}

fun Context.navigateToPurchaseActivity() {
    val intent = PurchaseActivity.getIntent(this)
    startActivity(intent)
}

// The same helpers called with the context as first argument (flags one Int each); the JVM names keep them apart.
@JvmName("navigateToMainActivityOf") fun navigateToMainActivity(context: Context, vararg flags: Int) = context.navigateToMainActivity(flags)
/**
 * With vararg, a call with no flags reaches the extension as an empty IntArray, so no flags are
 * added.
 */
@JvmName("navigateToStatisticActivityOf") fun navigateToStatisticActivity(context: Context, vararg flags: Int) = context.navigateToStatisticActivity(flags)
@JvmName("navigateToNewChallengeActivityOf") fun navigateToNewChallengeActivity(context: Context, params: NewChallengeActivity.Params) = context.navigateToNewChallengeActivity(params)
@JvmName("navigateToChallengeDisplayActivityOf") fun navigateToChallengeDisplayActivity(context: Context, params: ChallengeDisplayActivity.Params) = context.navigateToChallengeDisplayActivity(params)
@JvmName("navigateToCategoryActivityOf") fun navigateToCategoryActivity(context: Context) = context.navigateToCategoryActivity()
@JvmName("navigateToWelcomeNoteActivityOf") fun navigateToWelcomeNoteActivity(context: Context) = context.navigateToWelcomeNoteActivity()
@JvmName("navigateToArchiveActivityOf") fun navigateToArchiveActivity(context: Context) = context.navigateToArchiveActivity()
@JvmName("navigateToSearchActivityOf") fun navigateToSearchActivity(context: Context) = context.navigateToSearchActivity()
