/*
 * Lists client error reasons, each exposing its fixed integer code through getCount.
 */
package unnamed;

public enum ClientErrorReason implements CountProvider {
    NETWORK_CLIENT_ERROR_REASON_UNKNOWN(0),


    GENERIC_CLIENT_ERROR(1);
    public final int code;

    private ClientErrorReason(int i) {
        code = i;
    }


    @Override
    public int getCount() {
        return code;
    }
}
