package unnamed;

/** A carousel page tap listener, as ThumbnailBinder names it. */
public interface ItemClickListener extends ImageClickListener {
}
