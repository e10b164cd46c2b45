package unnamed;

/** Told when a chip of a chip group (Chip) is checked or unchecked. */
public interface CheckedStateListener {
}
