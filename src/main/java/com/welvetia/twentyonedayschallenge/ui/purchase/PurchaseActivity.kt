/*
 * Hosts the in-app purchase screen. onCreate inflates the layout, registers RxBus listeners,
 * places a PurchaseFragment in the container and creates a BillingManager, in that order. The
 * manager reports back through BillingUpdatesListener: when setup finishes, the fragment is asked
 * to build its UI, and each purchase update is first acknowledged and then checked for the
 * remove-ads product, which sets isPremium and the stored premium preference. The bus events drive
 * the loading overlay, an error panel that takes the place of the fragment container, and the
 * start of the purchase flow. The activity also acts as BillingProvider, re-queries purchases on
 * resume and releases the manager and its subscriptions on destroy.
 */
package com.welvetia.twentyonedayschallenge.ui.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.databinding.ActivityPurchaseBinding
import com.welvetia.twentyonedayschallenge.event.LoadingBarPurchaseVisibilityEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseErrorMessageEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseRemoveAdEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseSuccessfulEvent
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingManager
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingProvider
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingUpdatesListener
import com.welvetia.twentyonedayschallenge.ui.purchase.fragment.PurchaseFragment
import com.welvetia.twentyonedayschallenge.util.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class PurchaseActivity : AppCompatActivity(), BillingProvider {
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityPurchaseBinding
    /**
     * Only verifyPurchase sets this, and only to true; it starts false for each new activity
     * instance and is not read back from the stored preference.
     */
    private var isPremium: Boolean = false
    private lateinit var mBillingManager: BillingManager
    private lateinit var mPurchaseFragment: PurchaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbar()
        setUpObservers()
        // The fragment must exist before the billing manager is created, because
        // onBillingClientSetupFinished calls mPurchaseFragment.prepareUI.
        addFragment()
        setupBillingManager()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpObservers() {
        val disposableLoadingViewVisibility =
            RxBus.listen(LoadingBarPurchaseVisibilityEvent::class.java)
                .subscribe {
                    binding.loadingLayout.loading.visibility = if (it.show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

        val disposableErrorMessageVisibility =
            RxBus.listen(PurchaseErrorMessageEvent::class.java)
                .subscribe {
                    binding.errorLayout.errorTextview.visibility = if (it.show) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The error panel and the fragment container are always toggled in opposite
                    // directions, so only one of them is visible.
                    binding.fragmentContainer.visibility = if (it.show) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    if (it.show) {
                        // The message follows the manager's last client response code:
                        // BILLING_UNAVAILABLE gives the unavailable text; OK, meaning the client
                        // works but an error is still shown, gives the no-SKUs text; any other
                        // code gives the default text.
                        when (mBillingManager.billingClientResponseCode) {
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                binding.errorLayout.errorTextview.text =
                                    getText(R.string.error_billing_unavailable)
                            }
                            BillingClient.BillingResponseCode.OK -> {
                                binding.errorLayout.errorTextview.text =
                                    getText(R.string.error_no_skus)
                            }
                            else -> {
                                binding.errorLayout.errorTextview.text =
                                    getText(R.string.error_billing_default)
                            }
                        }
                    }
                }

        val disposablePurchaseRemoveAd =
            RxBus.listen(PurchaseRemoveAdEvent::class.java)
                .subscribe {
                    mBillingManager.initiatePurchaseFlow(it.productDetails)
                }

        // All three subscriptions are kept together so that onDestroy can dispose them in one
        // call.
        compositeDisposable.addAll(disposableLoadingViewVisibility, disposableErrorMessageVisibility, disposablePurchaseRemoveAd)
    }

    private fun addFragment() {
        mPurchaseFragment = PurchaseFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mPurchaseFragment, "PurchaseFragment")
            .commit()

    }

    private fun setupBillingManager() {
        mBillingManager =
            BillingManager(this, object : BillingUpdatesListener {
                override fun onBillingClientSetupFinished() {
                    Timber.d("onBillingClientSetupFinished")
                    // Passes this activity as the BillingProvider, through which the fragment can
                    // reach the manager and the premium flag.
                    mPurchaseFragment.prepareUI(this@PurchaseActivity)
                }

                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    Timber.d("onAcknowledgePurchaseResponse: %s", billingResult.responseCode)
                }

                override fun onPurchasesUpdated(resultCode: Int, purchases: List<Purchase>) {
                    Timber.d("onPurchasesUpdated: $purchases - $resultCode")
                    // Both steps receive the same list, and an empty list makes both of them do
                    // nothing.
                    acknowledgePurchase(purchases)
                    verifyPurchase(purchases)
                }
            })
    }

    private fun acknowledgePurchase(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            purchases.forEach {
                // Purchases that are already acknowledged are skipped, so repeated updates for the
                // same purchase do not acknowledge it again.
                if (!it.isAcknowledged) {
                    val params =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()

                    mBillingManager.acknowledgePurchase(params)
                }
            }
        }
    }

    private fun verifyPurchase(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            purchases.forEach {
                // Premium needs both the remove-ads product id and the PURCHASED state; for
                // example, a PENDING purchase of that product leaves isPremium false.
                if (it.products.contains("com.welvetia.twentyonedayschallenge_remove_ads") && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    isPremium = true
                    PreferencesHelper.setPremium(PreferencesHelper.customPreference(this), true)
                }
            }
            // The refresh and the delayed event run for any non-empty list, even when no purchase
            // matched the remove-ads check above.
            mPurchaseFragment.refreshUI()
            val looper = Looper.getMainLooper()
            val handler = Handler(looper)
            // The event is posted on the main looper 300 ms after refreshUI has been called.
            handler.postDelayed({
                RxBus.publish(PurchaseSuccessfulEvent())
            }, 300)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getBillingManager(): BillingManager {
        return mBillingManager
    }

    override fun isPremiumPurchased(): Boolean {
        return isPremium
    }

    override fun onResume() {
        super.onResume()
        // Purchases are re-queried only while the manager reports OK as its client response code.
        if (mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
            mBillingManager.queryPurchases()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The billing manager is released before the bus subscriptions are disposed.
        mBillingManager.destroy()
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, PurchaseActivity::class.java)
    }
}
