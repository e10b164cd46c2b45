/*
 * Attaches one text watcher per EditText passed to register, ignoring other views and repeats, and
 * logs the field's view id after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Watches the text fields it is registered on, once each, and logs when one is edited. */
public final class InputListener {
    /**
     * Weakly keyed, so registering does not keep a view alive; add returns false for a view
     * already registered, which stops a second watcher.
     */
    private final Set<View> registered = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public void register(View view) {
        if (!(view instanceof EditText) || !registered.add(view)) {
            return;
        }
        // Captured at registration: the log shows the id the view had then, or -1 (View.NO_ID) if
        // it had none.
        final int id = view.getId();
        ((EditText) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("InputListener", "Field " + id + " edited");
            }
        });
    }
}
