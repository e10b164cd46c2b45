package unnamed;

/** Marks Markdown text as set on a text view; one covers the whole text. */
public final class RemovableSpan {
}
