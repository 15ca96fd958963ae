/*
 * Gathers an audio sink's context, processor chain and capabilities source; DefaultSink copies
 * these fields when it is built from the builder.
 */
package unnamed;

import android.content.Context;

/** The parts of an audio sink before it is built; built marks it used. */
public final class AudioSinkBuilder {
    public final Context context;
    public ProcessorChain processorChain;
    public AudioCapabilitiesSource capabilities;
    public boolean built;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
