package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An annotation argument holding an array; each element becomes an argument of its own. */
public final class ArrayValueArgument extends AnnotationArgument {
    public final Object[] values;

    public ArrayValueArgument(MemberName name, Object[] values) {
        super(name);
        this.values = values;
    }

    @Override
    public Object getValue() {
        // Each call builds a fresh list, so callers can't change values through it. The elements
        // themselves are shared, and values must not be null.
        List<Object> elements = new ArrayList<>(values.length);
        for (Object element : values) {
            elements.add(element);
        }
        return elements;
    }
}
