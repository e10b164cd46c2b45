package unnamed;

import java.util.List;

/**
 * The register form failed validation; errors lists one message per problem.
 */
public final class AccountValidationException extends RuntimeException {
    public final List<String> errors;

    public AccountValidationException(List<String> errors) {
        // The message has one error per line. An empty list gives an empty message.
        super(String.join("\n", errors));
        this.errors = errors;
    }
}
