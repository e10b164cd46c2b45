/*
 * Holds an optional age range with nullable bounds, rejecting negative bounds or a lower bound
 * above the upper one at construction.
 */
package com.lansano.otpublishers.headless.Public.DataModel

import androidx.annotation.Keep

@Keep
data class ProfileAgeRange @JvmOverloads constructor(
    @JvmField val lowerBound: Int? = null,
    @JvmField val upperBound: Int? = null
) {
    init {
        if (upperBound != null && upperBound < 0) {
            throw IllegalArgumentException("upperBound must be non-negative")
        }
        if (lowerBound != null) {
            if (lowerBound < 0) {
                throw IllegalArgumentException("lowerBound must be non-negative")
            }

            // The bounds are compared only when both are set: (3, 3) passes and (7, 3) throws.
            if (upperBound != null && lowerBound > upperBound) {
                throw IllegalArgumentException("lowerBound must be <= upperBound")
            }
        }
    }
}
