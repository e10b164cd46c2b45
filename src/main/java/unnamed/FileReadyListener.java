package unnamed;

import java.io.File;

/** Told when a downloaded file is ready on disk. */
public interface FileReadyListener {
    /**
     * file is the downloaded file, already complete on disk.
     */
    void onFileReady(File file);
}
