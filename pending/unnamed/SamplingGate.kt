/*
 * Decides whether to sample by waiting for consent and then comparing the sample rate with one
 * random draw.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SamplingGate(
    private val featureFlags: SessionRegistryEntry,
    private val sessionStore: SessionProvider,
    private val consentProvider: ConsentProvider,
    private val settings: PrefsSettings,
    private val coroutineContext: CoroutineContext
) : Sampler {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Drawn once when the companion loads, from [0, 1), so every gate in the process decides
         * alike; with a rate of 0.25, a draw of 0.2 samples.
         */
        val randomSample = Math.random()
    }

    suspend fun shouldSample(): Boolean {
        consentProvider.awaitConsent()

        // A local choice wins over the default; with neither, sampling is allowed
        val granted = consentProvider.localOverrides.isCollectionEnabled()
            ?: consentProvider.remoteDefaults.collectionEnabledDefault()
            ?: true

        return when {
            !granted -> false
            else -> consentProvider.sampleRate() >= randomSample
        }
    }
}
