package unnamed;

import java.net.URI;

import kotlin.jvm.functions.Function3;

/**
 * Taps on the home carousel (kind 1): the tapped promo item's link, its position and its label go
 * to onClick.
 */
public final class ImageClickAdapter implements ImageClickListener {
    public final int kind;
    public final ClientHandle holder;
    public final Function3 onClick;

    public ImageClickAdapter(int kind, ClientHandle holder, Function3 onClick) {
        this.kind = kind;
        this.holder = holder;
        this.onClick = onClick;
    }

    @Override
    public void onItemClick(int position) {
        // A position past the end of holder.values is ignored rather than read.
        if (position >= holder.values.size()) {
            return;
        }
        PromoItem item = holder.itemAt(position);
        // A promo without a link does nothing on tap.
        if (item.target == null || item.target.length() == 0) {
            return;
        }
        // URI.create throws IllegalArgumentException on a malformed link, which reaches the
        // caller.
        onClick.invoke(URI.create(item.target), Integer.valueOf(position), item.label);
    }
}
