/*
 * Declares the per-message operations a schema supplies: creating instances, merging from another
 * object, a byte array or a coded stream, sizing and writing serialized output, checking
 * initialization, making an object immutable, and comparing and hashing messages.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {


    boolean isInitialized(Object obj);

    MessageLite newInstance();


    void mergeFrom(Object obj, Object obj2);


    int getSerializedSize(MessageLite object);


    void writeTo(Object obj, ContentInfoBuilderApi31 writer) throws IOException;


    void mergeFrom(Object obj, byte[] bArr, int i, int i2, ParseContext parseContext) throws InvalidProtocolBufferException;


    void mergeFrom(Object obj, CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;


    void makeImmutable(Object obj);

    boolean isEqual(MessageLite firstMessage, MessageLite secondMessage);

    int computeHash(MessageLite message);
}
