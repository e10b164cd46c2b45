package unnamed;

/**
 * Gives the scale factor for a value, and reads an int value from a source.
 */
public interface ScaleProvider {
    float getScaleFactor(float value);

    Object getIntValue(Object source);
}
