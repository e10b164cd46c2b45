/*
 * Defines protobuf extension fields at class initialization and registers all twelve of them in a
 * catalog through registerAll. Each field binds an extendee, a field number, a wire type and a
 * Java value type, and most carry MessageType values. Field numbers must stay unique per extendee:
 * ExtendeeFour carries 150, 151, 152 and 153, ExtendeeZero uses 151, and ExtendeeOne, Two, Three
 * and Six to Nine use only 150.
 */
package unnamed;

public abstract class ProtoExtensions {
   /**
    * An int32 extension of ExtendeeZero numbered 151, with 0 passed as its default and Integer as
    * value type; its initializer runs before the static block below.
    */
   public static final ExtensionField intDescriptor = ExtensionFactory.createExtension(ExtendeeZero.DEFAULT_INSTANCE, 0, null, 151, FieldType.INT32, Integer.class);
   public static final ExtensionField firstMessageExtension;
   public static final ExtensionField fifthMessageExtension;
   public static final ExtensionField sixthMessageExtension;
   public static final ExtensionField seventhMessageExtension;
   public static final ExtensionField eighthMessageExtension;
   public static final ExtensionField ninthMessageExtension;
   public static final ExtensionField fourthMessageExtension;
   public static final ExtensionField thirdMessageExtension;
   public static final ExtensionField eleventhMessageExtension;
   public static final ExtensionField secondMessageExtension;
   public static final ExtensionField tenthMessageExtension;

   static {
      // The names' ordinals do not follow field numbers: fourth, fifth, sixth and seventh all
      // extend ExtendeeFour, with numbers 150, 152, 153 and 151.
      ExtendeeOne extendeeOne = ExtendeeOne.DEFAULT_INSTANCE;
      MessageType defaultMessage = MessageType.DEFAULT_INSTANCE;
      MessageFieldType messageType = FieldType.MESSAGE;
      firstMessageExtension = ExtensionFactory.createMessageExtension(extendeeOne, defaultMessage, 150, messageType, MessageType.class);
      secondMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeTwo.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
      thirdMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeThree.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
      ExtendeeFour extendeeFour = ExtendeeFour.DEFAULT_INSTANCE;
      fourthMessageExtension = ExtensionFactory.createMessageExtension(extendeeFour, defaultMessage, 150, messageType, MessageType.class);
      fifthMessageExtension = ExtensionFactory.createMessageExtension(extendeeFour, defaultMessage, 152, messageType, MessageType.class);
      sixthMessageExtension = ExtensionFactory.createMessageExtension(extendeeFour, defaultMessage, 153, messageType, MessageType.class);
      ExtendeeFive extendeeFive = ExtendeeFive.DEFAULT_INSTANCE;
      // Unlike the rest, this extension's value type is ExtendeeFive, built through the general
      // createExtension with the ExtendeeFive default instance in both value slots.
      seventhMessageExtension = ExtensionFactory.createExtension(extendeeFour, extendeeFive, extendeeFive, 151, messageType, ExtendeeFive.class);
      eighthMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeSix.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
      ninthMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeSeven.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
      tenthMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeEight.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
      eleventhMessageExtension = ExtensionFactory.createMessageExtension(ExtendeeNine.DEFAULT_INSTANCE, defaultMessage, 150, messageType, MessageType.class);
   }

   /**
    * Adds every field declared here; calling it triggers class initialization first, so the fields
    * are set before they are added. A new field has to be added here too or the catalog will not
    * know it.
    */
   public static void registerAll(ExtensionCatalog registry) {
      registry.add(intDescriptor);
      registry.add(firstMessageExtension);
      registry.add(secondMessageExtension);
      registry.add(thirdMessageExtension);
      registry.add(fourthMessageExtension);
      registry.add(fifthMessageExtension);
      registry.add(sixthMessageExtension);
      registry.add(seventhMessageExtension);
      registry.add(eighthMessageExtension);
      registry.add(ninthMessageExtension);
      registry.add(tenthMessageExtension);
      registry.add(eleventhMessageExtension);
   }
}
