/*
 * Lists two binding modes, AUTO and EXPLICIT_ONLY, with no behavior.
 */
package unnamed;

public enum BindingMode {
    AUTO,
    EXPLICIT_ONLY
}
