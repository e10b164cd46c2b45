/*
 * Builds the sign-up screen. It inflates the form and prepares a birth-date picker that is capped
 * at the current month. It wires the links and buttons to handler objects and feeds the presenter
 * it shares with its host activity. The presenter's state drives the form through updateUI, and
 * the picker's chosen date goes back to the presenter as a DateEvent. The picker listener and the
 * events observer are attached in onStart, after onCreateView has built the view.
 */
package com.ixlator.android.vizmangalib.account.register.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.viz.wsj.android.R
import com.viz.wsj.android.databinding.RegisterViewBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.LinkClickHandler
import unnamed.LinkMovementHelper
import unnamed.linkClickListener
import unnamed.ActionDispatcher
import unnamed.BirthDatePresenter
import unnamed.DateEvent
import unnamed.ObserverWrapper
import unnamed.RegisterClickListener
import unnamed.MethodReference
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class RegisterFragment : Fragment() {

    lateinit var binding: RegisterViewBinding

    /**
     * activityViewModels returns the hosting activity's instance of BirthDatePresenter, so values
     * the activity sets on it are visible here and events sent from here reach the same object.
     */
    val viewModel: BirthDatePresenter by activityViewModels()
    lateinit var userLocale: Locale
    var datePicker: MaterialDatePicker<Long>? = null

    /**
     * Starts as the current moment and is replaced each time the picker is confirmed.
     */
    var selectedDate: Date = Date()
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * Kept in UTC because the picker works in UTC milliseconds. The instance lives as long as the
     * fragment, so a later onCreateView reads the month left in it by the earlier one.
     */
    val calendarInstance: Calendar = Calendar.getInstance(utcTimeZone)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegisterViewBinding.inflate(inflater)
        userLocale = resources.configuration.locale

        // Moves the calendar to today (UTC) while keeping its current month
        val calendar = calendarInstance
        val month = calendar.get(Calendar.MONTH)

        // todayInUtcMilliseconds gives midnight UTC of the current day, the same form as the
        // values the picker returns.
        calendar.timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()

        calendar.set(Calendar.MONTH, month)

        // setEnd stops the picker from moving past the month that holds this time, so later months
        // cannot be browsed.
        val constraints = CalendarConstraints.Builder()
            .setEnd(calendar.timeInMillis)
            .build()

        datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setTheme(R.style.Theme_IxlaTor_DatePicker)
            .setCalendarConstraints(constraints)
            .setTitleText("Select Birth Date")
            .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
            .build()

        val linkClickHandler = LinkClickHandler(this, 24)
        LinkMovementHelper.attach(binding.termsDisplay).linkClickListener = linkClickHandler
        LinkMovementHelper.attach(binding.tvLogIn).linkClickListener = linkClickHandler

        binding.createAccountButton.setOnClickListener(RegisterClickListener(this, 0))

        binding.dateInput.setOnClickListener(RegisterClickListener(this, 1))

        val updateUiReference = MethodReference(
            1,
            this,
            RegisterFragment::class.java,
            "updateUI",
            "updateUI(Lunnamed/RegisterState;)V",
            0,
            0,
            15
        )
        // The state is observed with the view's lifecycle, so this observer is dropped when the
        // view is destroyed, and a fresh one is added on the next onCreateView.
        viewModel.state.observe(viewLifecycleOwner, ObserverWrapper(updateUiReference, 6))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, including returns from the background.
        Analytics.log(requireContext(), AnalyticsEvent.SIGNUP_START, Bundle())
        // The listener and the observer of an earlier start are removed first, so one of each stays.
        datePicker?.clearOnPositiveButtonClickListeners()
        datePicker?.addOnPositiveButtonClickListener { millis ->
            selectedDate = Date(millis)
            viewModel.onEvent(DateEvent(selectedDate))
        }

        // viewLifecycleOwner is available here because onCreateView has already run before
        // onStart.
        viewModel.events.removeObservers(viewLifecycleOwner)
        viewModel.events.observe(viewLifecycleOwner, ObserverWrapper(ActionDispatcher(this, 22), 22))
    }
}
