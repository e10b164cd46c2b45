/*
 * Builds one of two message kinds, chosen by the variant fixed at construction: 0 works with
 * FirstMessage and any other value works with SecondMessage. Two int fields each have a presence
 * bit in bitField. Merges copy only the fields whose bits are set in the source, and build copies
 * those bits into the new message. Parsing from a CodedInput merges whatever was read, including a
 * partial message carried by the thrown exception.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder
    implements MessageBuilderInterface {

  public final int variant;

  /**
   * Presence mask where 1 marks firstValue as set and 2 marks secondValue; for example, 3 means
   * both are set.
   */
  public int bitField;
  public int firstValue;
  public int secondValue;

  public MessageBuilder(int variant) {
    super();

    this.variant = variant;
  }

  /**
   * Copies by building a message from the current state and merging it into a fresh builder of the
   * same variant, so only fields with presence bits are treated as set in the copy.
   */
  @Override
  public Object clone() {
    switch (variant) {
      case 0:
        {
          MessageBuilder builder = new MessageBuilder(0);
          builder.mergeFirst(buildFirst());
          return builder;
        }

      default:
        {
          MessageBuilder builder = new MessageBuilder(1);
          builder.mergeSecond(buildSecond());
          return builder;
        }
    }
  }

  /**
   * Builds the variant's message and marks it immutable before returning it.
   */
  @Override
  public MessageResult build() {
    switch (variant) {
      case 0:
        {
          MessageResult result = buildFirst();
          result.markImmutable();
          return result;
        }

      default:
        {
          MessageResult result = buildSecond();
          result.markImmutable();
          return result;
        }
    }
  }

  /**
   * Both values are always copied, but only presence bits 1 and 2 carry over; for example, a
   * bitField of 6 yields a message bitField of 2.
   */
  public FirstMessage buildFirst() {
    FirstMessage result = new FirstMessage(this);
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 1) == 1) {
      to_bitField |= 1;
    }
    result.firstValue = this.firstValue;
    if ((from_bitField & 2) == 2) {
      to_bitField |= 2;
    }
    result.secondValue = this.secondValue;
    result.bitField = to_bitField;
    return result;
  }

  public SecondMessage buildSecond() {
    SecondMessage result = new SecondMessage(this);
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 1) == 1) {
      to_bitField |= 1;
    }
    result.firstValue = this.firstValue;
    if ((from_bitField & 2) == 2) {
      to_bitField |= 2;
    }
    result.secondValue = this.secondValue;
    result.bitField = to_bitField;
    return result;
  }

  /**
   * The cast assumes other matches this builder's variant; a message of the other kind throws
   * ClassCastException.
   */
  @Override
  public AbstractMessageBuilder mergeFrom(LiteMessage other) {
    switch (variant) {
      case 0:
        mergeFirst((FirstMessage) other);
        return this;

      default:
        mergeSecond((SecondMessage) other);
        return this;
    }
  }

  public void mergeFirst(FirstMessage other) {
    // The shared default instance is skipped, since merging it would add nothing.
    if (other == FirstMessage.defaultInstance) return;
    // Only fields that are set in other overwrite this builder's values and set their presence
    // bits; unset fields leave the existing values untouched.
    if ((other.bitField & 1) == 1) {
      int value = other.firstValue;
      bitField |= 1;
      firstValue = value;
    }
    if ((other.bitField & 2) == 2) {
      int value = other.secondValue;
      bitField |= 2;
      secondValue = value;
    }
    // Unknown fields from the source are combined with the builder's own rather than replacing
    // them.
    this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
  }

  public void mergeSecond(SecondMessage other) {
    if (other == SecondMessage.defaultInstance) return;
    if ((other.bitField & 1) == 1) {
      int value = other.firstValue;
      bitField |= 1;
      firstValue = value;
    }
    if ((other.bitField & 2) == 2) {
      int value = other.secondValue;
      bitField |= 2;
      secondValue = value;
    }
    this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
  }

  @Override
  public AbstractMessageBuilder mergeFrom(
      CodedInput input, ExtensionLookup extensionRegistry)
      throws InvalidMessageException {
    switch (variant) {
      case 0:
        FirstMessage firstParsedMessage = null;
        try {
          // Only forces a null check on the parser; the actual parsing happens in the message
          // constructor below.
          FirstMessage.PARSER.getClass();
          firstParsedMessage = new FirstMessage(input);
          return this;
        } catch (InvalidMessageException e) {
          // A parse error carries the partly read message, which is kept so the finally block
          // merges it before the error is rethrown.
          firstParsedMessage = (FirstMessage) e.unfinishedMessage;
          throw e;
        } finally {
          // Runs after both success and failure, merging the full or partial message; nothing is
          // merged if the error carried no partial message.
          if (firstParsedMessage != null) {
            mergeFirst(firstParsedMessage);
          }
        }

      default:
        SecondMessage secondParsedMessage = null;
        try {
          SecondMessage.PARSER.getClass();
          secondParsedMessage = new SecondMessage(input);
          return this;
        } catch (InvalidMessageException e) {
          secondParsedMessage = (SecondMessage) e.unfinishedMessage;
          throw e;
        } finally {
          if (secondParsedMessage != null) {
            mergeSecond(secondParsedMessage);
          }
        }
    }
  }
}
