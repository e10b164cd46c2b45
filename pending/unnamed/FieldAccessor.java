/*
 * Declares abstract operations that read a list from, store a value into, or clear a field of an
 * object at a numeric offset, plus two shared accessor instances.
 */
package unnamed;

import java.util.List;

public abstract class FieldAccessor {
    public static final UnsafeFieldAccessor unsafeAccessor = new UnsafeFieldAccessor();
    public static final ReflectiveFieldAccessor reflectiveAccessor = new ReflectiveFieldAccessor();

    public abstract List getList(Object instance, long offset);

    public abstract void putField(Object instance, long offset, Object value);

    public abstract void clearField(Object instance, long offset);
}
