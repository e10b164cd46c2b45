package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Turns annotation protos into AnnotationResults and constant protos into values, resolving
 * names through the name table.
 */
public final class CacheHolder {
    public final ModuleDescriptor module;
    public final DataSource dataSource;

    /**
     * SubscriptionScreenUpdater also uses it for what the inline steps of a Markdown parse read
     * (see MarkdownParser): the parser's block types and the link references found.
     */
    public static final CacheHolder DEFAULT = new CacheHolder(0, new ArrayList(), new LinkedHashMap(), false);
    public final int kind;
    public final Object blocks;
    public final Object references;
    public final boolean strict;

    /**
     * The deserializing form: the Markdown fields stay null and strict stays false.
     */
    public CacheHolder(ModuleDescriptor module, DataSource dataSource) {
        this.module = module;
        this.dataSource = dataSource;
        this.kind = 0;
        this.blocks = null;
        this.references = null;
        this.strict = false;
    }

    /**
     * The Markdown form: module and dataSource stay null.
     */
    public CacheHolder(int kind, Object blocks, Object references, boolean strict) {
        this.module = null;
        this.dataSource = null;
        this.kind = kind;
        this.blocks = blocks;
        this.references = references;
        this.strict = strict;
    }

    public AnnotationResult deserializeAnnotation(ProtoType proto, NameResolver nameResolver) {
        String className = nameResolver.getQualifiedClassName(proto.id);
        LinkedHashMap<String, Object> arguments = new LinkedHashMap<>();
        // Keys come from position (arg0, arg1, and so on) in the proto's order, which
        // LinkedHashMap keeps.
        int index = 0;
        for (Object argument : proto.arguments) {
            // Only QrType arguments are resolved, with no expected type; other arguments are
            // stored as they are.
            arguments.put("arg" + index++, argument instanceof QrType ? resolveValue(null, (QrType) argument, nameResolver) : argument);
        }
        return new AnnotationResult(className, arguments);
    }

    /**
     * The constant as a value: kinds 0-4 are whole numbers, 5-6 fractions, 7 a boolean, 8 a
     * string from the name table, 9 an array; anything else has no value here.
     */
    public Object resolveValue(ItemType expectedType, QrType value, NameResolver nameResolver) {
        switch (value.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // All five integer kinds return intValue unchanged.
                return value.intValue;
            case 5:
            case 6:
                return value.doubleValue;
            case 7:
                // Any nonzero intValue counts as true.
                return value.intValue != 0;
            case 8:
                // The text comes from the name table, looked up through stringValue.
                return nameResolver.getString(value.stringValue);
            case 9:
                List<Object> elements = new ArrayList<>();
                for (QrType element : value.arrayElements) {
                    // Elements resolve recursively with the same expected type, so nested arrays
                    // become nested lists.
                    elements.add(resolveValue(expectedType, element, nameResolver));
                }
                return elements;
            default:
                // An unknown kind gives null, the same as a constant with no value.
                return null;
        }
    }
}
