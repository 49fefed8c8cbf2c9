/*
 * Gives fragments a helper that swaps nested fragments through the child fragment manager, so they
 * live inside this fragment's lifecycle, and a one-button info dialog telling the user that a
 * challenge has not started.
 */
package com.welvetia.twentyonedayschallenge.ui.base

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.welvetia.twentyonedayschallenge.R

abstract class  BaseFragment: Fragment() {
    protected fun loadChildFragment(containerView: Int, fragment: Fragment, tag: String) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(containerView, fragment, tag)
        ft.commit()
    }

    protected fun showChallengeNotStartedDialog() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.info)
            .setMessage(R.string.this_challenge_is_not_yet_started)
            .setPositiveButton(
                R.string.ok
            ) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }


}
