package unnamed;

/** Takes a labelled value. */
public interface LabelSink {
    /**
     * value is untyped; each implementor decides how to read it.
     */
    void execute(String label, Object value);
}
