package unnamed;

/** What a session plays; the session's timeline stands in for it until it is known. */
public interface SessionToken {
}
