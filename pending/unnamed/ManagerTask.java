/*
 * Runnable that carries out one of six ChannelController actions chosen by kind. These actions are
 * resetting connections, scheduling a reconnect, asking the load balancer to connect, entering the
 * SHUTDOWN state and starting shutdown. Several cases read the controller's session and shutdown
 * flags, so what a task does depends on the controller state when it runs, not when it was
 * created.
 */
package unnamed;

public final class ManagerTask implements Runnable {
    public final int kind;
    public final ChannelController controller;

    public ManagerTask(ChannelController target, int kind) {
        this.kind = kind;
        this.controller = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 resets connections unconditionally, passing true.
                this.controller.resetConnections(true);
                return;
            case 1:
                ChannelController target = this.controller;
                // Kind 1 does nothing once shutdown has begun or when there is no session;
                // otherwise it resets with false and then schedules a reconnect.
                if (!target.shuttingDown.get() && target.session != null) {
                    target.resetConnections(false);
                    ChannelController.scheduleReconnect(target);
                    return;
                }
                return;
            case 2:
                // Kind 2 cancels pending work before it asks the current session's load balancer
                // for a connection.
                this.controller.cancelPendingWork();
                ResolutionTask pendingTask = this.controller.pendingTask;
                if (pendingTask != null) {
                    pendingTask.getClass();
                }
                Session session = this.controller.session;
                if (session != null) {
                    ((LoadBalancerHandle) session.helper.balancer).requestConnection();
                    return;
                }
                return;
            case 3:
                ChannelController target2 = this.controller;
                // Kind 3 logs at level 2 and then moves the state tracker to SHUTDOWN.
                target2.channelLogger.log(2, "Entering SHUTDOWN state");
                target2.stateTracker.setState(ConnectionState.SHUTDOWN);
                return;
            case 4:
                ChannelController target3 = this.controller;
                // Kind 4 acts only the first time: shutdownStarted is set before the termination
                // check, so later runs return at once.
                if (!target3.shutdownStarted) {
                    target3.shutdownStarted = true;
                    ChannelController.checkTermination(target3);
                    return;
                }
                return;
            default:
                ChannelController target4 = this.controller;
                // Any other kind schedules a reconnect only while a session exists, without
                // resetting connections.
                if (target4.session != null) {
                    ChannelController.scheduleReconnect(target4);
                    return;
                }
                return;
        }
    }
}
