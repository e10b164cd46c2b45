/*
 * Encodes a privacy event as two fields: the event's privacy context, and a product id origin that
 * is EVENT_OVERRIDE whatever the event holds.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyEventEncoder implements ConfigOrBuilder {

   public static final PrivacyEventEncoder INSTANCE = new PrivacyEventEncoder();

   public static final EncoderField privacyContextField = EncoderField.of("privacyContext");
   public static final EncoderField productIdOriginField = EncoderField.of("productIdOrigin");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      PrivacyEvent event = (PrivacyEvent) value;
      ObjectEncoderSink sink = (ObjectEncoderSink) context;
      // Reads the context through the implementation class, so a PrivacyEvent of another class
      // fails here with ClassCastException.
      PrivacyContext privacyContext = ((PrivacyEventImpl) event).privacyContext;
      sink.add(privacyContextField, privacyContext);
      sink.add(productIdOriginField, ProductIdOrigin.EVENT_OVERRIDE);
   }
}
