/*
 * Builds the app's home screen and runs its start-up work in a fixed order in onCreate: billing,
 * ads, review prompt, first-run data, auto-archiving, fragments, reminders, event observers,
 * greeting, quote, permissions and consent. Database and network work runs as RxJava chains on the
 * io scheduler with results handled on the main thread; every subscription goes into
 * compositeDisposable, which onDestroy disposes. Persistent state lives in the shared preferences:
 * launch and ad counters, the last usage time, the consent grant time, the initial data version
 * and the premium flag. Events from RxBus re-run reminder scheduling, refresh the user name or
 * count toward an interstitial ad.
 */
package com.welvetia.twentyonedayschallenge.ui.main

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Quote
import com.welvetia.twentyonedayschallenge.data.model.Quote_
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.customPreference
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getAdTriggerCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getAppReviewCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getAutoArchiveChallenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getConsentDateGrantedMillis
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getDateAppLastUsage
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getInitialDataVersion
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getShowScheduleExactAlarmDialog
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.getUserName
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.isPremium
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setAdTriggerCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setAppReviewCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setConsentDateGrantedMillis
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setDateAppLastUsage
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setInitialDataVersion
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setPremium
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.setShowScheduleExactAlarmDialog
import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.data.repository.QuoteRepository
import com.welvetia.twentyonedayschallenge.databinding.ActivityMainBinding
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.event.AutoArchiveChallengeEvent
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.InitialDataEvent
import com.welvetia.twentyonedayschallenge.event.ReminderEvent
import com.welvetia.twentyonedayschallenge.event.ShowAdEvent
import com.welvetia.twentyonedayschallenge.event.UserNameEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToArchiveActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToNewChallengeActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToWelcomeNoteActivity
import com.welvetia.twentyonedayschallenge.rest.QuoteApiService
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.SettingSheetFragment
import com.welvetia.twentyonedayschallenge.ui.main.fragment.CompleteFragment
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingManager
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingUpdatesListener
import com.welvetia.twentyonedayschallenge.util.AdUtil
import com.welvetia.twentyonedayschallenge.util.InitialData
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit.DAYS
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt fills the injected fields during super.onCreate, so they can be used only after that call
 * in onCreate.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Source of all challenges for reminder rescheduling, auto-archiving and saving the initial
     * challenges.
     */
    @Inject
    lateinit var challengeRepository: ChallengeRepository

    @Inject
    lateinit var categoryRepository: CategoryRepository

    /**
     * Looks up the quote stored for today; quoteApiService supplies a random one when none is
     * stored.
     */
    @Inject
    lateinit var quoteRepository: QuoteRepository

    @Inject
    lateinit var quoteApiService: QuoteApiService

    /**
     * consentForm is set in the loadConsentForm callback. consentInformation is set in
     * initConsentInformation, which onCreate calls before determineConsentInformationReset reads
     * it; if it was never set, that read throws and the reset method's catch logs it.
     */
    private lateinit var consentForm: ConsentForm
    private lateinit var consentInformation: ConsentInformation

    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window closes the app.
     */
    private var doublePressedBackToExit = false
    /**
     * Null until a load succeeds and again right after an ad is shown; showAd does nothing while
     * it is null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Holds every subscription this activity starts, so that all of them end together in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Launches between review prompts: the stored count runs 1 to 59, and on the launch that would
     * make it 60 it goes back to 0 and the review flow starts.
     */
    private val appReviewCounter = 60
    /**
     * Comparison is strictly greater, so a consent granted 30 days ago is kept and one granted 31
     * days ago is reset.
     */
    private val consentDaysBeforeReset = 30L

    /**
     * Created first thing in onCreate by setupBillingManager, before any purchase callback can use
     * it.
     */
    private lateinit var mBillingManager: BillingManager

    companion object {
        /**
         * Plain explicit intent for this activity with no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * The order matters: setupBillingManager must run before purchase callbacks need
     * mBillingManager, initConsentInformation must assign consentInformation before
     * determineConsentInformationReset reads it, and the permission launcher is registered here
     * because the Activity Result API requires registration before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the welcome note on first use but does not finish this activity, so the rest of
        // setup still runs underneath it.
        determineWelcomeNoteTransition()

        supportActionBar?.hide()

        setupBillingManager()

        ////let's start initializing data
        //init interstitial ads

        initInterstitialAd()
        // Counts this launch toward the review prompt, so the count rises once per onCreate,
        // including recreations.
        determineAppReviewPrompt()
        determineInitialDataPropagation()
        determineAutoArchiveChallenge()
        setUpFragment()
        rescheduleReminders()
        setUpObservers()
        initUserName()
        // Must run once per onCreate because it reads the previous usage time before overwriting
        // it.
        initGreeting()
        initQuote()
        initPostNotificationRuntimePermission() //for android 13
        determineScheduleExactAlarmsDialogDisplay()
        initConsentInformation()
        determineConsentInformationReset()

        // Opens the new challenge screen with challengeId 0.
        binding.bottomNavigationView.floatingActionButton.setOnClickListener {
            navigateToNewChallengeActivity(this, NewChallengeActivity.Params(challengeId = 0))
        }

        binding.archiveUnarchiveImageView.setOnClickListener {
            navigateToArchiveActivity(this)
        }

        binding.settingsImageView.setOnClickListener {
            // The tag names the bottom sheet in the fragment manager.
            SettingSheetFragment().show(supportFragmentManager, "SettingSheetFragment")
        }
    }

    /**
     * Purchase updates from the billing client first acknowledge any unacknowledged purchase and
     * then mark the user premium for the ad-removal product; the setup and acknowledge callbacks
     * only log.
     */
    private fun setupBillingManager() {
        mBillingManager =
            BillingManager(this, object : BillingUpdatesListener {
                override fun onBillingClientSetupFinished() {
                    Timber.d("onBillingClientSetupFinished")
                }

                override fun onAcknowledgePurchaseResponse(result: BillingResult) {
                    Timber.d("onAcknowledgePurchaseResponse: %s", result.responseCode )
                }

                override fun onPurchasesUpdated(
                    resultCode: Int,
                    purchases: List<Purchase>
                ) {
                    Timber.d("onPurchasesUpdated: $purchases - $resultCode")
                    acknowledgePurchase(purchases)
                    verifyPurchase(purchases)
                }
            })
    }

    /**
     * Sends one acknowledge request per purchase that is not yet acknowledged; already
     * acknowledged purchases and an empty list cause no calls.
     */
    private fun acknowledgePurchase(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    mBillingManager.acknowledgePurchase(acknowledgePurchaseParams)
                }
            }
        }
    }

    /**
     * Sets premium only for a purchase that contains the ad-removal product and is in the
     * PURCHASED state, so pending purchases are ignored; nothing here ever sets premium back to
     * false.
     */
    private fun verifyPurchase(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                if (purchase.products.contains("com.welvetia.twentyonedayschallenge_remove_ads") && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val preference = customPreference(this)
                    preference.setPremium(true)
                }
            }
        }
    }

    /**
     * Inflates the binding that the base class uses as the content view.
     */
    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * The base class uses this view and the item id below to mark the home tab as selected.
     */
    override fun getBottomNavigationView() = this.binding.bottomNavigationView.bottomNavigation

    override fun getNavigationSelectedMenuItemId() = R.id.nav_home

    /**
     * A null stored user name counts as first use; once a name is stored, the welcome note is
     * skipped.
     */
    private fun determineWelcomeNoteTransition() {
        //the welcome note is used once at the beginning
        val preference = customPreference(this)
        if (preference.getUserName() == null) {
            navigateToWelcomeNoteActivity(this)
        }
    }

    /**
     * Also re-run on every UserNameEvent; a null name leaves the text view unchanged.
     */
    private fun initUserName() {
        val preference = customPreference(this)
        preference.getUserName()?.let { userName ->
            binding.userNameTextView.text = userName
        }
    }

    /**
     * Compares calendar dates, not elapsed time, in the device zone: last used Monday 23:00 and
     * opened Wednesday 08:00 gives 2 days and "welcome back", while Monday 23:59 to Tuesday 00:01
     * gives 1 and "hello". A stored 0 means no earlier launch was recorded. The current time is
     * then stored, so the next launch compares against this one.
     */
    private fun initGreeting() {
        val preference = customPreference(this)
        if (preference.getDateAppLastUsage() == 0L) {
            binding.greetingTextView.text = getString(R.string.hello)
        } else {
            val dateTimeAppLastUsage: Instant =
                Instant.ofEpochMilli(preference.getDateAppLastUsage())
            val dateAppLastUsage: LocalDate =
                dateTimeAppLastUsage.atZone(ZoneId.systemDefault()).toLocalDate()
            val dateNow: LocalDate = LocalDate.now()

            //check if date difference is >= 2
            val difference = DAYS.between(dateAppLastUsage, dateNow)

            if (difference >= 2) {
                binding.greetingTextView.text = getString(R.string.welcome_back)
            } else {
                binding.greetingTextView.text = getString(R.string.hello)
            }
        }

        //reset
        preference.setDateAppLastUsage(System.currentTimeMillis())
    }

    /**
     * Only on Android 13 and later, and only when the notification permission is not yet granted,
     * is the system prompt launched; a denial shows a long toast pointing to the app settings, and
     * any exception is logged rather than thrown.
     */
    private fun initPostNotificationRuntimePermission() {
        //initiate runtime for android 13 or higher
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //android 13
                val permissionState = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
                if (permissionState == PackageManager.PERMISSION_GRANTED) { //do nothing
                } else {
                    // The launcher is registered and launched in one step; this works only because
                    // the method is called from onCreate, before the activity is started.
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted: Boolean ->
                        if (!isGranted) { //inform the user that he should manually set the permission
                            Toast.makeText(
                                this,
                                getString(R.string.if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * On Android 12 and later the dialog appears only while the preference flag is true and the
     * alarm manager reports that exact alarms cannot be scheduled.
     */
    private fun determineScheduleExactAlarmsDialogDisplay() {
        //this is for Android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val preference = customPreference(this)
            if (preference.getShowScheduleExactAlarmDialog()) {
                val alarmManager: AlarmManager =
                    getSystemService(ALARM_SERVICE) as AlarmManager
                if (!alarmManager.canScheduleExactAlarms()) {
                    // Ask users to set alarm for exact time
                    val builder = AlertDialog.Builder(this)
                    val view = layoutInflater.inflate(
                        R.layout.common_do_not_show_message_checkbox,
                        null
                    )
                    val checkBox =
                        view.findViewById<MaterialCheckBox>(R.id.checkBox)

                    builder.setTitle(getString(R.string.information))
                    builder.setMessage(getString(R.string.app_need_set_alarm_permission_message))
                    builder.setView(view)

                    builder.setPositiveButton(getString(R.string.settings)) { dialog, which ->
                        navigateToAlarmAndReminderSettings()
                        dialog.dismiss()
                    }
                    builder.setNeutralButton(getString(R.string.close)) { dialog, which ->
                        dialog.dismiss() //do nothing
                    }

                    val dialog = builder.create()
                    dialog.show()

                    // The checkbox writes the flag as soon as it changes, whichever button closes
                    // the dialog: checked stores false and hides the dialog on later launches, and
                    // unchecking again stores true.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        preference.setShowScheduleExactAlarmDialog(!isChecked)
                    }
                }
            }
        }
    }

    /**
     * Requests the current consent state with users tagged as not under age; on success a form is
     * loaded only if one is available, and request errors or exceptions are only logged.
     */
    private fun initConsentInformation() {
        try {
            // Set tag for under age of consent. false means users are not under age
            // of consent.
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            consentInformation =
                UserMessagingPlatform.getConsentInformation(this@MainActivity)

            consentInformation.requestConsentInfoUpdate(
                this@MainActivity,
                params,
                {
                    if (consentInformation.isConsentFormAvailable) {
                        loadConsentForm()
                    }
                },
                { requestConsentError ->
                    // Handle the error.
                    Timber.e("Request consent error: %s", requestConsentError.message)
                })

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Shows the form only while consent is REQUIRED. After dismissal it records the grant time
     * when consent is OBTAINED, then calls itself again, and the reloaded form appears again only
     * if consent is still required.
     */
    private fun loadConsentForm() {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
            this@MainActivity,
            { consentForm ->
                this@MainActivity.consentForm = consentForm
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(
                        this@MainActivity
                    ) {
                        // Handle dismissal by reloading form.
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                            val preference = customPreference(this)
                            preference.setConsentDateGrantedMillis(Date().time)
                        }
                        loadConsentForm()
                    }
                }
            },
            {
                // Handle the error.
                Timber.e("Load consent form error: ", it)
            })
    }

    /**
     * Runs on every launch for non-premium users where AdUtil reports GDPR applies and ads cannot
     * be shown; if a grant time was recorded and more than consentDaysBeforeReset calendar days
     * have passed, the stored consent is reset. For example, a grant 31 days ago resets and one 10
     * days ago does not.
     */
    private fun determineConsentInformationReset() {
        try {
            val preference = customPreference(this)

            //if premium, no need to do anything
            if (preference.isPremium()) {
                return
            }

            //if eu or uk
            if (AdUtil.isGDPR(this) && !AdUtil.canShowAds(this)) {
                val consentDateGranted = preference.getConsentDateGrantedMillis()
                // A value of 0 or less means no grant time was ever stored, so there is no date to
                // measure from and nothing is reset.
                if (consentDateGranted > 0) {
                    val granted: LocalDate = Date(consentDateGranted).toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDate()
                    val now: LocalDate = LocalDate.now()
                    val days: Long = DAYS.between(granted, now)
                    if (days > consentDaysBeforeReset) {
                        // Clears the consent state held by the UMP SDK, so a later consent update
                        // asks the user again.
                        consentInformation.reset()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Opens the system screen where the user can allow exact alarms; the intent carries only the
     * action.
     */
    private fun navigateToAlarmAndReminderSettings() {
        val intent = Intent()

        // Android 12
        intent.action = ACTION_REQUEST_SCHEDULE_EXACT_ALARM

        startActivity(intent)
    }

    /**
     * Loads the stored quote whose day, month and year match today and passes the result to
     * evaluateQuotes on the main thread.
     */
    private fun initQuote() {
        val today = LocalDate.now()
        val subscribe =
            quoteRepository.findByDayOfMonthAndMonthAndYear(today)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onSuccess = { evaluateQuotes(it) })

        compositeDisposable.add(subscribe)
    }

    /**
     * With no quote for today both views are hidden and a remote quote is requested. Otherwise the
     * first match is shown, and the author view is hidden when the author is null.
     */
    private fun evaluateQuotes(quotes: List<Quote>) {
        if (quotes.isEmpty()) {
            this.binding.quoteTextView.visibility = View.GONE
            this.binding.quoteAuthorTextView.visibility = View.GONE
            getRandomQuote()
        } else {
            this.binding.quoteTextView.visibility = View.VISIBLE
            val quote = quotes.first()
            this.binding.quoteTextView.text = quote.content
            this.binding.quoteAuthorTextView.visibility =
                if (quote.author == null) View.GONE else View.VISIBLE
            this.binding.quoteAuthorTextView.text = quote.author
        }
    }

    /**
     * Fetches one quote from the API; an error is only logged, so the quote views stay hidden for
     * this launch.
     */
    private fun getRandomQuote() {
        val subscribe = quoteApiService.random()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = { saveQuoteLocallyOnDemand(it) })

        compositeDisposable.add(subscribe)
    }

    /**
     * A null response is ignored. Otherwise the quote is looked up by its API id, compared
     * case-insensitively, so the same quote is never stored twice.
     */
    private fun saveQuoteLocallyOnDemand(quote: com.welvetia.twentyonedayschallenge.data.model.rest.Quote?) {
        quote?.let {
            val box = ObjectBox.boxStore.boxFor<Quote>()
            val query = box.query().equal(
                Quote_.quoteId, it.id,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            val quotes = query.build().find()
            // A quote stored on an earlier day is moved to today, so initQuote finds one and stops
            // fetching
            val now = LocalDate.now()
            val day = now.dayOfMonth
            val month = now.monthValue
            val year = now.year
            // Reusing the found entity id makes put update that row; id 0, used when no match
            // exists, makes ObjectBox insert a new one.
            box.put(
                Quote(
                    id = quotes.firstOrNull()?.id ?: 0,
                    quoteId = it.id,
                    content = it.content,
                    author = it.author,
                    dayOfMonth = day,
                    month = month,
                    year = year
                )
            )
            // Queries again so the quote just saved with today's date is found and shown through
            // evaluateQuotes.
            initQuote()
        }
    }

    /**
     * Loads one interstitial into interstitialAd; a failed load has no handler, so the field stays
     * null and no ad is shown until another load succeeds.
     */
    private fun initInterstitialAd() {
        InterstitialAd.load(
            this,
            AdUtil.interstitialAdUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@MainActivity.interstitialAd = interstitialAd
                }
            })
    }

    /**
     * The counter is incremented before the comparison: a stored 58 becomes 59 and is saved, while
     * a stored 59 becomes 60, is reset to 0 and starts the review flow.
     */
    private fun determineAppReviewPrompt() {
        val preference = customPreference(this)
        var currentValue = preference.getAppReviewCount()
        if (++currentValue < appReviewCounter) {
            preference.setAppReviewCount(currentValue)
        } else {
            preference.setAppReviewCount(0)
            initInAppReview()
        }
    }

    /**
     * Asks Play for review info and launches the review flow only if that request succeeds; a
     * failed request is logged and the app carries on.
     */
    private fun initInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) { // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else { // There was some problem, continue regardless of the result.
                Timber.e(task.exception)
            }
        }

    }

    /**
     * Places the completed-challenges fragment and the main challenge fragment in their own
     * containers, each under its tag.
     */
    private fun setUpFragment() {
        loadFragment(R.id.completedFragmentContainerView, CompleteFragment(), CompleteFragment.TAG)
        loadFragment(R.id.challengeFragmentContainerView, MainFragment(), MainFragment.TAG)
    }

    /**
     * Reloads all challenges and resyncs their alarms; it runs at start-up, after auto-archiving,
     * on a RESET ChallengeEvent and on every ReminderEvent.
     */
    private fun rescheduleReminders() {
        val subscribe = challengeRepository.findAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = { evaluateReminders(it) })

        compositeDisposable.add(subscribe)
    }

    /**
     * Enabled reminders are set through ReminderUtil, which may decide not to set them, and
     * disabled ones are cancelled by their unique number. One exception ends the loop for all
     * remaining reminders and is only logged.
     */
    private fun evaluateReminders(challenges: List<Challenge>) {
        try {
            challenges.forEach { challenge ->
                challenge.reminders.forEach { reminder ->
                    //add the alarms if enabled, remove alarms if not enabled
                    if (reminder.enable) {
                        ReminderUtil.setReminderConditionally(this, Reminder.toViewModel(reminder))
                    } else {
                        ReminderUtil.cancelReminder(
                            this, reminder.uniqueNumber,
                            ReminderUtil.createReminderIntent(this, Reminder.toViewModel(reminder))
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Version 0 means the initial categories and challenges have not yet been saved.
     */
    private fun determineInitialDataPropagation() {
        val preference = customPreference(this)
        if (preference.getInitialDataVersion() == 0) {
            // The version is set once the data is saved, so a failed save is tried again next launch.
            prepopulateInitialCategories()
        }
    }

    /**
     * Runs only when auto-archiving is turned on; once archiving completes, reminders are resynced
     * and other screens are told through AutoArchiveChallengeEvent.
     */
    private fun determineAutoArchiveChallenge() {
        val preferences = customPreference(this)
        if (preferences.getAutoArchiveChallenge()) {
            val subscription: Disposable =
                challengeRepository.autoArchiveCompletedChallenge()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            Timber.e(it)
                        },
                        onComplete = {
                            rescheduleReminders()
                            RxBus.publish(
                                AutoArchiveChallengeEvent()
                            )
                        })
            compositeDisposable.add(subscription)
        }
    }

    /**
     * Categories are saved first because the initial challenges are built from the stored
     * categories; challenges are created only after this save completes.
     */
    private fun prepopulateInitialCategories() {
        val subscribe =
            categoryRepository.save(InitialData.getInitialCategories())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onComplete = {
                        prepopulateInitialChallenges()
                    })
        compositeDisposable.add(subscribe)
    }

    /**
     * Reads all stored categories directly from the box and builds 18 challenges from them. Their
     * sortOrder runs from 1 to 18 in the order they are added.
     */
    private fun prepopulateInitialChallenges() {
        //first you need to find the categories
        val categories = ObjectBox.boxStore.boxFor<Category>().all
        val challenges: MutableList<Challenge> = ArrayList()
        challenges.add(InitialData.initHouseCleaningRoutine(categories))
        challenges.add(InitialData.initBeautyBlog(categories))
        challenges.add(InitialData.initBeachBody(categories))
        challenges.add(InitialData.initDeepWork(categories))
        challenges.add(InitialData.initGratitudePhoto(categories))
        challenges.add(InitialData.initSelfImprovement(categories))
        challenges.add(InitialData.initSelfGrowth(categories))
        challenges.add(InitialData.initDayTone(categories))
        challenges.add(InitialData.initSelfCare(categories))
        challenges.add(InitialData.initSocialMediaDetox(categories))
        challenges.add(InitialData.initNoSugar(categories))
        challenges.add(InitialData.initConfidence(categories))
        challenges.add(InitialData.initMentalHealth(categories))
        challenges.add(InitialData.initHappiness(categories))
        challenges.add(InitialData.initRelationship(categories))
        challenges.add(InitialData.initCleanEating(categories))
        challenges.add(InitialData.initMentalWellness(categories))
        challenges.add(InitialData.initComfortZone(categories))
        // sortOrder starts at 1, so the first challenge added gets 1 and the last gets 18.
        challenges.forEachIndexed { index, challenge ->
            challenge.sortOrder = index + 1
        }

        //then save
        val subscribe = challengeRepository.save(challenges)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onComplete = {
                    val preference = customPreference(this)
                    preference.setInitialDataVersion(preference.getInitialDataVersion() + 1)
                    RxBus.publish(InitialDataEvent())
                })

        compositeDisposable.add(subscribe)
    }

    /**
     * Four RxBus subscriptions are kept until onDestroy: challenge resets and reminder changes
     * resync alarms, name changes refresh the name, and ad events may show an interstitial.
     */
    private fun setUpObservers() {
        val challengeDisposable: Disposable =
            RxBus.listen(ChallengeEvent::class.java).subscribe {
                if (it.type == ChangeType.RESET) {
                    rescheduleReminders()
                }
            }
        val reminderDisposable: Disposable =
            RxBus.listen(ReminderEvent::class.java).subscribe {
                rescheduleReminders()
            }
        val nameDisposable: Disposable =
            RxBus.listen(UserNameEvent::class.java).subscribe {
                initUserName()
            }

        // Premium users never reach the ad counter; for others the check runs 300 ms later on the
        // main looper.
        val adDisposable: Disposable =
            RxBus.listen(ShowAdEvent::class.java).subscribe {
                //only if not yet premium
                val preference = customPreference(this)
                if (!preference.isPremium()) {
                    //give delay a bit to avoid overlapse
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        determineToShowAd()
                    }, 300)
                }
            }

        compositeDisposable.addAll(
            challengeDisposable, reminderDisposable,
            nameDisposable, adDisposable
        )
    }

    /**
     * Each ad event adds one to the stored count; the event that brings it to
     * AdUtil.LIMITER_BEFORE_SHOW_INTERSTITIAL_AD resets it to 0 and tries to show an ad. If no ad
     * is loaded at that moment, the turn passes with no ad.
     */
    private fun determineToShowAd() {
        val preference = customPreference(this)
        var currentValue = preference.getAdTriggerCount()
        if (++currentValue < AdUtil.LIMITER_BEFORE_SHOW_INTERSTITIAL_AD) {
            preference.setAdTriggerCount(currentValue)
        } else {
            preference.setAdTriggerCount(0)
            showAd()
        }
    }

    /**
     * Does nothing when no ad is loaded.
     */
    private fun showAd() {
        interstitialAd?.let {
            it.show(this@MainActivity)
            // An interstitial shows once, so the next one is loaded now.
            interstitialAd = null
            initInterstitialAd()
        }
    }

    /**
     * The first press shows a toast and arms the flag for 2000 ms; a second press inside that
     * window calls finishAffinity, which also finishes activities below this one in the same task.
     */
    override fun onBackPressed() {
        if (this.doublePressedBackToExit) {
            finishAffinity()
        } else {
            this.doublePressedBackToExit = true
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT)
                .show()
            Handler(Looper.getMainLooper()).postDelayed({
                this.doublePressedBackToExit = false
            }, 2000)
        }
    }

    /**
     * Turns off the transition animation when the existing instance receives a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Disposing ends all running queries, network calls and RxBus subscriptions, so their
     * callbacks cannot reach this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
