/*
 * Delegates to an ordered array of factories. The first factory that accepts the class builds its
 * message info, and isSupported is true as soon as any one accepts it, so the array order decides
 * which factory wins.
 */
package unnamed;

/** Message info factory which uses number of {@link MessageInfoFactory} underneath. */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  public MessageInfoFactory[] factories;

  @Override
  public final MessageInfo messageInfoFor(Class clazz) {
    for (MessageInfoFactory factory : factories) {
      if (factory.isSupported(clazz)) {
        return factory.messageInfoFor(clazz);
      }
    }
    // Reached when no factory accepts the class, which includes an empty array.
    throw new UnsupportedOperationException("No factory is available for message type: "
        .concat(clazz.getName()));
  }

  @Override
  public final boolean isSupported(Class cls) {
    for (MessageInfoFactory f : factories) {
      if (f.isSupported(cls)) {
        return true;
      }
    }
    return false;
  }
}
