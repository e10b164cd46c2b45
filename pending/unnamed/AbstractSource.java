/*
 * Reads from a connection's source and, on an I/O error, records the failure and closes the
 * connection, which moves state 5 to 6. getTimeout hands out one wrapper whose delegate is cut off
 * at close, so holders of it stop affecting the old timeout.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSource implements ByteSource {
   public boolean closed;
   public final ConnectionState connection;
   public final DelegatingTimeout timeout;

   public AbstractSource(ConnectionState connection) {
      this.connection = connection;
      this.timeout = new DelegatingTimeout(connection.source.getTimeout());
   }

   @Override
   public long read(SegmentBuffer sink, long byteCount) {
      ConnectionState connection = this.connection;
      try {
         return connection.source.read(sink, byteCount);
      } catch (Throwable e) {
         // only I/O failures end the connection; every throwable is rethrown unchanged
         if (e instanceof IOException) {
            connection.carrier.noteFailure();
            // In any state other than 5 or 6 this call throws IllegalStateException, which then
            // propagates instead of the I/O exception.
            this.closeConnection();
         }
         throw rethrow(e);
      }
   }

   public final void closeConnection() {
      ConnectionState connection = this.connection;
      int state = connection.state;
      if (state == 6) {
         return;
      } else if (state == 5) {
         DelegatingTimeout timeout = this.timeout;
         IoTimeout delegate = timeout.delegate;
         // NONE goes in before the old delegate is cleared, so the wrapper no longer forwards to
         // it.
         timeout.delegate = IoTimeout.NONE;
         delegate.clearDeadline();
         delegate.clearTimeout();
         connection.state = 6;
      } else {
         StringBuilder message = new StringBuilder("state: ");
         message.append(connection.state);
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public final IoTimeout getTimeout() {
      return this.timeout;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
