package unnamed;

/** Marks a listener that an activity creates for itself and hands to a library (FcmTokenListener). */
public interface ActivityListener {
}
