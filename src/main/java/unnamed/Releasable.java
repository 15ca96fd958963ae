/*
 * Combines Component and ValueTransformer and adds a release method.
 */
package unnamed;

public interface Releasable extends Component, ValueTransformer {
  void release();
}
