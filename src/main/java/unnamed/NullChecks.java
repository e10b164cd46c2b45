package unnamed;

/** Kotlin's null checks under the name some compiled files call them (all inherited from Checks). */
public final class NullChecks extends Checks {
    /**
     * The private constructor leaves only the inherited static checks to call.
     */
    private NullChecks() {
    }
}
