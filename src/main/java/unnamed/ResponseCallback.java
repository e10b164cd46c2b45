/*
 * Callback pair for an HttpCall: onFailure receives the IOException, onResponse the response.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
