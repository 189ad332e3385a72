/*
 * Supplies a Task that completes with a LabeledCode.
 */
package app.setid;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task<LabeledCode> getTask();
}
