/*
 * Two actions for a work request, each carrying an int code, 0 or 1, in value.
 */
package unnamed;

public enum WorkRequestAction {
  RUN_AS_NON_EXPEDITED_WORK_REQUEST(0),
  DROP_WORK_REQUEST(1),
  ;

  public final int value;

  WorkRequestAction(int i) {
    value = i;
  }
}
