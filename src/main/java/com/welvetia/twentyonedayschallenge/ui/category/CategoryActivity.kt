/*
 * Shows the user's categories in a drag-sortable list and lets them add, rename and delete them.
 * Categories are read straight from the ObjectBox store into CategoryAdapter, highest sortOrder
 * first. Each change writes to the store, reloads the list with initCategories and publishes a
 * CategoryChange on RxBus. Reordering takes another path: the adapter reports a swap, sortOrder
 * values are rewritten from the adapter's order, and they are saved through the injected
 * CategoryRepository on an IO thread. The add and rename dialogs share one input layout and the
 * same validation pattern.
 */
package com.welvetia.twentyonedayschallenge.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Category_
import com.welvetia.twentyonedayschallenge.data.repository.CategoryRepository
import com.welvetia.twentyonedayschallenge.databinding.ActivityCategoryBinding
import com.welvetia.twentyonedayschallenge.event.CategoryChange
import com.welvetia.twentyonedayschallenge.helper.OnStartDragListener
import com.welvetia.twentyonedayschallenge.helper.SimpleItemTouchHelperCallback
import com.welvetia.twentyonedayschallenge.ui.category.adapter.CategoryAdapter
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.exception.UniqueViolationException
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity(), OnStartDragListener {
    private lateinit var binding: ActivityCategoryBinding

    /**
     * Injected by Hilt during super.onCreate, before updateSortOrder can use it.
     */
    @Inject
    lateinit var categoryRepository: CategoryRepository

    private lateinit var adapter: CategoryAdapter
    /**
     * Created in setUpAdapter and used by onStartDrag to begin a drag.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    /**
     * Holds the repository update subscriptions so onDestroy can cancel any that are still
     * running.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()

        binding.newCategoryButton.setOnClickListener { showNewCategoryDialog() }
        binding.closeImageView.setOnClickListener { finish() }
    }

    private fun initUI() {
        setUpAdapter()
        initCategories()
    }

    private fun setUpAdapter() {
        // The adapter starts empty; initCategories fills it right after, in initUI.
        val items: ArrayList<Category> = arrayListOf()
        val adapterListener = makeAdapterListener()

        adapter = CategoryAdapter(items, adapterListener)
        with(binding.categoryRecyclerView) {
            layoutManager = LinearLayoutManager(this@CategoryActivity)
            adapter = this@CategoryActivity.adapter
        }
        binding.categoryRecyclerView.setHasFixedSize(true)

        // The adapter serves as the helper's callback target. The helper is stored so onStartDrag
        // can start drags later.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(binding.categoryRecyclerView)
    }


    private fun makeAdapterListener(): CategoryAdapter.Listener {
        return object : CategoryAdapter.Listener {
            /**
             * Called after the user reorders rows; the adapter's current list order becomes the
             * new sortOrder.
             */
            override fun onSwappedCategories() {
                updateSortOrder(adapter.categories)
            }

            override fun onClickCategoryItem(category: Category) {
                showEditTagDialog(category)
            }

            /**
             * The store is not changed here; removal happens only if the user confirms in the
             * dialog.
             */
            override fun onRemovedCategoryItem(category: Category) {
                showConfirmDeleteDialog(category)
            }

        }
    }


    private fun initCategories() {
        val categories: MutableList<Category> = mutableListOf()
        // Descending order puts the highest sortOrder at the top, matching how updateSortOrder
        // numbers the rows.
        categories.addAll(
            ObjectBox.boxStore.boxFor(Category::class.java)
                .query()
                .order(Category_.sortOrder, QueryBuilder.DESCENDING)
                .build()
                .find()
        )

        adapter.notifyOnItemsChanged(categories)
    }

    private fun updateSortOrder(categories: List<Category>) {
        // Numbers rows from the list size down to 1, so the top row gets the largest value: with
        // three categories the orders become 3, 2, 1. Walking in reverse does not change the
        // result, since each value depends only on its index.
        for ((i, category) in categories.withIndex().reversed()) {
            category.sortOrder = categories.size - i
        }

        // The update runs on an IO thread, and the event is published on the main thread once it
        // completes. The subscription is kept so onDestroy can dispose of it.
        val subscription = categoryRepository.update(categories)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RxBus.publish(CategoryChange(ChangeType.UPDATE))
            }

        compositeDisposable.add(subscription)
    }

    private fun getMaxSortOrder(): Int {
        val categories = ObjectBox.boxStore.boxFor(Category::class.java)
            .query()
            .order(Category_.sortOrder, QueryBuilder.DESCENDING)
            .build()
            .find()

        // Returns one more than the highest stored sortOrder, or 1 when there are no categories.
        return if (categories.isNotEmpty()) categories[0].sortOrder + 1 else 1
    }

    private fun showEditTagDialog(category: Category) {
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.item_category_input, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)

        val inputEditText = dialogView.findViewById<EditText>(R.id.inputEditText)
        inputEditText.setText(category.name)

        builder.setTitle(getString(R.string.edit_category))
        // Click handling is attached in the show listener so the dialog stays open on invalid input
        builder.setPositiveButton(R.string.save, null)

        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }

        val alertDialog = builder.create()

        alertDialog.setOnShowListener {
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // When the text is empty, nonEmpty hands its error message to the lambda, which
                // shows it on the field, and returns false. Nothing is saved and the dialog stays
                // open.
                if (inputEditText.nonEmpty {
                        inputEditText.error = it
                    }
                ) {
                    category.name = inputEditText.text.toString().trim()
                    // A name that already exists is refused and the dialog stays open; the list is
                    // read again, so the refused name does not stay in the adapter's instance.
                    if (!createUpdateCategory(category)) {
                        initCategories()
                        return@setOnClickListener
                    }
                    // Reloads so the adapter shows the name as stored.
                    initCategories()

                    RxBus.publish(CategoryChange(ChangeType.UPDATE))

                    alertDialog.dismiss()
                }

            }
        }

        alertDialog.show()
    }

    private fun showNewCategoryDialog() {
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.item_category_input, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)

        val inputEditText = dialogView.findViewById<EditText>(R.id.inputEditText)
        builder.setTitle(getString(R.string.new_category))
        // Click handling is attached in the show listener so the dialog stays open on invalid input
        builder.setPositiveButton(R.string.save, null)

        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }

        val alertDialog = builder.create()

        alertDialog.setOnShowListener {
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                if (inputEditText.nonEmpty {
                        inputEditText.error = it
                    }
                ) {
                    // A new Category has no id yet, so put inserts it rather than updating an
                    // existing one.
                    val category = Category()
                    category.name = inputEditText.text.toString().trim()
                    // Adds another 1 on top, so with a current top of 5 the new category gets 7
                    // and sorts first in the descending list.
                    category.sortOrder = getMaxSortOrder() + 1

                    if (!createUpdateCategory(category)) return@setOnClickListener
                    initCategories()

                    RxBus.publish(CategoryChange(ChangeType.CREATE))

                    alertDialog.dismiss()
                }

            }
        }

        alertDialog.show()
    }

    private fun showConfirmDeleteDialog(category: Category) {
        val builder = AlertDialog.Builder(this)
            .setMessage(getString(R.string.are_you_sure_to_delete_this_category))
            .setPositiveButton(
                R.string.yes
            ) { dialog, _ ->
                ObjectBox.boxStore.boxFor(
                    Category::class.java
                ).remove(category)
                initCategories()
                RxBus.publish(
                    CategoryChange(
                        ChangeType.DELETE,
                        category
                    )
                )
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.no
            ) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * ObjectBox put inserts a category without an id and updates one that has one. A
     * UniqueViolationException means a unique property clashes with a stored category, which the
     * toast reports as an existing name. Returning false tells the calling dialog to stay open.
     */
    private fun createUpdateCategory(category: Category): Boolean {
        try {
            ObjectBox.boxStore.boxFor(Category::class.java).put(category)
            return true
        } catch (e: UniqueViolationException) {
            Toast.makeText(this, R.string.category_already_exists, Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * Depends on setUpAdapter having created the helper; hands the pressed row to it to begin a
     * drag.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing cancels any update still in flight, so its callback never publishes after the
        // screen is gone.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }


    companion object {
        /**
         * Builds the intent that other screens use to open this activity.
         */
        fun getIntent(context: Context): Intent = Intent(context, CategoryActivity::class.java)
    }
}
