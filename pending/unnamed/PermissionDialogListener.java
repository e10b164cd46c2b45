/*
 * Dialog click handler that finishes a device login with values captured when the dialog was set
 * up. It keeps the login dialog, app id, granted permissions, access token and two dates. On a
 * click it checks that the first four are non-null, then hands all six to completeLogin.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final String appId;
    public final DeviceLoginDialog loginManager;
    public final String accessToken;
    public final Date expirationDate;
    public final Date lastRefreshDate;
    public final GrantedPermissions permissions;

    public PermissionDialogListener(DeviceLoginDialog loginManager, String appId, GrantedPermissions permissions, String accessToken, Date expirationDate, Date lastRefreshDate) {
        this.loginManager = loginManager;
        this.appId = appId;
        this.permissions = permissions;
        this.accessToken = accessToken;
        this.expirationDate = expirationDate;
        this.lastRefreshDate = lastRefreshDate;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button this listener is attached to completes the
        // login. The expiration and refresh dates are passed through unchecked.
        DeviceLoginDialog manager = this.loginManager;
        Checks.checkParameterNotNull(manager, "");
        String appId = this.appId;
        Checks.checkParameterNotNull(appId, "");
        GrantedPermissions permissions = this.permissions;
        Checks.checkParameterNotNull(permissions, "$permissions");
        String accessToken = this.accessToken;
        Checks.checkParameterNotNull(accessToken, "$accessToken");
        manager.completeLogin(appId, permissions, accessToken, this.expirationDate, this.lastRefreshDate);
    }
}
