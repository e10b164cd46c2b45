/*
 * Property descriptor whose accessor comes from a lazy holder, built in PUBLICATION mode from an
 * IndexedFunction over this instance with tag 20. getDescriptor reads that holder on each call and
 * casts its value to PropertyInvoker.
 */
package unnamed;

public final class LazyPropertyDescriptor extends PropertyBase implements DescribedProperty {
    public final Object lazyValue = LazyFactory.C(LazyMode.PUBLICATION, new IndexedFunction(this, 20));

    public LazyPropertyDescriptor(DeclarationContainer container, DescriptorSource descriptor) {
        super(container, descriptor);
        Checks.i(descriptor, "descriptor");
    }

    public LazyPropertyDescriptor(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
    }

    @Override
    public final PropertyAccessor getDescriptor() {
        return (PropertyInvoker) ((LazyValue) lazyValue).getValue();
    }
}
