/*
 * Builds the span for one Markdown element from the Markwon theme and the render properties of the
 * node being rendered. Each instance fixes its element kind at construction. getSpans switches on
 * that kind on every call and returns a new span each time, so spans are never shared between
 * nodes.
 */
package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.CodeBlockSpan;
import io.noties.markwon.core.spans.CodeSpan;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.core.spans.ThematicBreakSpan;

/**
 * The span factory of one Markdown element, picked by kind: code, block quote, thematic break,
 * emphasis, heading, link, list item, strong emphasis, and code block for any other kind.
 */
public final class ComponentFactory implements SpanFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getSpans(MarkwonConfiguration config, RenderProps attributes) {
        switch (kind) {
            case 0:
                return new CodeSpan(config.theme());
            case 1:
                return new BlockQuoteSpan(config.theme());
            case 2:
                return new ThematicBreakSpan(config.theme());
            case 3:
                return new EmphasisSpan();
            case 4:
                // The heading level is read from the node's render properties and passed through
                // unchanged.
                return new HeadingSpan(config.theme(), CoreProps.HEADING_LEVEL.get(attributes));
            case 5:
                // Passes the destination together with the configured link resolver, so a tapped
                // link is resolved through the configuration.
                return new LinkSpan(config.theme(), CoreProps.LINK_DESTINATION.get(attributes), config.linkResolver());
            case 6:
                Object listType = CoreProps.LIST_ITEM_TYPE.get(attributes);
                // A BULLET item gets a bullet span with its nesting level. Any other list type
                // gets an ordered span labelled with its number, a period and a no-break space, so
                // item 3 reads "3." followed by that space.
                return CoreProps.ListItemType.BULLET == listType ?
                        new BulletListItemSpan(config.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.get(attributes))
                        :
                        new OrderedListItemSpan(config.theme(), String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.get(attributes)).concat(".\u00a0"));
            case 7:
                return new StrongEmphasisSpan();
            // Any kind outside 0 to 7, including a negative one, gives a code block span.
            default:
                return new CodeBlockSpan(config.theme());
        }
    }
}
