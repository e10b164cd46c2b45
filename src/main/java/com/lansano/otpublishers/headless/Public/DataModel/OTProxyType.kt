package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

/**
 * A resource of the consent screens that may be loaded through the app's proxy domain; PCLogo is
 * the logo of the preference center and the TV lists.
 */
sealed class OTProxyType(val url: URL) {
    /**
     * The URL is kept as given; getProxyDomainURLString takes its scheme, path and query.
     */
    class PCLogo(url: URL) : OTProxyType(url)
}
