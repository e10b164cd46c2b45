package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream wrapper whose {@code skip} keeps skipping until the requested number of bytes is
 * reached or the stream ends.
 */
public final class SkippingInputStream extends FilterInputStream {

  public SkippingInputStream(InputStream in) {
    super(in);
  }

  /**
   * Returns less than the requested count only at end of stream. A zero or negative request skips
   * nothing and returns 0.
   */
  @Override
  public final long skip(long bytes) throws IOException {
    long skippedBytes = 0;
    while (skippedBytes < bytes) {
      long newlySkippedBytes = in.skip(bytes - skippedBytes);
      if (newlySkippedBytes == 0) {
        // Reading one byte tells a stalled skip apart from the end of the stream.
        if (read() < 0) {
          break; // EOF
        }
        newlySkippedBytes = 1;
      }
      skippedBytes += newlySkippedBytes;
    }
    return skippedBytes;
  }
}
