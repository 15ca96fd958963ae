package unnamed;

/** A request for a downloadable font, handed to createFromFontInfo. */
public final class FontRequest {
}
