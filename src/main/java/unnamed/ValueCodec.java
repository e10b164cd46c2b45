/*
 * Type that is both a reflected Kotlin function (KFunction) and a two-argument Function2.
 */
package unnamed;

public interface ValueCodec extends kotlin.reflect.KFunction, kotlin.jvm.functions.Function2
{

}
