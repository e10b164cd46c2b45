package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import androidx.lifecycle.MutableLiveData

/** Sets the value (setValue), under the name VendorsListHandler calls. */
fun <T> MutableLiveData<T>.k(value: T) {
    // This calls setValue, so it must run on the main thread.
    this.value = value
}
