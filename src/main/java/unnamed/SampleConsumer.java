/*
 * A callback receiving each sample untyped, so implementations cast it to the type they expect.
 */
package unnamed;

/** Takes samples one at a time. */
public interface SampleConsumer {
    void accept(Object sample);
}
