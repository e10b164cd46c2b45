package unnamed;

/**
 * Marks the fragment component that can inject VolumeGridFragment.
 */
public interface VolumeGridFragment_GeneratedInjector {
}
