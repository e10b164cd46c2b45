package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Binds a screen to a view model action: callback gets the series the user picked.
 */
public final class ViewModelBinding {
    /**
     * Held as an untyped Function1; the argument reaches it unchecked.
     */
    public final Function1 callback;

    public ViewModelBinding(Function1 callback) {
        this.callback = callback;
    }
}
