/*
 * Keeps at most one pending accent in combining between calls; zero means no accent is pending.
 */
package unnamed;

import android.view.KeyCharacterMap;

/**
 * Joins a dead key's accent with the next character: a combining code point is kept (or joined
 * with one already kept), and the next plain character is returned combined with it, when they
 * combine.
 */
public final class CharacterComposer {
    public int combining;

    public Character compose(int codePoint) {
        char result = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            // The mask drops the accent flag and leaves the accent's code point; a second dead key
            // is merged with the first through getDeadChar.
            int plain = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combining = combining != 0 ? KeyCharacterMap.getDeadChar(combining, plain) : plain;
        } else if (combining != 0) {
            int combined = KeyCharacterMap.getDeadChar(combining, codePoint);
            // getDeadChar answers 0 when the pair has no composed form; the character is then
            // returned unchanged and the accent is dropped.
            if (combined > 0) {
                result = (char) combined;
            }
            combining = 0;
        }
        return result;
    }
}
