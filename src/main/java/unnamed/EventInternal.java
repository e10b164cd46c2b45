package unnamed;

/** An event handed to the transport runtime (an EncodedEvent). */
public interface EventInternal {
}
