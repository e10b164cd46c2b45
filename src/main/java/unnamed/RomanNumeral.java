package unnamed;

/** Kotlin's null and equality checks under the name some compiled files call them (inherited from Checks). */
public final class RomanNumeral extends Checks {
    /**
     * No instances; the inherited static checks are used through the class.
     */
    private RomanNumeral() {
    }
}
