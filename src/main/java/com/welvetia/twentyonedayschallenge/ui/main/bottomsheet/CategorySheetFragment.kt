/*
 * Shows a bottom sheet with one checkable chip per stored category, sorted by sortOrder in
 * descending order. The chips for the categories passed in through newInstance start out checked.
 * Applying the filter publishes the checked category ids on RxBus as FilterTaskByCategories and
 * closes the sheet. While the view exists, a CategoryChange event rebuilds the chips from storage.
 * The binding is valid only from onCreateView until onDestroyView, where the subscription is
 * disposed.
 */
package com.welvetia.twentyonedayschallenge.ui.main.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Category_
import com.welvetia.twentyonedayschallenge.databinding.FragmentCategorySheetBinding
import com.welvetia.twentyonedayschallenge.event.CategoryChange
import com.welvetia.twentyonedayschallenge.event.FilterTaskByCategories
import com.welvetia.twentyonedayschallenge.navigator.navigateToCategoryActivity
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Argument key under which newInstance stores the categories to precheck.
 */
private const val ACTIVE_FILTERED_CATEGORIES = "com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.CategorySheetFragment.ACTIVE_FILTERED_CATEGORIES"

class CategorySheetFragment : BottomSheetDialogFragment() {

    /**
     * This stays empty unless arguments were set, and it is never updated as the user checks
     * chips.
     */
    private var activeCategories: ArrayList<Category> = ArrayList()
    private val compositeDisposable = CompositeDisposable()
    private var _binding:FragmentCategorySheetBinding?=null
    /**
     * Reading this outside the view's lifetime throws, because _binding is null there.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Whenever arguments exist, they must hold this list, because !! throws if the key is
            // missing.
            activeCategories = it.getParcelableArrayList<Category>(ACTIVE_FILTERED_CATEGORIES)!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The sheet container only exists once the dialog is shown, so the background is
            // swapped in the show listener.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategorySheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        initCategories()
        // This must run after initCategories, because checking acts only on chips that already
        // exist.
        checkMatchChildren(binding.categoriesChipGroup,activeCategories)
        binding.applyFilterButton.setOnClickListener(applyFilterClickListener)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.clearButton.setOnClickListener {
          // Clearing only unchecks the chips. Nothing is published until Apply is pressed.
          binding.categoriesChipGroup.clearCheck()
        }
        binding.addButton.setOnClickListener {
            navigateToCategoryActivity(requireContext())
        }
    }


    private fun setUpObservers() {
       // After a rebuild, the chips are checked again from the list passed in, not from the user's
       // current choices in the sheet.
       compositeDisposable.addAll(RxBus.listen(CategoryChange::class.java).subscribe {
            initCategories()
           checkMatchChildren(binding.categoriesChipGroup,activeCategories)
        })
    }


    private val applyFilterClickListener =  View.OnClickListener {
        RxBus.publish(FilterTaskByCategories(getCheckedCategoryIds()))
        dismiss()
    }




    private fun getCheckedCategoryIds(): ArrayList<Long> {
        val list =  ArrayList<Long>()
        binding.categoriesChipGroup.checkedChipIds.forEach {
             // Each checked chip's view id leads back to its chip, and the chip's tag holds the
             // Category whose id is collected.
             list.add((binding.categoriesChipGroup.findViewById<Chip>(it).tag as Category).id)
        }
       return list
    }


    companion object {
        const val TAG = "CategorySheetFragment"

        @JvmStatic
        fun newInstance(activeCategories: ArrayList<Category>): CategorySheetFragment =
            CategorySheetFragment().apply {
                arguments = Bundle().apply {
                    // The list travels in the arguments so it is available again if the fragment
                    // is recreated.
                    putParcelableArrayList(ACTIVE_FILTERED_CATEGORIES,activeCategories)
                }
            }
    }


    private fun initCategories() {
        // Old chips are removed first, so rebuilding after a change never duplicates entries.
        binding.categoriesChipGroup.removeAllViews()
        getCategories().forEach { category ->
            val chip = layoutInflater.inflate(R.layout.item_filter_chip, null) as Chip
            // The view id is the category id narrowed to Int. getCheckedCategoryIds relies on this
            // to find the chip.
            chip.id = category.id.toInt()
            chip.tag = category
            chip.text = category.name.toString()
            binding.categoriesChipGroup.addView(chip)

        }
    }


    private fun getCategories() = ObjectBox.boxStore.boxFor(Category::class.java).query().order(Category_.sortOrder, QueryBuilder.DESCENDING).build().find()

    private fun checkMatchChildren(chipGroup: ChipGroup, checkedCategories: List<Category>) {
        chipGroup.children.forEach {
            it as Chip
            // Matching uses Category equality against the tag, so only an equal object checks a
            // chip.
            it.isChecked = checkedCategories.contains(it.tag as Category)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!compositeDisposable.isDisposed){
            // Disposing stops further CategoryChange events from reaching a binding that is about
            // to be cleared.
            compositeDisposable.dispose()
        }
        _binding = null
    }

}
