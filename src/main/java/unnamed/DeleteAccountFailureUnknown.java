/*
 * Unknown-cause variant of a delete-account failure: all instances are equal to each other, share
 * one fixed hash code and print a fixed customer-facing error message.
 */
package unnamed;

public final class DeleteAccountFailureUnknown extends DeleteAccountFailure {
    @Override
    public final boolean equals(java.lang.Object o) {
        return this == o || (o instanceof DeleteAccountFailureUnknown);
    }

    @Override
    public final int hashCode() {
        return -662035482;
    }

    @Override
    public final String toString() {
        return "DeleteFailureUnknown(error=Sorry, there was a problem deleting your Acme account. Please contact Customer Service to complete your request.)";
    }
}
