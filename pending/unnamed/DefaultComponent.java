package unnamed;

public final class DefaultComponent extends BaseComponent
{
}
