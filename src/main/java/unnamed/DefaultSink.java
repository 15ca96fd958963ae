/*
 * Copies the builder's context, processor chain and capabilities source at construction, so later
 * reassignments of the builder's fields do not reach the sink.
 */
package unnamed;

import android.content.Context;

/** The audio sink: holds the parts its builder gathered. */
public final class DefaultSink {
    public final Context context;
    public final ProcessorChain processorChain;
    public final AudioCapabilitiesSource capabilities;

    public DefaultSink(AudioSinkBuilder builder) {
        context = builder.context;
        processorChain = builder.processorChain;
        capabilities = builder.capabilities;
    }
}
