package unnamed;

/** The dependency scope that LazyValueFactory's scope constructor takes (and does not use). */
public interface DependencyScope {
}
