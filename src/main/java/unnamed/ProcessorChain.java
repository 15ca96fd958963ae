/*
 * Keeps the processor array as given, not copied, so later writes to it show through.
 */
package unnamed;

/** The audio processors a sink runs, in order. */
public final class ProcessorChain {
    public final SoundProcessor[] processors;

    public ProcessorChain(SoundProcessor[] processors) {
        this.processors = processors;
    }
}
