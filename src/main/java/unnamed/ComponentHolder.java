package unnamed;

/** An object that keeps its own component, under the name the intent services implement (ComponentSource). */
public interface ComponentHolder extends ComponentSource {
}
