/*
 * Builds Config messages in the protobuf-lite style. Bits 1, 2, 4 and 8 of bitField record which
 * scalar fields were set explicitly, and they are copied to the message. Bits 16 and 32 instead
 * mark the items and extras lists as mutable copies owned by this builder. buildPartial freezes
 * any owned list, hands it to the message and clears the ownership bit, so a later merge copies
 * the list before appending rather than changing a list the message now shares. build adds the
 * initialization check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends AbstractMessageBuilder implements MessageBuilderInterface {
    public int bitField;
    public List extras;
    public List items;
    public ConfigStatus status;
    public Object title;
    public int version;
    public int count;

    /**
     * Both lists start as the shared immutable empty list with their ownership bits clear, so the
     * first non-empty merge adopts the incoming list directly.
     */
    public static ConfigBuilder create() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.version = 1;
        builder.title = "";
        builder.status = ConfigStatus.NONE;
        builder.extras = Collections.EMPTY_LIST;
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageResult build() {
        Config message = buildPartial();
        message.checkInitialized();
        return message;
    }

    @Override
    public final Object clone() {
        // buildPartial freezes this builder's owned lists as a side effect, so both builders then
        // share those lists until one of them copies on append.
        ConfigBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Config message = null;
        try {
            try {
                // getClass() only forces a null check on the parser; the Config stream constructor
                // does the parsing.
                Config.PARSER.getClass();
                Config parsed = new Config(codedInputStream);
                mergeFrom(parsed);
                return this;
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Keep whatever was parsed before the failure
                message = (Config) invalidProtocolBufferException.unfinishedMessage;
                throw invalidProtocolBufferException;
            }
        } catch (Throwable throwable) {
            // Only the invalid-protocol path sets message, so any other failure is rethrown
            // without merging anything.
            if (message != null) {
                mergeFrom(message);
            }
            throw throwable;
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(MessageLite messageLite) {
        mergeFrom((Config) messageLite);
        return this;
    }

    public final Config buildPartial() {
        Config message = new Config(this);
        int i = this.bitField;
        // Every scalar value is copied regardless of its bit; setBits only records which ones were
        // set. Example: bitField 5 (bits 1 and 4) gives setBits 5, and bits 16 and 32 never reach
        // the message.
        int setBits = (i & 1) == 1 ? 1 : 0;
        message.version = version;
        if ((i & 2) == 2) {
            setBits |= 2;
        }
        message.count = count;
        if ((i & 4) == 4) {
            setBits |= 4;
        }
        message.title = title;
        if ((i & 8) == 8) {
            setBits |= 8;
        }
        message.status = status;
        if ((i & 16) == 16) {
            items = Collections.unmodifiableList(items);
            this.bitField &= -17;
        }
        message.items = items;
        if ((this.bitField & 32) == 32) {
            extras = Collections.unmodifiableList(extras);
            this.bitField &= -33;
        }
        message.extras = extras;
        message.bitField = setBits;
        return message;
    }

    public final void mergeFrom(Config message) {
        if (message == Config.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField & 1) == 1) {
            int value = message.version;
            this.bitField |= 1;
            version = value;
        }
        if ((message.bitField & 2) == 2) {
            int value = message.count;
            this.bitField |= 2;
            count = value;
        }
        if ((message.bitField & 4) == 4) {
            this.bitField |= 4;
            title = message.title;
        }
        if ((message.bitField & 8) == 8) {
            ConfigStatus value = message.status;
            value.getClass();
            this.bitField |= 8;
            status = value;
        }
        // Shared immutable lists are copied before appending
        if (!message.items.isEmpty()) {
            // Example: the builder holds items [a], not owned, and the incoming list is [b]. [a]
            // is copied into a new ArrayList, bit 16 is set and b is appended, giving [a, b]. A
            // second merge then appends without copying again.
            if (items.isEmpty()) {
                items = message.items;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    items = new ArrayList(items);
                    this.bitField |= 16;
                }
                items.addAll(message.items);
            }
        }
        if (!message.extras.isEmpty()) {
            if (extras.isEmpty()) {
                extras = message.extras;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    extras = new ArrayList(extras);
                    this.bitField |= 32;
                }
                extras.addAll(message.extras);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
