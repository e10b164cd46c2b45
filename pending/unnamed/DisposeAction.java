/*
 * When run, fetches the entry point for the stored owner component, gets the releasable from that
 * component's provider and releases it.
 */
package unnamed;

public final class DisposeAction extends BaseHolder {
    public final ComponentImpl owner;
    public final MultiDelegate provider;

    public DisposeAction(ComponentImpl owner, MultiDelegate provider) {
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final void run() {
        ((Releasable) ((ComponentImpl) (ComponentEntryPoint) ResultKt.getEntryPoint(ComponentEntryPoint.class, owner)).releasableProvider.get()).release();
    }
}
