/*
 * Abstract ParcelWriter whose subclasses supply a route table and a route handler.
 */
package unnamed;

public abstract class BaseRouter extends ParcelWriter {

    public abstract RouteTable getRoutes();

    public abstract RouteHandler getHandler();
}
