/*
 * Holds an array of keys, a code and an enabled flag that can be true only when keys is non-null;
 * create returns a DialogClickListener preset to enabled with code 0.
 */
package unnamed;

public abstract class RequestSpec {
    public final MissingKey[] keys;
    public final boolean enabled;
    public final int code;

    public RequestSpec(MissingKey[] keyArr, boolean z, int i) {
        this.keys = keyArr;
        this.enabled = keyArr != null && z;
        this.code = i;
    }

    public static DialogClickListener create() {
        DialogClickListener dialogClickListener = new DialogClickListener();
        dialogClickListener.enabled = true;
        dialogClickListener.code = 0;
        return dialogClickListener;
    }
}
