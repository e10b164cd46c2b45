package unnamed;

/** How a Markdown rendering separates its blocks (see TypeRegistry); kind 7 is the default. */
public final class o44 {
    public final int kind;

    public o44(int kind) {
        // Any int is kept as given; nothing here checks it against known kinds.
        this.kind = kind;
    }
}
