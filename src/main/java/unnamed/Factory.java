package unnamed;

/** Makes report builders. */
public interface Factory {
    ReportBuilder build();
}
