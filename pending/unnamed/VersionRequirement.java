/*
 * Holds one version requirement record as a protobuf-lite message with six optional scalar and
 * enum fields, and reads and writes it in the protobuf wire format. The stream constructor fills
 * the fields from tagged varints, records which ones were present in bitField, and keeps
 * unrecognised tags and enum values as raw bytes in unknownFields. getSerializedSize and writeTo
 * both walk the same presence bits in field order 1 to 6 and then append unknownFields, so a
 * parsed message is written back with the same known fields and the unknown bytes at the end.
 */
package unnamed;

import java.io.IOException;

public final class VersionRequirement extends LiteMessage {
    /**
     * Shared parser and an all-default instance, both created once when the class loads.
     */
    public static final MessageParser PARSER;
    public static final VersionRequirement DEFAULT_INSTANCE;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached byte size from getSerializedSize, with -1 meaning not yet computed; nothing here
     * resets it, so the fields must not change after the size is first taken or writeTo callers
     * would see a stale size.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields this class does not recognise, written back verbatim at the end of
     * writeTo.
     */
    public ProtoBytes unknownFields;
    public int version_;
    public int versionFull;
    public VersionLevel level;
    public int errorCode;
    public int message;
    public VersionKind versionKind;
    /**
     * Presence bits: 1 version_, 2 versionFull, 4 level, 8 errorCode, 16 message, 32 versionKind.
     * A field is serialized only when its bit is set, so a value equal to the default is still
     * written if it was read from input.
     */
    public int bitField;
    static {
        MessageParser parser = new MessageParser(28);
        PARSER = parser;
        // Default values match those the stream constructor starts from, and bitField stays 0, so
        // the default instance writes no known fields.
        DEFAULT_INSTANCE = new VersionRequirement();
        DEFAULT_INSTANCE.version_ = 0;
        DEFAULT_INSTANCE.versionFull = 0;
        DEFAULT_INSTANCE.level = VersionLevel.ERROR;
        DEFAULT_INSTANCE.errorCode = 0;
        DEFAULT_INSTANCE.message = 0;
        DEFAULT_INSTANCE.versionKind = VersionKind.LANGUAGE_VERSION;
    }

    public VersionRequirement() {
        super();
        this.unknownFields = ProtoBytes.EMPTY;
    }

    /**
     * Copies only unknownFields from the builder in this constructor.
     */
    public VersionRequirement(VersionRequirementBuilder builder) {
        super();
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Parses until tag 0 (end of input) or until skipField declines a tag. Each known tag is field
     * number times 8 plus wire type 0 (varint), so 8 is field 1 and 48 is field 6. A repeated tag
     * overwrites the earlier value, keeping the last one.
     */
    public VersionRequirement(CodedReader input) {
        try {
            int done = 0;
            this.version_ = 0;
            this.versionFull = 0;
            // The default enum values are kept in locals so the enum mappings below can reuse
            // them.
            VersionLevel error = this.level = VersionLevel.ERROR;
            this.errorCode = 0;
            this.message = 0;
            VersionKind languageVersion = this.versionKind = VersionKind.LANGUAGE_VERSION;
            // Unknown fields are gathered in this buffer through a writer and only turned into
            // unknownFields when parsing ends or fails.
            BytesOutput unknownFieldsOutput = new BytesOutput();
            CodedWriter unknownFieldsWriter = CodedWriter.newInstance(unknownFieldsOutput, 1);
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (ProtoException) null;
                        }
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField |= 1;
                                this.version_ = input.readInt32();
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField |= 2;
                                this.versionFull = input.readInt32();
                                continue;
                            }
                            VersionKind newKind = null;
                            VersionLevel newLevel = null;
                            // Field 3 maps wire value 0 to WARNING, 1 to ERROR and 2 to HIDDEN.
                            // For example, value 2 sets level to HIDDEN and bit 4; value 7 leaves
                            // level at ERROR, leaves bit 4 clear and appends the varints 24 and 7
                            // to the unknown fields.
                            if (tag == 24) {
                                int value = input.readInt32();
                                if (value != 0) {
                                    if (value != 1) {
                                        if (value == 2) {
                                            newLevel = VersionLevel.HIDDEN;
                                        }
                                    } else {
                                        newLevel = error;
                                    }
                                } else {
                                    newLevel = VersionLevel.WARNING;
                                }
                                // unrecognized enum values are kept as unknown fields
                                if (newLevel == null) {
                                    unknownFieldsWriter.writeRawVarint32(tag);
                                    unknownFieldsWriter.writeRawVarint32(value);
                                    continue;
                                }
                                this.bitField |= 4;
                                this.level = newLevel;
                                continue;
                            }
                            if (tag == 32) {
                                this.bitField |= 8;
                                this.errorCode = input.readInt32();
                                continue;
                            }
                            if (tag == 40) {
                                this.bitField |= 16;
                                this.message = input.readInt32();
                                continue;
                            }
                            // Field 6 maps 0 to LANGUAGE_VERSION, 1 to COMPILER_VERSION and 2 to
                            // API_VERSION; other values go to the unknown fields the same way as
                            // for field 3.
                            if (tag == 48) {
                                int value = input.readInt32();
                                if (value != 0) {
                                    if (value != 1) {
                                        if (value == 2) {
                                            newKind = VersionKind.API_VERSION;
                                        }
                                    } else {
                                        newKind = VersionKind.COMPILER_VERSION;
                                    }
                                } else {
                                    newKind = languageVersion;
                                }
                                if (newKind == null) {
                                    unknownFieldsWriter.writeRawVarint32(tag);
                                    unknownFieldsWriter.writeRawVarint32(value);
                                    continue;
                                }
                                this.bitField |= 32;
                                this.versionKind = newKind;
                                continue;
                            }
                            // Any other tag is copied into the unknown fields; when skipField
                            // returns false, the loop ends as if the input were finished.
                            if (input.skipField(tag, unknownFieldsWriter)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (ProtoException e) {
                        // The partly filled message is attached to the exception so a caller can
                        // inspect what was read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // I/O errors are rewrapped as ProtoException with the same partial message
                        // attached.
                        ProtoException wrapped = new ProtoException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // On any failure the unknown bytes gathered so far are still flushed and
                        // stored before the exception is rethrown; a flush error is ignored so it
                        // cannot replace the original one.
                        unknownFieldsWriter.flush();
                    } catch (IOException flushError) {} finally {
                        this.unknownFields = unknownFieldsOutput.toBytes();
                    }
                    throw e;
                }
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                unknownFieldsWriter.flush();
            } catch (IOException flushError) {} finally {
                this.unknownFields = unknownFieldsOutput.toBytes();
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them on the constructor.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize() {
        int i;
        int mrk;
        i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bitField & 1) == 1) {
            i = CodedWriter.computeInt32Size(1, this.version_) + i;
        }
        if ((this.bitField & 2) == 2) {
            i += CodedWriter.computeInt32Size(2, this.versionFull);
        }
        if ((this.bitField & 4) == 4) {
            i += CodedWriter.computeEnumSize(3, this.level.number);
        }
        if ((this.bitField & 8) == 8) {
            i += CodedWriter.computeInt32Size(4, this.errorCode);
        }
        if ((this.bitField & 16) == 16) {
            i += CodedWriter.computeInt32Size(5, this.message);
        }
        if ((this.bitField & 32) == 32) {
            i += CodedWriter.computeEnumSize(6, this.versionKind.number);
        }
        mrk = i + this.unknownFields.size();
        this.memoizedSerializedSize = mrk;
        return mrk;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized;
        isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final LiteBuilder newBuilderForType() {
        return VersionRequirementBuilder.create();
    }

    @Override
    public final LiteBuilder toBuilder() {
        VersionRequirementBuilder builder;
        builder = VersionRequirementBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter out) {
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            out.writeInt32(1, this.version_);
        }
        if ((this.bitField & 2) == 2) {
            out.writeInt32(2, this.versionFull);
        }
        if ((this.bitField & 4) == 4) {
            out.writeEnum(3, this.level.number);
        }
        if ((this.bitField & 8) == 8) {
            out.writeInt32(4, this.errorCode);
        }
        if ((this.bitField & 16) == 16) {
            out.writeInt32(5, this.message);
        }
        if ((this.bitField & 32) == 32) {
            out.writeEnum(6, this.versionKind.number);
        }
        out.writeRawBytes(this.unknownFields);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
