/*
 * Hands Glide the same RequestOptions instance on every build call, so the constructor's options
 * apply to each request.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Gives Glide the app's default options for every request. */
public final class RequestOptionsFactory implements Glide.RequestOptionsFactory {
    private final RequestOptions options;

    public RequestOptionsFactory(RequestOptions options) {
        this.options = options;
    }

    @NonNull
    @Override
    public RequestOptions build() {
        return options;
    }
}
