/*
 * Keepalive action run against a KeepAliveManager; the constructor chosen sets the kind, and
 * neither the delay nor the failure argument is stored. Kind 0 only dereferences the manager. Kind
 * 1 shuts the pinger's transport down at once with an UNAVAILABLE status.
 */
package unnamed;

public final class KeepAliveTask implements Runnable {
    public final int kind;
    public final KeepAliveManager manager;

    public KeepAliveTask(KeepAliveManager manager, long delay) {
        this.kind = 0;
        this.manager = manager;
    }

    public KeepAliveTask(KeepAliveManager manager, PingFailure failure) {
        this.kind = 1;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // getClass here only forces a NullPointerException if the manager is null.
                this.manager.getClass();
                return;
            }
            default: {
                ((ConnectionTransport) this.manager.pinger.transport).shutdownNow(RpcStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
            }
        }
    }
}
