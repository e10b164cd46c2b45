package unnamed;

import java.util.ArrayList;

/** The server's result for one batch: the batch, commit version, write outcomes, stream token and acknowledged versions. */
public final class MutationBatchResult {
    public final PendingBatch second;
    public final Version third;
    public final ArrayList fourth;
    public final StreamToken fifth;
    public final VersionMap sixth;

    public MutationBatchResult(PendingBatch batch, Version commitVersion, ArrayList results, StreamToken streamToken, VersionMap docVersions) {
        // Fields are named by position: second to sixth hold batch, commitVersion, results,
        // streamToken and docVersions, in that order.
        this.second = batch;
        this.third = commitVersion;
        this.fourth = results;
        this.fifth = streamToken;
        this.sixth = docVersions;
    }
}
