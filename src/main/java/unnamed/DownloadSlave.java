package unnamed;

import java.io.File;

/** One download: its source and file once ready, and what to run then. */
public final class DownloadSlave {
    public DownloadSource source;
    public File file;
    /**
     * A plain mutable holder: nothing here checks that the fields are set before use.
     */
    public Runnable onReady;
}
