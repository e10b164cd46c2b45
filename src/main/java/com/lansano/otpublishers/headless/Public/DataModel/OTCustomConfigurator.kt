package com.lansano.otpublishers.headless.Public.DataModel

/**
 * Custom domains of the consent screens: an app that serves the configured resources (such as the
 * logos) through its own proxy sets the proxy's domain here, and their URLs then point at it.
 */
class OTCustomConfigurator {
    companion object {
        /** The proxy's host, with an optional port ("cdn.example.org" or "10.0.0.2:8080"). */
        @JvmStatic
        var proxyDomain: String? = null

        /**
         * The URL of the resource on the proxy domain (same scheme, path and query), or null when
         * no proxy domain is set.
         */
        @JvmStatic
        fun getProxyDomainURLString(type: OTProxyType): String? {
            val domain = proxyDomain
            // Null and empty alike mean no proxy.
            if (domain.isNullOrEmpty()) {
                return null
            }
            val url = type.url
            val file = url.file ?: ""
            return url.protocol + "://" + domain + file
        }
    }
}
