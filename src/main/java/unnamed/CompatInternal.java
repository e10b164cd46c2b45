package unnamed;

/** The loaded emoji data of EmojiCompat. */
public final class CompatInternal {
    public final MetadataRepo metadataRepo;

    public CompatInternal(MetadataRepo metadataRepo) {
        this.metadataRepo = metadataRepo;
    }
}
