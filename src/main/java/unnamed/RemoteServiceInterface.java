/*
 * Binder interface type for a remote service; it declares nothing beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface
{
}
