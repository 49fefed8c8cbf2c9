/*
 * Lets the user change stored settings from a bottom sheet and back up or restore the data. On
 * view creation the switches take their values from PreferencesHelper.customPreference, and
 * afterwards each change is written back. The statistics switch also publishes
 * ReloadStatisticEvent, and a saved name publishes UserNameEvent on RxBus. Backup and restore open
 * system document pickers; the chosen Uri goes to a new DataStorage with this fragment as its
 * Callback, which answers through backUpSuccess, restoreSuccess or error. The biometric switch
 * keeps an on state only after a BiometricManager check passes.
 */
package com.welvetia.twentyonedayschallenge.ui.main.bottomsheet

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import com.welvetia.twentyonedayschallenge.BuildConfig
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.autoArchiveChallenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.biometricLogin
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.notification
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.statIncludeArchive
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.userName
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.vibrate
import com.welvetia.twentyonedayschallenge.data.storage.DataStorage
import com.welvetia.twentyonedayschallenge.databinding.FragmentSettingSheetBinding
import com.welvetia.twentyonedayschallenge.event.ReloadStatisticEvent
import com.welvetia.twentyonedayschallenge.event.UserNameEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToMainActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToPurchaseActivity
import com.welvetia.twentyonedayschallenge.util.RxBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * MIME type passed to CreateDocument for the backup file; the name from launchBackUp adds the .mdb
 * extension.
 */
private const val BACKUP_MIME_TYPE = "application/octet-stream"

/**
 * The settings: switches over the "PREFS" preferences, the user name, backup and restore of the
 * database, remove ads, more apps and the app version.
 */
class SettingSheetFragment : BottomSheetDialogFragment(), DataStorage.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView, since the sheet object can outlive its
     * view hierarchy.
     */
    private var _binding: FragmentSettingSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The system picker asks where to write the backup; a cancelled picker gives null and nothing
     * is written.
     */
    private val backUpLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE)) { uri ->
            uri?.let { DataStorage(requireContext(), this).backUp(Intent().setData(it)) }
        }

    /**
     * Registered as a field like backUpLauncher, since registerForActivityResult has to be called
     * before the fragment is created; a null Uri from a cancelled picker restores nothing.
     */
    private val restoreLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { DataStorage(requireContext(), this).restore(Intent().setData(it)) }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The sheet's container exists only once the dialog is shown, so the background is
            // swapped here.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSettingSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switches are set before their listeners are attached, so showing the stored values
        // writes nothing.
        initUI()
        setUpListeners()
    }

    private fun initUI() {
        val preference = PreferencesHelper.customPreference(requireContext())
        binding.notificationSwitch.isChecked = preference.notification
        binding.vibrateSwitch.isChecked = preference.vibrate
        binding.statisticArchiveSwitch.isChecked = preference.statIncludeArchive
        binding.autoArchiveChallengeSwitch.isChecked = preference.autoArchiveChallenge
        binding.biometricLoginSwitch.isChecked = preference.biometricLogin
        // For example, a version name of 1.0 gives the privacy policy text followed by " | v1.0".
        binding.privacyPolicyAppVersionTextView.text =
            getString(R.string.privacy_policy) + " | v" + BuildConfig.VERSION_NAME
    }

    private fun setUpListeners() {
        // Read once here; the switch listeners below write through this same preferences object.
        val preference = PreferencesHelper.customPreference(requireContext())
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            preference.notification = isChecked
        }
        binding.vibrateSwitch.setOnCheckedChangeListener { _, isChecked ->
            preference.vibrate = isChecked
        }
        binding.statisticArchiveSwitch.setOnCheckedChangeListener { _, isChecked ->
            preference.statIncludeArchive = isChecked
            // Published after the value is stored, so the statistics screens read the new one.
            RxBus.publish(ReloadStatisticEvent())
        }
        binding.autoArchiveChallengeSwitch.setOnCheckedChangeListener { _, isChecked ->
            preference.autoArchiveChallenge = isChecked
        }
        // The biometric switch writes its value only after the device check in
        // biometricLoginCheckedChangeListener.
        binding.biometricLoginSwitch.setOnCheckedChangeListener(biometricLoginCheckedChangeListener)

        binding.changeUsernameTextView.setOnClickListener { showChangeUserNameDialog() }
        binding.changeUserNameArrowImageView.setOnClickListener { showChangeUserNameDialog() }
        // Each action has a text view and an arrow view, and both call the same handler.
        binding.removeAdTextView.setOnClickListener { requireContext().navigateToPurchaseActivity() }
        binding.removeAdArrowImageView.setOnClickListener { requireContext().navigateToPurchaseActivity() }
        binding.backUpTextView.setOnClickListener { launchBackUp() }
        binding.backUpArrowImageView.setOnClickListener { launchBackUp() }
        binding.restoreTextView.setOnClickListener { launchRestore() }
        binding.restoreArrowImageView.setOnClickListener { launchRestore() }
        binding.viewMoreAppTextView.setOnClickListener { viewMoreApps() }
        binding.viewMoreAppArrowImageView.setOnClickListener { viewMoreApps() }
    }

    /**
     * Turning the switch on is kept only when the device can use a weak biometric, the same check
     * the splash screen makes; otherwise the switch goes back off and the reason is shown.
     */
    private val biometricLoginCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Null means BIOMETRIC_SUCCESS; any other status gives a message resource.
                val reason = getBiometricUnavailableReason()
                if (reason != null) {
                    // Unchecking calls this listener again with false, which stores false.
                    buttonView.isChecked = false
                    showBiometricUnavailableDialog(reason)
                    return@OnCheckedChangeListener
                }
            }
            // Reached when the switch is turned off or the check passed; for example, a device
            // with no enrolled biometric never gets true stored here.
            PreferencesHelper.customPreference(requireContext()).biometricLogin = isChecked
        }

    /**
     * Maps canAuthenticate's status to a string resource id, or to null when weak biometrics can
     * be used. The three hardware statuses share one message, and any status not listed, such as
     * BIOMETRIC_STATUS_UNKNOWN, falls to the unknown message.
     */
    private fun getBiometricUnavailableReason(): Int? =
        when (BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> null
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> R.string.this_device_does_not_support_biometric
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> R.string.no_biometric_is_enrolled_in_this_device
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> R.string.biometric_need_update
            else -> R.string.biometric_status_is_unknown
        }

    /**
     * message is a string resource id from getBiometricUnavailableReason.
     */
    private fun showBiometricUnavailableDialog(message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.biometric_login)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showChangeUserNameDialog() {
        val preference = PreferencesHelper.customPreference(requireContext())
        // Inflated with no parent because setView lets the dialog add the view.
        val dialogView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_category_input, null)
        val inputEditText = dialogView.findViewById<EditText>(R.id.inputEditText)
        inputEditText.setHint(R.string.enter_your_name)
        // Starts from the stored name, so saving unchanged text stores it again, trimmed.
        inputEditText.setText(preference.userName)

        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.change_user_name)
            .setView(dialogView)
            // Click handling is attached in the show listener so the dialog stays open on an empty
            // name.
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
        alertDialog.setOnShowListener {
            // getButton returns the button only after show(), which is why the click listener is
            // set in the show listener.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // nonEmpty returns false for empty text and passes an error text to the lambda,
                // which marks the field and focuses it; the dialog then stays open.
                if (inputEditText.nonEmpty { error ->
                        inputEditText.error = error
                        inputEditText.requestFocus()
                    }
                ) {
                    // Trimmed like on the welcome screen; the event follows the stored value.
                    preference.userName = inputEditText.text.toString().trim()
                    RxBus.publish(UserNameEvent())
                    alertDialog.dismiss()
                }
            }
        }
        alertDialog.show()
    }

    private fun launchBackUp() {
        // Locale.US keeps the timestamp in ASCII digits whatever the device language. The
        // suggested name is twentyonedayschallenge_ plus 15 timestamp characters plus .mdb, so
        // backups made in different seconds get different names.
        val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        backUpLauncher.launch("twentyonedayschallenge_$date.mdb")
    }

    private fun launchRestore() {
        restoreLauncher.launch(arrayOf("*/*"))
    }

    /**
     * Opens this app's page in the store app; no other address is known here.
     */
    private fun viewMoreApps() {
        try {
            // The market: scheme needs an app that handles it; without one, startActivity throws
            // ActivityNotFoundException, which is only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    /**
     * DataStorage.Callback method for a finished backup; only a short toast is shown.
     */
    override fun backUpSuccess(filePath: String?) {
        Toast.makeText(requireContext(), R.string.back_up_successfully_created, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called while DataStorage still has the store closed, so nothing here reads the database.
     * OK starts the main screen in a new task, which reloads everything from the restored store.
     */
    override fun restoreSuccess() {
        // Captured before the dialog, so the OK handler still has a context after the sheet is
        // dismissed, when requireContext would throw.
        val context = requireContext()
        // setCancelable(false) leaves OK as the only way to close the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.backup_restored)
            .setMessage(R.string.backup_restored_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task, this
                // sheet's host included, before the main screen starts.
                context.navigateToMainActivity(
                    intArrayOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            .create()
            .show()
    }

    override fun error(message: String?) {
        // A null message falls back to the generic error string.
        Toast.makeText(requireContext(), message ?: getString(R.string.error), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView(); any later use of binding throws a
        // NullPointerException from the !! in its getter.
        _binding = null
    }
}
