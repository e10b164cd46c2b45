package unnamed;

import android.text.Spanned;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;

/**
 * A type that an owner created under a name (see ApiClient.createNamedType).
 * SubscriptionScreenUpdater also uses it for the two halves of setting Markdown (see wj): a
 * Markwon's parser (its blockTypes, inlineTypes and the post-processing steps still pending, all
 * done by Markwon's own parse, and visitor, the MarkdownVisitor that parses), and one rendering
 * (visitor is then the er4 that render fills, with the text and spans of Markwon's own render).
 */
public final class TypeRegistry {
    public final Object owner;
    public final NameHolder name;

    public Object blockTypes;
    public Object visitor;
    public Object inlineTypes;
    public Object pending;
    private Lazy<Markwon> renderer;

    public TypeRegistry(Object owner, NameHolder name) {
        this.owner = owner;
        this.name = name;
    }

    /** A Markwon's parser. */
    public TypeRegistry(MarkdownVisitor parser) {
        // Owner and name are null in Markdown use; only the fields below are set.
        this(null, null);
        // Each parser starts with its own empty lists.
        this.blockTypes = new ArrayList();
        this.visitor = parser;
        this.inlineTypes = new ArrayList();
        this.pending = new ArrayList();
    }

    /**
     * One rendering into builder by the Markwon that renderer holds, which brings its own render
     * properties, node span factories and block handling.
     */
    public TypeRegistry(Lazy<Markwon> renderer, SpanFactoryRegistry renderProps, er4 builder, Map factories, o44 blockHandler) {
        this(null, null);
        // renderProps, factories and blockHandler are not stored; the Markwon brings its own.
        this.renderer = renderer;
        this.visitor = builder;
    }

    public void render(BlockNode document) {
        // renderer is set only by the rendering constructor, so render on any other instance
        // throws NullPointerException; the Markwon is created at the first render.
        Spanned rendered = renderer.getValue().render(document.node);
        er4 builder = (er4) visitor;
        builder.a.append(rendered);
        // Each span is recorded with its start, end and flags as they stand in rendered.
        for (Object span : rendered.getSpans(0, rendered.length(), Object.class)) {
            builder.b.add(new SpanRecord(span, rendered.getSpanStart(span), rendered.getSpanEnd(span), rendered.getSpanFlags(span)));
        }
    }
}
