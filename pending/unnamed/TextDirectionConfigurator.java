/*
 * Sets a StaticLayout builder's text direction to the heuristic that its TextView uses.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionConfigurator extends TextLayoutConfigurator {

    @Override
    public void applyTextDirection(StaticLayout.Builder staticLayoutBuilder, TextView target) {
        // Reads the view's heuristic reflectively by method name, with FIRSTSTRONG_LTR passed as
        // the default.
        TextDirectionHeuristic heuristic  = (TextDirectionHeuristic) ReflectionUtils.invokeMethod("getTextDirectionHeuristic", target, TextDirectionHeuristics.FIRSTSTRONG_LTR);
        staticLayoutBuilder.setTextDirection(heuristic);
    }
}
