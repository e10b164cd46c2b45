package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * State of the reading session analytics: whether session events are sent, whether a session has
 * started, and the series that already sent their first-chapter, first-vault-chapter and
 * first-preview events this session.
 */
public final class ReadSession {
    /**
     * On by default; when false, session events are not sent.
     */
    public static boolean enabled = true;
    public static boolean started;
    /**
     * A series in one of these sets has already sent that first event this session.
     */
    public static final Set<String> chapterSeries = new HashSet<String>();
    public static final Set<String> vaultChapterSeries = new HashSet<String>();
    public static final Set<String> previewSeries = new HashSet<String>();

    private ReadSession() {
    }
}
