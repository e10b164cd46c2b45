/*
 * Shows the login form and sends the credentials to the activity-shared LoginViewModel.
 * submitLogin reads both fields, disables the button, shows a progress dialog and sends
 * LoginSubmit. The next uiState emission dismisses the dialog and re-enables the button, while
 * events go to ActionDispatcher. A local subscription_info_updated broadcast also dismisses the
 * dialog; its receiver is registered in onStart and unregistered in onDestroy. On resume, once the
 * view model reports the session as checked and an account is stored, the host activity is
 * finished. The component-manager and context-wrapper members wrap the context and inflater for
 * dependency lookup.
 */
package com.ixlator.android.vizmangalib.account.login.view.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import unnamed.ActionDispatcher
import unnamed.HelperStrategy
import unnamed.LoginFragmentEntryPoint
import unnamed.LoginSubmit
import unnamed.LoginViewBinding
import unnamed.LoginViewModel
import unnamed.ObserverWrapper
import unnamed.PrefsUtils
import unnamed.TextWatcherHelper

class LoginFragment : Fragment(), GeneratedComponentManager<Any> {

    lateinit var binding: LoginViewBinding
       /**
        * It is scoped to the activity, so the login state outlives this fragment's view.
        */
       val viewModel: LoginViewModel by activityViewModels()
    /**
     * Any subscription_info_updated broadcast closes the dialog, whatever the intent carries.
     */
    private val subscriptionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            progressDialog?.dismiss()
        }
    }
    /**
     * submitLogin sets this, and the uiState observer dismisses it and sets it back to null.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * This keeps the entry-point lookup to one run across both onAttach overloads.
     */
    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * This lock guards the first creation of componentManager in generatedComponent.
     */
    private val componentLock = Any()
    private var contextWrapper: ContextWrapper? =
        null
    private var disableGetContext = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Attaching again to a different activity fails here, because the wrapper holds the first
        // activity's context.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as LoginFragmentEntryPoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as LoginFragmentEntryPoint)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with no parent and then bound. Every later use of binding relies on
        // this having run first.
        val view = inflater.inflate(R.layout.login_view, null, false)
        return view.let {
            binding = LoginViewBinding.bind(it)
            binding.loginButton.setText(R.string.login_btn_label)
            binding.loginInput.visibility = View.VISIBLE
            // Pressing Done in either field submits through onEditorAction.
            binding.loginInput.setOnEditorActionListener(this::onEditorAction)

                binding.passwordInput.visibility = View.VISIBLE
                // The password is cleared each time the view is created, so it is never shown
                // again after recreation.
                binding.passwordInput.setText("")

                binding.loginButton.visibility = View.VISIBLE
                binding.loginButton.setOnClickListener {
                    submitLogin()
                }

                binding.passwordInput.setOnEditorActionListener(::onEditorAction)

                // One listener serves both the create-account and the forgot-password text.
                val listener = {
                    HelperStrategy
                        .showMessage(requireActivity(), getString(R.string.no_self_registration))
                }
                TextWatcherHelper.attach(binding.createAccountText).listener = listener
                TextWatcherHelper.attach(binding.forgotPasswordText).listener = listener

            binding.root
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries the wrapped context, so inflated views can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onDestroy() {
        // This undoes the registration made in onStart.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(subscriptionReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both checks must pass: the view model must have checked the session, and an account must
        // be stored. A null account keeps the form open.
        if (viewModel.sessionChecked) {
            val message = PrefsUtils.getAccount(requireContext())
            if (message != null) {
                requireActivity().finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The action string must match the sender's exactly. LocalBroadcastManager delivers only
        // within this process.
        val filter = IntentFilter("subscription_info_updated")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(subscriptionReceiver, filter)
    }

    override fun onStop() {
        // The dialog is dismissed on stop, but the reference is kept. The button stays unclickable
        // until uiState emits again.
        progressDialog?.dismiss()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Any emission, success or failure, ends the wait: the dialog is dropped and the
            // button is made clickable again.
            progressDialog?.dismiss()
            progressDialog = null
            binding.loginButton.setClickable(true)
        }
        // Login results and errors are shown as dialogs by the event handler.
        viewModel.events.observe(viewLifecycleOwner, ObserverWrapper(ActionDispatcher(this, 16), 16))
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE submits. Returning false for other actions leaves them to the
        // default handling, so Next still moves focus.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin()
            return true
        }
        return false
    }

    fun submitLogin() {
        // Both fields are sent as typed, with no trimming or empty check, so empty strings reach
        // LoginSubmit unchanged.
        val password: String = binding.passwordInput.getText().toString()
        val login: String = binding.loginInput.getText().toString()
        // Disabling the button blocks repeated taps until uiState emits. The editor action does
        // not check this flag.
        binding.loginButton.setClickable(false)
        // The message embeds the typed login through the logging_in format string.
        progressDialog = ProgressDialog.show(
            requireActivity(),
            "",
            getString(R.string.logging_in, login),
            true
        )
        viewModel.onEvent(LoginSubmit(login, password))
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless disableGetContext is set; in that case the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    private fun initContextWrapper() {
        // The wrapper and the flag are set together, only on the first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checking again under the lock stops a second manager from being created by a
                // thread that also saw null.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Activity- and fragment-scoped view models are built through the component-aware factory,
     * with the default factory as fallback.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }
}
