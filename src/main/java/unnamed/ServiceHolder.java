package unnamed;

/**
 * The two indexes of the document references of query targets: by document key and by target
 * id. Each index is an immutable sorted set that is replaced on every change.
 */
public final class ServiceHolder {
    public Object referencesByKey;
    public Object referencesByTarget;
    /** Where a services-update receiver holds its connection helper and the dialog it closes. */
    public Object helper;
    public Object dialog;

    /**
     * helper and dialog start null; only the two indexes are set here.
     */
    public ServiceHolder(Object referencesByKey, Object referencesByTarget) {
        this.referencesByKey = referencesByKey;
        this.referencesByTarget = referencesByTarget;
    }
}
