/*
 * Builder contract exposing a MessageResult and a completion flag.
 */
package unnamed;

public interface MessageBuilderInterface {
    MessageResult getResult();

    boolean isComplete();
}
