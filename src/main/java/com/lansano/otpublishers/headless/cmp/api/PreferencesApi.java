/*
 * Both public fetches go through one GET helper. It opens a connection through PrefsUtils, accepts
 * only 2xx statuses, reads the whole body into memory and decodes it as UTF-8. A status outside
 * 2xx or an IOException is logged and returns null. The connection is disconnected on every path
 * that opened it.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import unnamed.PrefsUtils;

/**
 * Fetches the consent part's configuration: the preference-center data and the vendor lists.
 * Each call answers the response body, or null when the fetch fails.
 */
public final class PreferencesApi {
    public final Context context;

    public PreferencesApi(Context context) {
        this.context = context;
    }

    /**
     * Both public calls send the url straight to the shared helper, so the preferences and vendor
     * fetches behave the same.
     */
    public String fetchPreferences(String url, OTPublishersHeadlessSDK sdk) {
        return fetch(url);
    }

    public String fetchVendors(String url, OTPublishersHeadlessSDK sdk) {
        return fetch(url);
    }

    private String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = PrefsUtils.openConnection("GET", url);
            int status = connection.getResponseCode();
            // For example, 200 and 204 pass on to reading the body, while 304 or 404 return null
            // without reading it.
            if (status < 200 || status >= 300) {
                OTLogger.log(6, "OTCMP", "Fetch of " + url + " failed with status " + status);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int count;
            // The body is copied in 8 KB chunks until read returns -1 at the end of the stream. A
            // read can return fewer bytes than the chunk holds, so only count bytes are written
            // each time.
            while ((count = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            OTLogger.log(6, "OTCMP", "Fetch of " + url + " failed: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
