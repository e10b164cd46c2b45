/*
 * Runs the account registration screen. onCreate inflates the layout, builds a UTC birth-date
 * picker that stops at today, attaches the click listeners and starts showing the birth date from
 * the view model's state. onResume logs a sign-up start, adds the picker's confirm listener and,
 * the first time only, starts observing the server response. That observer dismisses the progress
 * dialog, shows a success, validation or failure dialog and makes the create button clickable
 * again. onCreate must run first, because onResume uses the binding and picker it sets up.
 */
package com.ixlator.android.vizmangalib.account.register.view.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel
import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewState
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import unnamed.AnalyticsHelper
import unnamed.BaseActivity
import unnamed.CreateAccountClickListener
import unnamed.DateInputClickListener
import unnamed.DateSelectionListener
import unnamed.DialogUtils
import unnamed.ErrorDialogCallback
import unnamed.EventTrigger
import unnamed.LinkClickListener
import unnamed.LinkTextHelper
import unnamed.RegisterResponse
import unnamed.RegisterViewBinding
import unnamed.SuccessDialogCallback
import unnamed.ValidationDialogCallback

@AndroidEntryPoint
class RegisterActivity: BaseActivity() {
    /**
     * Injected by Hilt and triggered only when registration succeeds.
     */
    @Inject
    lateinit var loginEvent: EventTrigger<Unit>
    lateinit var binding: RegisterViewBinding

    private val viewModel: RegisterViewModel by viewModels<RegisterViewModel>()

    private var progressDialog: ProgressDialog? = null

    /**
     * Set on the first onResume so the serverResp observer is added once, however often the screen
     * resumes.
     */
    private var serverRespObserved = false

    var currentDate = Date()
    private lateinit var locale: Locale
    var datePicker: MaterialDatePicker<Long>? = null
    /**
     * The calendar works in UTC because MaterialDatePicker reports and takes its dates as UTC
     * milliseconds.
     */
    private val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    private val calendar: Calendar = Calendar.getInstance(timeZone)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RegisterViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        supportActionBar?.let {
            it.title = getString(R.string.register_detail_activity_name)
        }

        locale = resources.configuration.locale
        val userVal = calendar.get(Calendar.MONTH)

        /* get todays date */
        calendar.timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()

        calendar.set(Calendar.MONTH, userVal)

        // setEnd makes days after this time unselectable, so the chosen birth date can be no later
        // than today.
        val calendarConstraints: CalendarConstraints =
            CalendarConstraints.Builder().setEnd(calendar.timeInMillis).build()

        //begin build date picker
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.Theme_IxlaTor_DatePicker)
            .setCalendarConstraints(calendarConstraints)
            .setTitleText("Select Birth Date")
            .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
            .build()

        // These calls assume an action bar exists. The up arrow they enable is handled in
        // onSupportNavigateUp.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // One listener serves the links in both the terms text and the log-in text.
        val dateChangedListener = LinkClickListener(12, this)

        // Links inside the terms and log-in texts share one click handler
        LinkTextHelper.linkify(binding.termsDisplay).onLinkClickListener = dateChangedListener
        LinkTextHelper.linkify(binding.tvLogIn).onLinkClickListener = dateChangedListener

        binding.createAccountButton.setOnClickListener(CreateAccountClickListener(2, this))
        binding.dateInput.setOnClickListener(DateInputClickListener(3, this))

        // updateUI runs on every state the view model emits while this activity is at least
        // started.
        viewModel.viewState.observe(this, ::updateUI)
    }

    /**
     * Hands up-navigation to the back dispatcher, so it behaves like a back press. Returning true
     * marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another sign-up start.
        AnalyticsHelper.logEvent(this, AnalyticsHelper.Event.SIGNUP_START, Bundle())

        datePicker?.let { it.addOnPositiveButtonClickListener(DateSelectionListener(this)) }

        if (serverRespObserved) return
        serverRespObserved = true
        viewModel.serverResp.observe(this) { resp ->
            when (resp) {
                is RegisterResponse.Success -> {
                    progressDialog?.dismiss()

                    // Fires the login event before the success dialog is shown.
                    loginEvent.trigger()
                    AnalyticsHelper.logEvent(this, AnalyticsHelper.Event.SIGNUP_FINISH, Bundle())
                    DialogUtils.showMessage(
                        this,
                        getString(R.string.register_success_msg),
                        SuccessDialogCallback(this, 1)
                    )


                    binding.createAccountButton.isClickable = true
                }
                is RegisterResponse.Invalid -> {
                    progressDialog?.dismiss()

                    binding.createAccountButton.isClickable = true

                    // Builds one message from a header plus a bullet per error. For example,
                    // errors ["Email taken", "Password short"] give the header followed by "\n•
                    // Email taken\n• Password short".
                    val valSum = StringBuilder()
                    valSum.append("Please address these errors prior to submitting:")
                    resp.getErrorMessages.forEach {
                        valSum.append("\n\u2022 ")
                        valSum.append(it)
                    }
                    DialogUtils.showMessage(
                        this,
                        valSum.toString(),
                        ValidationDialogCallback(3, this)
                    )
                }
                is RegisterResponse.Failure -> {
                    progressDialog?.dismiss()

                    var isPhoneCheck = false
                    val message: String
                    // A non-blank server message is put into registration_err. Otherwise the
                    // generic registration_failed text is used, and handleErrorCode decides from
                    // errCode whether it dealt with the error itself. If it returns true, the
                    // generic dialog is not shown.
                    if (resp.message.isNotBlank() && resp.message.isNotEmpty()) {
                        message = getString(R.string.registration_err, resp.message)
                    } else {
                        message = getString(R.string.registration_failed)
                        isPhoneCheck = DialogUtils.handleErrorCode(this, resp.errCode, true)
                    }

                    if(!isPhoneCheck) {
                        DialogUtils.showMessage(
                            this,
                            message,
                            ErrorDialogCallback(3, this)
                        )
                    }

                    // Runs whether or not a dialog was shown.
                    binding.createAccountButton.isClickable = true
                }
                else -> {} }
        }
    }

    private fun updateUI(state: RegisterViewState) {
        // A blank birth date leaves the field's current text unchanged.
        if (!state.birthDate.isBlank()) {
            binding.dateInput.setText(state.birthDate)
        }
    }

    /**
     * Takes a View, the form Android's XML onClick handlers use. The view itself is ignored.
     */
    fun showPrivacyPolicy(@Suppress("UNUSED_PARAMETER") view: View) {
        WebviewActivity.openPrivacyPolicy(this)
    }

    fun showTerms(@Suppress("UNUSED_PARAMETER") view: View) {
        WebviewActivity.openTerms(this)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
