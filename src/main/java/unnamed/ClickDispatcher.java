package unnamed;

import android.view.View;

/**
 * The consent screens' click multiplexer under the name a group's TV details use for their back
 * control (kind 14): it hands each click on to ClickHandler2 with the same target and kind.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final ClickHandler2 handler;

    public ClickDispatcher(Object target, int kind) {
        // All behaviour lives in ClickHandler2; this class only supplies another listener name.
        this.handler = new ClickHandler2(target, kind);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
