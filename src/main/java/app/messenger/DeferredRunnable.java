/*
 * Performs one of four jobs picked by kind on a single target. These are failing a
 * MessengerConnection with code 2, reporting an error built by on1.d through the listener's d.C,
 * and setting C on an rx2. Any other kind schedules a deferred deep link fetch with a retry cap.
 */
package app.messenger;

import com.google.android.gms.internal.ads.mk1;
import com.google.android.gms.internal.ads.on1;
import com.google.android.gms.internal.ads.rx2;

import adsclient.AdErrorInfo;

import measurement.DeepLinkFetcher;
import measurement.MeasurementController;
import measurement.MeasurementHost;

// Shared runnable; the work done depends on kind.
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                ((MessengerConnection)target).fail(2, "Service disconnected");
                return;
            }
            case 1: {
                mk1 listener = (mk1)target;
                listener.getClass();
                AdErrorInfo error = on1.d(6, null, null);
                listener.d.C(error);
                return;
            }
            case 2: {
                ((rx2)target).C = true;
                return;
            }
            default: {
                MeasurementController controller = (MeasurementController)target;
                controller.checkOnWorkerThread();
                if(controller.preferences().deepLinkRetrieved.get()) {
                    controller.logger().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                // The counter is raised before the cap check, so the run that gives up is counted
                // too. Reads of 0 through 4 schedule a fetch, five in all, and a read of 5 marks
                // the link retrieved so later runs stop at the check above.
                long attempts = controller.preferences().deepLinkAttempts.get();
                controller.preferences().deepLinkAttempts.set(attempts + 1L);
                if(attempts >= 5L) {
                    controller.logger().warning.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    controller.preferences().deepLinkRetrieved.set(true);
                    return;
                }
                // The fetcher is built on first use and reused for later attempts.
                if(controller.deepLinkFetcher == null) {
                    controller.deepLinkFetcher = new DeepLinkFetcher(controller, ((MeasurementHost)controller.host));
                }
                controller.deepLinkFetcher.schedule(0L);
            }
        }
    }
}
