package unnamed;

/**
 * When [mode] = 1:
 * Checks that a function has exactly [count] value parameters.
 *
 * When [mode] = 0:
 * Checks that a function has more or equal number of value parameters than [count].
 */
public final class ValueParameterCountChecker extends CallableKindBase {
    public final int mode;
    public final int count;

    public ValueParameterCountChecker(int count) {
        // For example count 1 gives "must have at least 1 value parameter" and count 3 adds the
        // plural s.
        super(HashCombiner.startMessage(count, "must have at least ", " value parameter").append(count > 1 ? "s" : "").toString(), 1);
        this.mode = 0;
        this.count = count;
    }

    public ValueParameterCountChecker() {
        // Mode 1 is fixed to exactly two parameters.
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.count = 2;
    }

    @Override
    public final boolean check(CallableInfo functionDescriptor) {
        switch (mode) {
            case 0:
                // Mode 0 accepts count or more parameters; every other mode needs an exact match.
                return functionDescriptor.valueParameters().size() >= count;

            default:
                return functionDescriptor.valueParameters().size() == count;
        }
    }
}
