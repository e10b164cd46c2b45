package unnamed;

import android.view.View;

/**
 * The consent screens' click multiplexer under the name the TV illustration details use for their
 * back control (kind 16): it hands each click on to ClickHandler2 with the same target and kind.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final ClickHandler2 handler;

    public FragmentClickListener(Object target, int kind) {
        // One ClickHandler2 per listener is reused for every click, with its target and kind
        // fixed.
        this.handler = new ClickHandler2(target, kind);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
