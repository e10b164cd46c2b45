package unnamed;

/**
 * Supplies the current value of one measurement setting.
 */
public interface MeasurementSupplier {
    /**
     * Returns Object, so callers must cast it to the setting's type.
     */
    Object supply();
}
