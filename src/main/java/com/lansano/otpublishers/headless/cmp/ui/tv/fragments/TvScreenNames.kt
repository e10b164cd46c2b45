package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

/*
 * The name the shared dialog set-up of the consent screens (ucp DialogShowListener) and a group's
 * details give the TV vendor list.
 */
typealias NavigationCallback = TvVendorListFragment
