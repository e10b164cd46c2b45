/*
 * Shows the logged-in account screen: it inflates the layout, prints the stored login name, and
 * wires a logout button and a delete button. Two view models work together. LoginViewModel is
 * shared with the host activity and receives LogoutRequest, while LoggedInViewModel belongs to
 * this fragment and reports account state. A state change in either one dismisses the progress
 * dialog, and a LoginUiState from LoggedInViewModel whose loggedIn is false also dispatches a
 * logout. The component-manager and context-wrapper members wrap the fragment's context and
 * inflater for dependency lookup, and both view models are built through the factory from
 * getDefaultViewModelProviderFactory.
 */
package com.ixlator.android.vizmangalib.account.login.view.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import com.ixlator.android.vizmangalib.account.login.viewmodel.LoggedInViewModel
import unnamed.DialogHolder
import unnamed.FragmentLoggedInBinding
import unnamed.LoggedInClickListener
import unnamed.LoggedInFragmentEntryPoint
import unnamed.LoginUiState
import unnamed.LoginViewModel
import unnamed.LogoutRequest
import unnamed.PrefsUtils

class LoggedInFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * It is scoped to the activity, so this is the same instance the activity and its other
     * fragments see.
     */
    private val loggedInViewModel by activityViewModels<LoginViewModel>()
    /**
     * It is scoped to this fragment and cleared along with it.
     */
    val accountViewModel by viewModels<LoggedInViewModel>()

    private lateinit var binding: FragmentLoggedInBinding

    /**
     * It is set only by logout and dismissed by either observer in onViewCreated.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps the entry-point lookup to
     * a single run.
     */
    private var injected = false

    //region hilt override boilerplate
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: ContextWrapper? =
        null
    private var disableGetContext = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Re-attaching to a different activity is rejected, because the cached wrapper is bound to
        // the first activity's context.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as LoggedInFragmentEntryPoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as LoggedInFragmentEntryPoint)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is inflated with no parent and then bound. onViewCreated and logout read
        // binding, so they depend on this having run.
        val view = inflater.inflate(R.layout.fragment_logged_in, null, false)
        return view.let {
            binding = FragmentLoggedInBinding.bind(it)
            binding.root
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone carries a wrapped context, so views inflated through it can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless disableGetContext is set; in that case the
        // cached wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    private fun initContextWrapper() {
        // The wrapper is created once, and every later call reuses it along with the flag read at
        // the same moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // This is checked again under the lock, so two threads that both saw null do not
                // create two managers.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accountViewModel.uiState.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            // A deleted account leaves nobody logged in: the screen logs out and closes.
            if (it is LoginUiState && !it.loggedIn) loggedInViewModel.dispatch(LogoutRequest)
        }

        loggedInViewModel.uiState.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
        }

        // When no login is stored this is an empty string, so the text shows the template with an
        // empty name.
        val userId = PrefsUtils.getString(requireContext(), "login", "")
        binding.loggedInText.text =
            getString(R.string.logged_in, userId)
        binding.loggedInButton.setOnClickListener {
            logout()
        }

        binding.deleteButton.setOnClickListener {
            LoggedInClickListener(this, 1).onClick(it)
        }
    }

    /**
     * viewModels and activityViewModels lookups go through the component-aware factory, with the
     * default factory as fallback.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )

    fun logout() {
        if (PrefsUtils.isLoggedIn(requireContext())) {
            // The button is hidden before the dispatch, so it cannot be tapped again while the
            // logout is pending. The non-cancelable, indeterminate dialog stays until a uiState
            // emission dismisses it.
            binding.loggedInButton.visibility = View.GONE
            progressDialog = ProgressDialog
                .show(requireActivity(), "", "Logging out...", true, false)
            loggedInViewModel.dispatch(LogoutRequest)
        } else {
            // With no login stored, only a message dialog is shown and nothing is dispatched.
            DialogHolder
                .showMessage(requireActivity(), getString(R.string.logout_failed))
        }

    }
}
