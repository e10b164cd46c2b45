package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

/** The adapter of the consent lists (MultiTypeListAdapter) under the name the vendor list's filter uses. */
typealias o = MultiTypeListAdapter

