/*
 * Keeps delayed tasks in an array-backed binary min-heap ordered by DelayedTask.compareTo, with
 * the earliest task at index 0. add and remove are synchronized on the heap. Every move goes
 * through put, which keeps each task's heapIndex equal to its slot, so remove finds a task without
 * searching.
 */
package unnamed;

import java.util.Arrays;

/**
 * Binary min-heap of DelayedTask by fireTime, head at tasks[0]. timeNanos is the queue's base
 * time, which scheduleOn keeps. Each task knows its slot through heapIndex.
 */
public final class DelayQueueHeap implements HeapNode {
    public DelayedTask[] tasks;
    public int size;
    public long timeNanos;

    public final synchronized void add(DelayedTask task) {
        task.setHeapNode(this);
        if (tasks == null) {
            // Storage starts at 4 slots and doubles when full: 4, 8, 16.
            tasks = new DelayedTask[4];
        } else if (size == tasks.length) {
            tasks = Arrays.copyOf(tasks, size * 2);
        }
        put(size, task);
        siftUp(size++);
    }

    public final synchronized void remove(DelayedTask task) {
        int i = task.heapIndex;
        // The last task fills the freed slot. It may belong higher or lower, so both sifts run and
        // at most one of them moves it.
        DelayedTask last = tasks[--size];
        tasks[size] = null;
        if (i < size) {
            put(i, last);
            siftUp(i);
            siftDown(last.heapIndex);
        }
        // The task is detached from the heap and marked with heapIndex -1.
        task.setHeapNode(null);
        task.heapIndex = -1;
    }

    private void put(int i, DelayedTask task) {
        tasks[i] = task;
        task.heapIndex = i;
    }

    private void siftUp(int i) {
        while (i > 0) {
            // The children of slot i are 2i+1 and 2i+2, so the parent of slot 5 is slot 2.
            int parent = (i - 1) / 2;
            // Stops at a parent that compares equal, so equal tasks are never swapped.
            if (tasks[parent].compareTo(tasks[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int least = i;
            for (int child = 2 * i + 1; child <= 2 * i + 2 && child < size; child++) {
                if (tasks[child].compareTo(tasks[least]) < 0) {
                    least = child;
                }
            }
            if (least == i) {
                return;
            }
            swap(i, least);
            i = least;
        }
    }

    private void swap(int i, int j) {
        DelayedTask t = tasks[i];
        put(i, tasks[j]);
        put(j, t);
    }
}
