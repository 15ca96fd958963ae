package unnamed;

/** The empty session callback, set before the service's own. */
public final class CallbackHandler2 extends ControlCallbacks {
}
