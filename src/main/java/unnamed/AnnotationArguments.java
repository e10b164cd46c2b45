package unnamed;

import java.util.Arrays;
import java.util.List;

/** The kinds of annotation arguments, in the order values are tested. */
public final class AnnotationArguments {
    /**
     * The first kind that matches a value is used, so reordering can change which argument a value
     * becomes.
     */
    public static final List<Class<? extends AnnotationArgument>> kinds = Arrays.asList(
            EnumValueArgument.class, AnnotationValueArgument.class, ArrayValueArgument.class,
            ClassValueArgument.class, LiteralValueArgument.class);

    private AnnotationArguments() {
    }
}
