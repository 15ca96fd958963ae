/*
 * A callback that receives EventData through onEvent, extending EventSource.
 */
package unnamed;

public interface EventListener extends EventSource {
    void onEvent(EventData event);
}
