package unnamed;

/** The emoji metadata as read from the font: the flat table list of emoji entries. */
public final class MetadataRepo {
    public final MetadataList metadataList;

    /**
     * Holds the list as given, with no copy and no null check.
     */
    public MetadataRepo(MetadataList metadataList) {
        this.metadataList = metadataList;
    }
}
