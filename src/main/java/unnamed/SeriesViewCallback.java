package unnamed;

/**
 * What the series page does with a text its views hand it (ClickActionListener kind 14). The
 * series page's own class of this name waits in pending/unnamed/SeriesViewCallback.java and takes
 * this place when the series page brings it in.
 */
public interface SeriesViewCallback {
    Object invoke(Object text);
}
