package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

/**
 * A vertical list layout by its orientation, as the consent screens create it: LinearLayoutManager
 * takes its context only to read attributes, so none is needed.
 */
fun LinearLayoutManager(orientation: Int): androidx.recyclerview.widget.LinearLayoutManager =
    androidx.recyclerview.widget.LinearLayoutManager(null, orientation, false)
