package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Shared charset, empty-array, null-check and hashing helpers.
 */
public abstract class ByteStrings {

  public static final Charset UTF8;

  public static final byte[] EMPTY;

  // Charset lookups and the empty reader are set up once at class load.
  static {
    // The US-ASCII and ISO-8859-1 lookups are discarded; only UTF8 and EMPTY are kept as fields.
    Charset.forName("US-ASCII");
    UTF8 = Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");
    EMPTY = new byte[0];
    ByteBuffer.wrap(EMPTY);
    ByteArrayReader emptyInput = new ByteArrayReader(EMPTY, 0, 0, false);
    try {
      emptyInput.setLimit(0);
    } catch (InvalidDataException e) {
      // Rethrown unchecked, so a failure here aborts class initialization.
      throw new IllegalArgumentException(e);
    }
  }

  public static void checkNotNull(String message, Object value) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  public static int hashLong(long value) {
      // XOR-folds the high 32 bits into the low 32 bits; for example, 0x1_00000001 hashes to 0.
      return (int) (value ^ (value >>> 32));
  }

}
