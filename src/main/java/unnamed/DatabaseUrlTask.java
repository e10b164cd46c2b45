package unnamed;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a redirect link (UrlPatterns) off the main thread and hands the address it leads to (the
 * link itself when it leads nowhere) to the factory.
 */
public final class DatabaseUrlTask extends AsyncTask<String, Void, String> {
    public NoBackupOpenHelperFactory factory;

    @Override
    protected String doInBackground(String... urls) {
        String url = urls[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // HEAD with redirects off reads just the Location header, without fetching the page
            // body.
            connection.setRequestMethod("HEAD");
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            return location != null ? location : url;
        } catch (Exception e) {
            // Any network or URL error falls back to the link itself.
            return url;
        }
    }

    @Override
    protected void onPostExecute(String url) {
        // Runs on the main thread; factory has to be set before execute.
        factory.deleteDatabase(url);
    }
}
