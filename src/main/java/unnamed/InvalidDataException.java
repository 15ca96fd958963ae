/*
 * An IOException subtype for malformed input that carries only a message.
 */
package unnamed;

import java.io.IOException;

/** Input that cannot be read as the format requires. */
public class InvalidDataException extends IOException {
    static final long serialVersionUID = 1L;

    public InvalidDataException(String message) {
        super(message);
    }
}
