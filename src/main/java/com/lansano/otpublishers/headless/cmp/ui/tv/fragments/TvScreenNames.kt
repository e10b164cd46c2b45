package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

/*
 * The names the shared dialog set-up of the consent screens (ucp DialogShowListener) gives TV
 * screens, pointed at the TV screens of the build that stand for them: the group details (c), the
 * IAB illustration details (s0), the vendor list (h0) and its purpose filter (x). The first
 * commit's own TvGroupDetailFragment and TvIllustrationDetailFragment wait in pending/ with the
 * TV consent screens and take these names over when they come in.
 */
typealias TvGroupDetailFragment = c
typealias TvIllustrationDetailFragment = s0
typealias NavigationCallback = h0
typealias TvVendorListFilterFragment2 = x
