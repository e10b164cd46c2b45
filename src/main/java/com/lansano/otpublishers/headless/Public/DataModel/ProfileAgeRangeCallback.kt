/*
 * Callback interface that hands a ProfileAgeRange to its completion method.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import androidx.annotation.Keep

@Keep
interface ProfileAgeRangeCallback {
    fun completion(ageRange: ProfileAgeRange)
}
