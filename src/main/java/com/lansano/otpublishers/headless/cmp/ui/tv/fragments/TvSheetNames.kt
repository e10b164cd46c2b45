package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
 * The fragment manager calls of the TV detail sheets under the names they use: C(tag) finds a
 * screen by its tag, C() tells whether it is shown.
 */
fun FragmentManager.C(tag: String): Fragment? = findFragmentByTag(tag)

/**
 * isAdded is false before the fragment is attached and after it is removed.
 */
fun Fragment.C(): Boolean = isAdded

/** The choices of a filter's rows (MultiTypeListAdapter.state) under the name the vendor list's filter clears them by. */
@Suppress("UNCHECKED_CAST")
var com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter.n: HashMap<String, String>?
    get() = state as? HashMap<String, String>
    set(value) {
        // The getter gives null when state holds anything but a HashMap.
        state = value
    }
