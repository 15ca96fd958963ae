package unnamed;

/** Static entry points of the flow and operation runtime. */
public final class FlowImpl {

    private FlowImpl() {}
}
