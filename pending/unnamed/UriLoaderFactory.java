/*
 * Decides which media content URIs a loader accepts and builds the fetcher for each one. The kind
 * field picks one of three behaviours: 0 for any media URI, 1 for image thumbnails and any other
 * value for video thumbnails. canHandle filters on a "video" path segment. buildLoadData returns a
 * LoadData keyed by a UriKey, or null to decline the request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriLoaderFactory implements Fetcher {
    public final Context context;
    public final int kind;

    public UriLoaderFactory(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context, which outlives the caller's context. Every
        // other kind keeps the context as given.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override // unnamed.Fetcher
    public final boolean canHandle(Object uri) {
        switch (this.kind) {
            case 0:
                return ObjectUtils.isMediaContentUri((Uri) uri);
            case 1:
                return ObjectUtils.isMediaContentUri((Uri) uri) && !((Uri) uri).getPathSegments().contains("video");
            default:
                return ObjectUtils.isMediaContentUri((Uri) uri) && ((Uri) uri).getPathSegments().contains("video");
        }
    }

    @Override // unnamed.Fetcher
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) model;
                UriKey key = new UriKey(uri);
                Object projection = UriDataFetcher.PROJECTION;
                return new LoadData(key, new UriDataFetcher(0, this.context, uri));
            }
            case 1: {
                Uri uri = (Uri) model;
                // A thumbnail is offered only when neither size is Integer.MIN_VALUE and the
                // request fits within 512 by 384. A 600 by 300 request fails the width test and
                // returns null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    UriKey key = new UriKey(uri);
                    Object pathProjection = ImageThumbnailFetcher.PATH_PROJECTION;
                    return new LoadData(key, ThumbnailFetcher.create(this.context, uri, new ImageThumbnailFetcher(this.context.getContentResolver())));
                }
                return null;
            }
            default: {
                Uri uri = (Uri) model;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // Video also needs the TARGET_FRAME option to be exactly -1. A missing option
                    // or any other frame value returns null.
                    Long l = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    if (l != null && l.longValue() == -1) {
                        UriKey key = new UriKey(uri);
                        Object pathProjection = VideoThumbnailFetcher.PATH_PROJECTION;
                        return new LoadData(key, ThumbnailFetcher.create(this.context, uri, new VideoThumbnailFetcher(this.context.getContentResolver())));
                    }
                    return null;
                }
                return null;
            }
        }
    }
}
