package unnamed;

import android.view.View;

/** What a click does with a query view's event and the clicked view (ClickActionListener kind 9). */
public interface ViewClickHandler {
    /**
     * Both arguments come from the click; the result type is left open.
     */
    Object invoke(ViewEvent event, View view);
}
