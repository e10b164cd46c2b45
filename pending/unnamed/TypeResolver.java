/*
 * Pairs a supports check with resolve, mapping a Class to TypeInfo.
 */
package unnamed;

public interface TypeResolver {
    boolean supports(Class<?> type);

    TypeInfo resolve(Class<?> type);
}
