/*
 * Shows a mutable list of categories in a RecyclerView and lets drag and swipe gestures reorder or
 * remove entries in that same list. The adapter changes the list it was given in place: onItemMove
 * and onItemDismiss edit it and notify RecyclerView, and notifyOnItemsChanged replaces its
 * contents. Row taps and remove-icon clicks only go to the Listener, so removing through the icon
 * depends on the listener, while a swipe dismiss removes the row here.
 */
package com.welvetia.twentyonedayschallenge.ui.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.databinding.ItemCategoryBinding
import com.welvetia.twentyonedayschallenge.helper.ItemTouchHelperAdapter
import java.util.Collections

/**
 * categories is public and is the same list that moves and dismissals change, so callers reading
 * it after a drag see the new order.
 */
class CategoryAdapter(val categories: ArrayList<Category>,
                      private val listener: Listener)
    : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>(), ItemTouchHelperAdapter{

    /**
     * Callbacks to the owner: a row tap, a tap on a row's remove icon, and each completed
     * onItemMove call.
     */
    interface Listener {
        fun onClickCategoryItem(category: Category)
        fun onRemovedCategoryItem(category: Category)
        fun onSwappedCategories()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(binding)
    }

    /**
     * The click handler reads the holder's live position rather than the bound one, so after moves
     * it still picks the item now shown there; a row that has none (being removed or refreshed)
     * ignores the tap.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], listener)
        holder.itemView.setOnClickListener {
            val current = holder.getAdapterPosition()
            if (current != RecyclerView.NO_POSITION) listener.onClickCategoryItem(categories[current])
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Moves the item by swapping it with its neighbour one step at a time, which shifts every item
     * in between by one. From 1 to 3 swaps (1,2) then (2,3), so the item at 1 ends at 3 and the
     * items at 2 and 3 move up. From 3 to 1 swaps (3,2) then (2,1). It always returns true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(categories, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(categories, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        // Runs once per call, after both the list and the view have moved, so the listener sees
        // the new order.
        listener.onSwappedCategories()

        return true
    }

    /**
     * Removes the row from the in-memory list only; the listener is not called here.
     */
    override fun onItemDismiss(position: Int) {
        categories.removeAt(position)
        notifyItemRemoved(position)
    }

    class CategoryViewHolder(private val binding: ItemCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The remove handler captures the category bound at this time rather than a position, so
         * it reports that object.
         */
        fun bind(category: Category, listener: Listener) = with(itemView) {

            with(binding){
                categoryNameTextView.text = category.name

                removeCategoryImageView.setOnClickListener {
                    listener.onRemovedCategoryItem(category)
                }
            }
        }
    }

    /**
     * Clears before adding, so passing categories itself would empty the list.
     */
    fun notifyOnItemsChanged(categories: List<Category>){
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }
}
