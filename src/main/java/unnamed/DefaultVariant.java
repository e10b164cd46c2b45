/*
 * Final subclass of DeleteAccountFailure that adds no members.
 */
package unnamed;

public final class DefaultVariant extends DeleteAccountFailure {
}
