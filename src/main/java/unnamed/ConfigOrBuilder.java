/*
 * Adds no members; only ties Config types to MessageLiteOrBuilder.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
}
