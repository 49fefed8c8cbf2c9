/*
 * Asks for the user's name, prefilling it from stored preferences. On Continue it checks the name
 * is not empty, stores it trimmed, publishes a UserNameEvent on RxBus and closes. Back must be
 * pressed twice within two seconds, and the second press calls finishAffinity, which closes this
 * activity and those below it in the task that share its affinity.
 */
package com.welvetia.twentyonedayschallenge.ui.welcomenote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.databinding.ActivityWelcomeNoteBinding
import com.welvetia.twentyonedayschallenge.event.UserNameEvent
import com.welvetia.twentyonedayschallenge.util.RxBus
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty

class WelcomeNoteActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWelcomeNoteBinding
    /**
     * Set by the first back press and cleared by a main-thread post 2000 ms later; while it is
     * set, the next back press exits.
     */
    private var doublePressedBackToExit = false

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, WelcomeNoteActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityWelcomeNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after binding is assigned, because initUserName writes into the lateinit binding
        // and would throw before it.
        initUserName()

        binding.continueButton.setOnClickListener {
            saveUserName()
        }
    }

    private fun initUserName() {
        PreferencesHelper.customPreference(this).apply {
            val getUserName = PreferencesHelper.getUserName(this)
            // A null stored name leaves the field as the layout defines it.
            getUserName?.let { userName ->
                binding.userNameEditText.setText(userName)
            }
        }
    }

    private fun saveUserName() {
        // On a failed check nothing is stored and the screen stays open with the error shown on
        // the field.
        if (validateUserName()) {
            PreferencesHelper.customPreference(this).apply {
                PreferencesHelper.setUserName(this, binding.userNameEditText.text.toString().trim())
            }
            // The event is published only after setUserName has been called; finish then closes
            // the screen.
            RxBus.publish(UserNameEvent())
            finish()
        }
    }

    private fun validateUserName(): Boolean {
        // nonEmpty returns the check's result and calls the lambda with an error message only on
        // failure, which puts the message on the field and moves focus to it.
        return binding.userNameEditText.nonEmpty { error ->
            binding.userNameEditText.error = error
            binding.userNameEditText.requestFocus()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (doublePressedBackToExit) {
            finishAffinity()
            return
        }

        this.doublePressedBackToExit = true
        Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show()
        // Forget the first press after two seconds
        Handler(Looper.getMainLooper()).postDelayed(
            { doublePressedBackToExit = false },
            2000L
        )
    }
}
