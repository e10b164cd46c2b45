package unnamed;

/** A registered component: its name and the factory that builds it. */
public final class ComponentEntry {
    public final String name;
    public final ComponentMapper factory;

    public ComponentEntry(String name, ComponentMapper factory) {
        this.name = name;
        this.factory = factory;
    }
}
