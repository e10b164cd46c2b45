package unnamed;

/** Kotlin's null checks under the minified name some compiled files call them (all inherited from Checks). */
public final class p72 extends Checks {
    /**
     * Private, so p72 is never instantiated outside this class.
     */
    private p72() {
    }
}
