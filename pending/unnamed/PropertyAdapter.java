/*
 * Lets a PropertyBase be called as a one-argument function: invoke reads the property from the
 * given receiver, and getProperty and getDelegate both return that same property.
 */
package unnamed;

public final class PropertyAdapter extends FragmentHolder implements AggregateFunction {
    public final PropertyBase property;

    public PropertyAdapter(PropertyBase property) {
        this.property = property;
    }

    @Override
    public final KPropertyDelegate getProperty() {
        return property;
    }

    @Override
    public final Object invoke(Object receiver) {
        return property.get(receiver);
    }

    @Override
    public final CallableRef getDelegate() {
        return this.property;
    }
}
