/*
 * Forwards afterTextChanged and beforeTextChanged to the listener held by delegate, dropping the
 * text arguments. The listener is fetched from delegate on each call rather than kept.
 */
package unnamed;

import android.text.Editable;

public final class TextWatcherAdapter extends TextWatcherBase {
    public final ListenerHolder delegate;

    public TextWatcherAdapter(ListenerHolder delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.delegate.getListener().onAfterTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.delegate.getListener().onBeforeTextChanged();
    }

}
