package unnamed;

import android.widget.EditText;

/**
 * Emoji support for one EditText: the holder keeps the field together with the text watcher state
 * (SettingsState) that follows whether emoji processing is enabled.
 */
public final class ContentInfoBuilderApi31 implements CheckedStateListener {
    public final Holder holder;
    /** The chip group a chip's state listener reports to (CheckableGroup). */
    public Object owner;

    /** The edited field and its watcher state. */
    public static final class Holder {
        public final EditText editText;
        public final SettingsState pool;

        public Holder(EditText editText) {
            this.editText = editText;
            // Each holder makes its own SettingsState from its own field, so no two fields share
            // one watcher state.
            this.pool = new SettingsState(editText);
        }
    }

    public ContentInfoBuilderApi31(EditText editText) {
        this.holder = new Holder(editText);
    }
}
