/*
 * Callers pass their own frame and must compare the answer with SUSPENDED by identity.
 */
package unnamed;

/**
 * A call that may suspend: it answers its value, or SuspendStep.SUSPENDED and later resumes frame
 * with the value.
 */
public interface SuspendTarget {
    Object invoke(Object arg, Resumable frame);
}
