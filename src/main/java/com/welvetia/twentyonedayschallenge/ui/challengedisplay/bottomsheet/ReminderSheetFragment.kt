/*
 * A bottom sheet that lists a challenge's reminders and lets the user add, retime, enable or
 * disable, and delete them. newInstance puts the challenge id in the arguments and onCreate reads
 * it back. initUI loads the challenge through the repository and redraws the list, and it runs
 * again after every change. Each change writes straight to ObjectBox and publishes a ReminderEvent
 * so other screens, such as the challenge display, refresh. Each row stores its Reminder in view
 * tags that the click handlers read. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentReminderSheetBinding
import com.welvetia.twentyonedayschallenge.event.ReminderEvent
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import com.welvetia.twentyonedayschallenge.util.RxBus
import com.mikhaellopez.circleview.CircleView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalTime
import javax.inject.Inject
import timber.log.Timber

private const val CHALLENGE_ID = "com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet.ReminderSheetFragment.CHALLENGE_ID"

@AndroidEntryPoint
class ReminderSheetFragment : Hilt_ReminderSheetFragment() {

    private var _binding: FragmentReminderSheetBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null then.
     */
    private val binding: FragmentReminderSheetBinding get() = _binding!!

    /**
     * Replaced by each load in initUI; new reminders are added to its reminders relation.
     */
    private lateinit var challenge: Challenge

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private var challengeId: Long = 0

    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "ReminderSheetFragment"

        @JvmStatic
        fun newInstance(challengeId: Long): ReminderSheetFragment {
            val fragment = ReminderSheetFragment()
            val bundle = Bundle()
            bundle.putLong(CHALLENGE_ID, challengeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            challengeId = it.getLong(CHALLENGE_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Gives the sheet's container (design_bottom_sheet) the curved-edge background once
            // the dialog is shown. The cast throws if that view is missing.
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheetInternal.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReminderSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        binding.cancelButton.setOnClickListener { dismiss() }

        // A new reminder goes into the loaded challenge, so adding waits for it.
        binding.addButton.setOnClickListener {
            if (::challenge.isInitialized) showTimePickerDialog(null)
        }
    }

    /**
     * Each call adds a new subscription. It runs on view creation and after every edit, so the
     * list always comes from a fresh load.
     */
    private fun initUI() {
        compositeDisposable.add(challengeRepository.findById(challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    challenge = it
                    initReminders(challenge.reminders.toList())
                }
            )
        )
    }

    private fun initReminders(reminders: List<Reminder>){
        if(reminders.isEmpty()){
            inflateEmptyReminder()
        } else {
            inflateReminders(reminders)
        }
    }

    /**
     * Clears and rebuilds every row. The same Reminder is stored in the tags of the row, the time
     * text, the delete icon and the toggle area. LocalTime.of needs hourOfDay in 0 to 23 and
     * minute in 0 to 59, or it throws. An enabled reminder gets a light blue circle and a visible
     * check. A disabled one gets a primary fill, a white20 border and a hidden check.
     */
    private fun inflateReminders(reminders: List<Reminder>) = with(binding) {
        remindersLayout.removeAllViews()
        for (reminder in reminders) {
            val reminderView = layoutInflater.inflate(R.layout.item_reminder, null)
            reminderView.tag = reminder
            val time = LocalTime.of(reminder.hourOfDay, reminder.minute)
            reminderView.findViewById<TextView>(R.id.reminderTextView).text = CommonUtil.formatHourMin(requireContext(), time)
            reminderView.findViewById<TextView>(R.id.reminderTextView).tag = reminder
            reminderView.findViewById<TextView>(R.id.reminderTextView).setOnClickListener {
                showTimePickerDialog(it.tag as Reminder)
            }
            reminderView.findViewById<ImageView>(R.id.deleteReminderImageView).tag = reminder
            reminderView.findViewById<ImageView>(R.id.deleteReminderImageView).setOnClickListener {
                deleteReminderConfirmation(it.tag as Reminder)
            }

            reminderView.findViewById<FrameLayout>(R.id.reminderCheckableLayout).tag = reminder
            reminderView.findViewById<FrameLayout>(R.id.reminderCheckableLayout).setOnClickListener {
                enableDisableReminder(it.tag as Reminder)
            }
            val circleView: CircleView = reminderView.findViewById(R.id.circleView)
            if (reminder.enable) {
                circleView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.lightBlue))
                circleView.setCircleColor(ContextCompat.getColor(requireContext(), R.color.lightBlue))
            } else {
                circleView.setBorderColor(ContextCompat.getColor(requireContext(), R.color.white20))
                circleView.setCircleColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            reminderView.findViewById<ImageView>(R.id.checkImageView).visibility = if (reminder.enable) View.VISIBLE else View.GONE
            remindersLayout.addView(reminderView)
        }
    }

    /**
     * Flips the flag on the object stored in the tag, saves it, then reloads so the row is redrawn
     * from stored data.
     */
    private fun enableDisableReminder(reminder: Reminder) {
        reminder.enable = !reminder.enable
        updateReminder(reminder)
        initUI()
    }

    /**
     * Replaces any rows with a single empty-state view that shows the empty_reminder text.
     */
    private fun inflateEmptyReminder(){
        binding.remindersLayout.removeAllViews()
        val emptyReminder = layoutInflater.inflate(R.layout.empty_layout, binding.remindersLayout, false)
        emptyReminder.findViewById<TextView>(R.id.messageTextView).text = getString(R.string.empty_reminder)
        binding.remindersLayout.addView(emptyReminder)

    }

    /**
     * On yes, the reminder is cancelled through ReminderUtil, removed by id and the list reloaded,
     * in that order. No changes nothing.
     */
    private fun deleteReminderConfirmation(reminder: Reminder) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirmation)
            .setMessage(R.string.are_you_sure_to_delete_this_reminder)
            .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, _: Int ->
                ReminderUtil.cancelReminder(requireContext(), reminder.uniqueNumber, ReminderUtil.createReminderIntent(requireContext(), Reminder.toViewModel(reminder)))
                deleteReminder(reminder.id)
                initUI()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            .create().show()
    }

    /**
     * Each write below publishes a ReminderEvent after it finishes, so listeners reload data that
     * is already stored.
     */
    private fun deleteReminder(reminderId: Long) {
        ObjectBox.boxStore.boxFor(Reminder::class.java).remove(reminderId)
        RxBus.publish(ReminderEvent())
    }

    private fun updateReminder(reminder: Reminder) {
        ObjectBox.boxStore.boxFor(Reminder::class.java).put(reminder)
        RxBus.publish(ReminderEvent())
    }

    /**
     * Puts the whole challenge, so the reminder just added to its reminders relation is stored
     * along with it.
     */
    private fun saveReminder(challenge: Challenge) {
        ObjectBox.boxStore.boxFor(Challenge::class.java).put(challenge)
        RxBus.publish(ReminderEvent())
    }



    /**
     * With no reminder given, the picker starts at the current time; otherwise it starts at the
     * reminder's time. It uses a 24-hour clock when the device is set that way. New reminders
     * start enabled.
     */
    private fun showTimePickerDialog(reminder: Reminder?) {
        val mTimePicker = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                // A null reminder means a new one is added to the challenge
                if (reminder == null) {
                    challenge.reminders.add(Reminder(hourOfDay = hourOfDay, minute = minute, enable = true))
                    saveReminder(challenge)
                } else {
                    reminder.hourOfDay = hourOfDay
                    reminder.minute = minute
                    updateReminder(reminder)
                }
                initUI()
            },
            if (reminder != null) reminder.hourOfDay else LocalTime.now().hour,
            if (reminder != null) reminder.minute else LocalTime.now().minute,
            DateFormat.is24HourFormat(requireContext())
        )
        mTimePicker.show()
    }

    /**
     * Disposing stops pending loads that would write into views. Clearing _binding releases the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if(!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }

        _binding = null
    }
}
