/*
 * Holds one Runnable, fixed at construction, in a public final field.
 */
package unnamed;

public final class TaskWrapper {
	public final Runnable task;

    public TaskWrapper(Runnable r) {
    	task = r;
    }
}
