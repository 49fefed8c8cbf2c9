/*
 * Two readiness signals meet here: prepareUI supplies the billing provider and onViewCreated
 * builds the list, and whichever comes second starts handleManagerAndUiReady. That method checks
 * the connection code, asks BillingManager for the remove-ads product and fills the adapter from
 * the answer, which BillingManager posts to the main thread. Rows read isPremiumPurchased from the
 * provider each time they bind, so refreshUI only has to rebind them. Buy publishes a
 * PurchaseRemoveAdEvent on RxBus, and this fragment never starts the flow itself.
 */
package com.welvetia.twentyonedayschallenge.ui.purchase.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.databinding.FragmentPurchaseBinding
import com.welvetia.twentyonedayschallenge.databinding.SkuDetailsLayoutBinding
import com.welvetia.twentyonedayschallenge.event.LoadingBarPurchaseVisibilityEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseErrorMessageEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseRemoveAdEvent
import com.welvetia.twentyonedayschallenge.ui.purchase.PurchaseActivity
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingProvider
import com.welvetia.twentyonedayschallenge.util.RxBus
import timber.log.Timber

/**
 * Lists the remove-ads product once billing is set up. The loading bar and the error message
 * belong to PurchaseActivity and are driven through events.
 */
class PurchaseFragment : Fragment() {

    companion object {
        /**
         * Must equal the store's id of the in-app product; BillingManager queries it with the
         * in-app product type.
         */
        const val REMOVE_AD_PRODUCT_ID = "com.welvetia.twentyonedayschallenge_remove_ads"
    }

    private var _binding: FragmentPurchaseBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView; code that can run later checks
     * _binding first.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ProductAdapter

    /**
     * Set by prepareUI, which may come before or after the view exists; whichever is second loads
     * the product.
     */
    private var billingProvider: BillingProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is made first, because the callback in handleManagerAndUiReady fills it.
        setUpAdapter()
        // Without a provider yet, the loading bar stays on until prepareUI arrives and makes this
        // call.
        if (billingProvider != null) handleManagerAndUiReady()
        else RxBus.publish(LoadingBarPurchaseVisibilityEvent(true))
    }

    private fun setUpAdapter() {
        // Each new view starts with an empty adapter; products shown in an earlier view are loaded
        // again by the query.
        adapter = ProductAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun prepareUI(purchaseActivity: PurchaseActivity) {
        billingProvider = purchaseActivity
        // If the view doesn't exist yet, onViewCreated makes this call once it does.
        if (_binding != null) handleManagerAndUiReady()
    }

    /**
     * Shows the owned state once the screen knows of a purchase.
     */
    fun refreshUI() {
        // Rebinding every row makes each one read isPremiumPurchased again.
        if (_binding != null) adapter.notifyDataSetChanged()
    }

    /**
     * Without a billing connection the error message shows at once (its text follows the response
     * code); otherwise the product is queried and an empty answer shows the error too.
     */
    private fun handleManagerAndUiReady() {
        // With no provider there is nothing to query, so the call returns silently.
        val billingManager = billingProvider?.getBillingManager() ?: return
        // Any code other than OK counts as no connection, including the -1 held before setup has
        // answered.
        if (billingManager.billingClientResponseCode != BillingClient.BillingResponseCode.OK) {
            RxBus.publish(LoadingBarPurchaseVisibilityEvent(false))
            RxBus.publish(PurchaseErrorMessageEvent(true))
            return
        }

        RxBus.publish(LoadingBarPurchaseVisibilityEvent(true))
        billingManager.queryProductDetailsAsync(REMOVE_AD_PRODUCT_ID) { billingResult, productDetailsList ->
            if (_binding == null) return@queryProductDetailsAsync
            RxBus.publish(LoadingBarPurchaseVisibilityEvent(false))
            // An OK answer with an empty list, as when the store has no product with this id,
            // shows the error as well.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                RxBus.publish(PurchaseErrorMessageEvent(false))
                adapter.notifyOnItemsChanged(productDetailsList)
            } else {
                Timber.w("queryProductDetailsAsync: %s", billingResult.responseCode)
                RxBus.publish(PurchaseErrorMessageEvent(true))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that prepareUI, refreshUI and a late product answer can see the view is gone.
        _binding = null
    }

    /**
     * One sku_details_layout row per product; Buy asks PurchaseActivity to start the purchase flow.
     */
    private inner class ProductAdapter(private val productDetailsList: ArrayList<ProductDetails>) :
        RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
            ProductViewHolder(SkuDetailsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            holder.bind(productDetailsList[position])
        }

        override fun getItemCount(): Int = productDetailsList.size

        /**
         * The adapter owns its list; clearing and refilling it replaces every row, and the full
         * rebind redraws them.
         */
        fun notifyOnItemsChanged(list: List<ProductDetails>) {
            productDetailsList.apply {
                clear()
                addAll(list)
            }
            notifyDataSetChanged()
        }

        inner class ProductViewHolder(private val binding: SkuDetailsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(productDetails: ProductDetails) {
                // This is null when the product has no one-time offer, and then only the
                // description shows. Otherwise, description Remove ads with price 1,00 € gives
                // Remove ads • 1,00 €.
                val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                binding.description.text = if (price == null) productDetails.description
                    else "${productDetails.description} • $price"

                // An owned product can't be bought again.
                val owned = billingProvider?.isPremiumPurchased() == true
                binding.buyButton.setText(if (owned) R.string.own else R.string.buy)
                // Disabling, not just relabelling, stops the click listener below from publishing
                // for an owned product.
                binding.buyButton.isEnabled = !owned
                binding.buyButton.setOnClickListener {
                    // The row's own product goes with the event, so the handler starts the flow
                    // for exactly that product.
                    RxBus.publish(PurchaseRemoveAdEvent(productDetails))
                }
            }
        }
    }
}
