/*
 * Serves one carousel row at a fixed adapter position, whose item is read as a list of PromoItem.
 * loadThumbnail draws one entry into an ImageView through Glide. onItemClick turns the entry's
 * link into a URI and passes it, with the index and the image file name, to the adapter's
 * carouselCallback. Both methods return early when the row has no item.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Loads the images of one row of a {@link CarouselAdapter} and forwards clicks on them.
 */
public final class ThumbnailBinder implements ThumbnailLoader, ItemClickListener {

    public final CarouselAdapter adapter;
    public final int position;

    public ThumbnailBinder(CarouselAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void loadThumbnail(int index, ImageView imageView) {
        // The row is read from the adapter on every call, so data changes are picked up; an item
        // that is not an ArrayList throws ClassCastException.
        ArrayList<PromoItem> mainPromotions = (ArrayList<PromoItem>) adapter.getItem(position);
        if (mainPromotions == null) {
            return;
        }
        // An index past the row's size throws IndexOutOfBoundsException.
        PromoItem item = mainPromotions.get(index);
        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.getContext())
                .load(item.imageUrl)
                .placeholder(new ColorDrawable(Color.TRANSPARENT)))
                .centerCrop())
                .into(imageView);
    }

    @Override
    public void onItemClick(int index) {
        try {
            ArrayList<PromoItem> mainPromotions = (ArrayList<PromoItem>) adapter.getItem(position);
            if (mainPromotions == null) {
                return;
            }
            PromoItem item = mainPromotions.get(index);
            Checks.checkNotNullExpressionValue(item, "get(...)");
            // An entry without a link stops here, before its image URL is parsed.
            if (item.linkUrl == null) {
                return;
            }
            // The file name is the last path segment of the image URL, so /img/a/cover.png gives
            // cover.png. A path with no slash is kept whole, because lastIndexOf returns -1.
            String path = new URI(item.imageUrl).getPath();
            Checks.checkNotNull(path);
            String filename = path.substring(path.lastIndexOf('/') + 1);
            Checks.checkNotNullExpressionValue(filename, "substring(...)");
            String publicUrl = item.linkUrl;
            // A link of "/", the text "null" or an empty string counts as no link and ends the
            // click before the callback.
            if (publicUrl.equals("/") || publicUrl.equals("null") || publicUrl.isEmpty()) {
                return;
            }
            URI itemUrl = new URI(publicUrl);
            adapter.carouselCallback.onThumbnailSelected(itemUrl, index, filename);
        } catch (URISyntaxException e) {
            // A malformed image or link URL surfaces as the original URISyntaxException, thrown
            // without being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
