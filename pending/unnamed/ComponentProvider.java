package unnamed;

public interface ComponentProvider extends KPropertyDelegate, SuspendFunction2 {
    ValueCodec getComponent();
}
