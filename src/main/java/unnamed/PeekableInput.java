/*
 * Declares a byte reader with a read position and a separate peek position; the boolean forms take
 * a flag for allowing end of input.
 */
package unnamed;

public interface PeekableInput extends ByteReader {

  void resetPeekPosition();

  void advancePeekPosition(int length);

  boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

  long getPeekPosition();

  boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

  void readFully(byte[] target, int offset, int length);

  long getPosition();

  void peekFully(byte[] target, int offset, int length);

  void skipFully(int length);

  long getLength();
}
