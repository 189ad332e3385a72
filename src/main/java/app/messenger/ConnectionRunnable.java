/*
 * Performs one of four jobs picked by kind on a target and an arg. Kind 0 takes a newly bound
 * binder for a MessengerConnection. It wraps the binder in ServiceMessengers under the
 * connection's lock, moves the connection to state 2 and hands sending to SendRunnable kind 0 on
 * the client executor. Kind 1 passes an app to the measurement handler, kind 2 stores a config
 * lookup in an AtomicReference and wakes its waiter, and any other kind runs a task continuation
 * and settles the runner's result.
 */
package app.messenger;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

import measurement.AppInfo;
import measurement.ConfigFlags;
import measurement.MeasurementBinder;
import measurement.MeasurementController;
import measurement.MeasurementHandler;

import tasks.ContinuationRunner;

// Shared runnable; the work done depends on kind.
public final class ConnectionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ConnectionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessengerConnection connection = (MessengerConnection) this.target;
                IBinder binder = (IBinder) this.arg;
                // The connection lock makes the null check, the messenger set-up and the state
                // change one step as seen by SendRunnable, which reads state under the same lock.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                        return;
                    }
                    try {
                        connection.messengers = new ServiceMessengers(binder);
                    }
                    catch (RemoteException e) {
                        connection.fail(0, e.getMessage());
                        return;
                    }
                    // State 2 must be set before the sender is queued, because SendRunnable
                    // returns at once when state is not 2.
                    connection.state = 2;
                    connection.client.executor.execute(new SendRunnable(0, connection));
                    return;
                }
            }
            case 1: {
                MeasurementBinder binder = (MeasurementBinder) this.target;
                AppInfo app = (AppInfo) this.arg;
                MeasurementHandler handler = binder.handler;
                handler.checkReady();
                handler.processApp(app);
                return;
            }
            case 2: {
                AtomicReference reference = (AtomicReference) this.target;
                // The notify in finally wakes a thread waiting on the reference even when the
                // lookup throws; notify wakes only one waiter, and that waiter must hold this same
                // lock.
                synchronized (reference) {
                    try {
                        MeasurementController controller = (MeasurementController) this.arg;
                        reference.set(controller.config().getValue(controller.successTrackers().currentAppId(), ConfigFlags.LOOKUP));
                    }
                    finally {
                        reference.notify();
                    }
                }
                return;
            }
            default: {
                // Runs a continuation on a finished task and passes on its outcome.
                Task task = (Task) this.target;
                // When l() returns true, the runner's result is canceled and the continuation
                // never runs.
                boolean canceled = task.l();
                ContinuationRunner runner = (ContinuationRunner) this.arg;
                if (canceled) {
                    runner.result.cancel();
                    return;
                }
                Object value;
                try {
                    value = runner.continuation.then(task);
                }
                catch (RuntimeExecutionException e) {
                    // The exception is unwrapped so the result fails with its underlying
                    // Exception; a cause that is null or not an Exception leaves the wrapper
                    // itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        runner.result.fail((Exception) e.getCause());
                        return;
                    }
                    runner.result.fail(e);
                    return;
                }
                catch (Exception e) {
                    runner.result.fail(e);
                    return;
                }
                runner.result.complete(value);
                return;
            }
        }
    }

    /**
     * Takes the fields in reverse order (arg, then target, then kind), so calling the wrong
     * constructor silently swaps target and arg.
     */
    public ConnectionRunnable(Object arg, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
