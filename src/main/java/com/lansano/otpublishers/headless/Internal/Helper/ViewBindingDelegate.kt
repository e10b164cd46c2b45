package com.lansano.otpublishers.headless.Internal.Helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The view binding of a fragment's view as a property: bound from the view on first use and
 * dropped when the view is destroyed, so a new view gets a new binding.
 */
class ViewBindingDelegate<T>(
    val fragment: Fragment,
    val bind: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // The same binding is returned until the view is destroyed.
        binding?.let { return it }
        // Throws when called before the view exists or after it is destroyed.
        val view = fragment.requireView()
        val owner = fragment.viewLifecycleOwner
        // Registered only when a binding is made, so once per view.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return bind(view).also { binding = it }
    }
}
