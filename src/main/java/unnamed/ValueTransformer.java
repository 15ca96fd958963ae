/*
 * A Transformer variant with a single method that maps one object to another.
 */
package unnamed;

public interface ValueTransformer extends Transformer {
    Object transform(Object obj);
}
