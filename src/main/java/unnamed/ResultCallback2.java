/*
 * Callback with a single method that receives a Play services Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ResultCallback2
{
    void onResult( Status status );
}
