/*
 * Performs one of ten jobs picked by kind. Kind 0 is the request timeout that SendRunnable
 * schedules: under the connection lock it fails the request only if it is still active. Kind 1
 * finishes a sign-in by checking the response and resolve statuses, turning the returned binder
 * into an AccountAccessor and handing it with the coordinator's scopes to the ApiConnection;
 * disconnect is called in each of its three outcomes. Kind 4 runs recordEvent, which builds an sq1
 * from an event and hands it to the monitor's store while w() is below a flag limit. The remaining
 * kinds report an error, pass a task to a remote service with a local fallback, store or clear a
 * measurement record, track the current app id, set measurement enabled, send measurementEnabled
 * to a service, and (kind 5) call app.feedback.mapping.
 */
package app.messenger;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.dm_2;
import com.google.android.gms.internal.ads.eh2;
import com.google.android.gms.internal.ads.fy_2;
import com.google.android.gms.internal.ads.mq1;
import com.google.android.gms.internal.ads.oh0;
import com.google.android.gms.internal.ads.oq2;
import com.google.android.gms.internal.ads.ph0;
import com.google.android.gms.internal.ads.qq1;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.sl_2;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.sv1;
import com.google.android.gms.internal.ads.tl_2;
import com.google.android.gms.internal.ads.to2;
import com.google.android.gms.internal.ads.v50_2;
import com.google.android.gms.internal.ads.vq1;
import com.google.android.gms.internal.ads.vz_2;
import com.google.android.gms.internal.ads.wn2;
import com.google.android.gms.internal.ads.wq1;
import com.google.android.gms.internal.ads.xq2;
import com.google.android.gms.internal.ads.xs2;
import com.google.android.gms.internal.ads.ye0;

import java.util.AbstractCollection;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.AdsRuntime;

import adsclient.ClientSettings;

import adsutil.AdUtils;

import api.ApiConnection;
import api.SignInCallbacks;
import api.SignInCoordinator;

import common.ConnectionStatus;
import common.PackageInfoHelper;

import commoninternal.AccountAccessor;
import commoninternal.AccountAccessorProxy;
import commoninternal.Checks;
import commoninternal.ResolveAccountResponse;

import dynamic.ObjectHolder;

import measurement.AppInfo;
import measurement.MeasurementBinder;
import measurement.MeasurementComponent;
import measurement.MeasurementController;
import measurement.MeasurementHandler;
import measurement.MeasurementService;
import measurement.PendingRecord;
import measurement.ServiceClient;
import measurement.SuccessTrackersHandler;

import signin.SignInResponse;

import signinclient.SignInClientBuilder;

// Shared runnable; the work done depends on kind.
public final class TimeoutRunnable implements Runnable {
    /**
     * Kind 4 calls recordEvent, and values above 8 reach the measurementEnabled send.
     */
    public final int kind;
    public final Object target;
    /**
     * Both fields are cast per case, and for some kinds target holds the input while arg holds the
     * object acting on it, as in kind 8 and the default case.
     */
    public final Object arg;

    public TimeoutRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // Sets up the monitor once and records the given event while under the configured limit.
    private void recordEvent() {
        // A null event still runs the one-time set-up but records nothing.
        qq1 monitor = (qq1) this.target;
        mq1 event = (mq1) this.arg;
        monitor.getClass();
        // qq1.k is a static lock, so set-up on different monitors is serialized, and the h check
        // under it lets set-up run at most once per monitor.
        Object setupLock = qq1.k;
        synchronized (setupLock) {
            if (!monitor.h) {
                // h is set before a() is tested, so if a() returns false on the first call the
                // set-up is skipped for good, even when a() later returns true.
                monitor.h = true;
                if (qq1.a()) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        AdUtils utils = AdsRuntime.INSTANCE.utils;
                        monitor.d = AdUtils.appIdFromManifest(monitor.a);
                    } catch (RemoteException e) {
                        // The RemoteException is reported under this label and set-up carries on,
                        // with d left unchanged.
                        AdsRuntime.INSTANCE.errorReporter.report("CuiMonitor.gettingAppIdFromManifest", e);
                    }
                    PackageInfoHelper helper = PackageInfoHelper.INSTANCE;
                    Context context = monitor.a;
                    helper.getClass();
                    monitor.e = PackageInfoHelper.versionCode(context);
                    tl_2 intervalFlag = dm_2.G7;
                    ClientSettings settings = ClientSettings.INSTANCE;
                    // The interval comes from flag G7 and is used in milliseconds. When Z9 is
                    // true, scheduleWithFixedDelay waits the interval after each monitor run ends;
                    // otherwise scheduleAtFixedRate starts runs on a fixed cadence. Example: with
                    // 60000, the first run comes after 60 s; in fixed-delay mode the next comes 60
                    // s after that run finishes.
                    int interval = (Integer) settings.flags.get(intervalFlag);
                    sl_2 fixedDelayFlag = dm_2.Z9;
                    if ((Boolean) settings.flags.get(fixedDelayFlag)) {
                        ScheduledThreadPoolExecutor executor = v50_2.d;
                        long period = interval;
                        executor.scheduleWithFixedDelay(monitor, period, period, TimeUnit.MILLISECONDS);
                    } else {
                        ScheduledThreadPoolExecutor executor = v50_2.d;
                        long period = interval;
                        executor.scheduleAtFixedRate(monitor, period, period, TimeUnit.MILLISECONDS);
                    }
                }
            }
        }
        // Recording is checked apart from set-up: a() must return true at this moment and event
        // must be non-null, and the work runs under the separate static lock qq1.j.
        if (qq1.a() && event != null) {
            Object eventLock = qq1.j;
            synchronized (eventLock) {
                int count = ((wq1) monitor.c.b).w();
                tl_2 limitFlag = dm_2.H7;
                ClientSettings settings = ClientSettings.INSTANCE;
                // Events are kept only while w() of the store is below the H7 limit. Example: with
                // a limit of 50, an event arriving when w() is 50 is dropped without any log.
                if (count < ((Integer) settings.flags.get(limitFlag)).intValue()) {
                    // The new sq1 combines event fields with the monitor's b.a and d, the OS
                    // release and SDK level, and the version code saved in e during set-up.
                    eh2 builder = sq1.w();
                    int l = event.l;
                    builder.e();
                    sq1.Q((sq1) builder.b, l);
                    boolean flag = event.b;
                    builder.e();
                    sq1.A((sq1) builder.b, flag);
                    long timestamp = event.a;
                    builder.e();
                    sq1.B((sq1) builder.b, timestamp);
                    builder.e();
                    sq1.R((sq1) builder.b);
                    String sdkId = monitor.b.a;
                    builder.e();
                    sq1.D((sq1) builder.b, sdkId);
                    String appId = monitor.d;
                    builder.e();
                    sq1.E((sq1) builder.b, appId);
                    String release = Build.VERSION.RELEASE;
                    builder.e();
                    sq1.F((sq1) builder.b, release);
                    int sdkInt = Build.VERSION.SDK_INT;
                    builder.e();
                    sq1.G((sq1) builder.b, sdkInt);
                    int n = event.n;
                    builder.e();
                    sq1.S((sq1) builder.b, n);
                    int c = event.c;
                    builder.e();
                    sq1.I((sq1) builder.b, c);
                    long versionCode = monitor.e;
                    builder.e();
                    sq1.J((sq1) builder.b, versionCode);
                    int m = event.m;
                    builder.e();
                    sq1.T((sq1) builder.b, m);
                    String d = event.d;
                    builder.e();
                    sq1.K((sq1) builder.b, d);
                    String e = event.e;
                    builder.e();
                    sq1.L((sq1) builder.b, e);
                    String f = event.f;
                    builder.e();
                    sq1.M((sq1) builder.b, f);
                    // The event's f is looked up in monitor.f; the string falls back to empty when
                    // there is no entry or the entry's b is null.
                    rx0 entry = monitor.f.a(event.f);
                    String entryText;
                    fy_2 entryValue;
                    if (entry != null && (entryValue = entry.b) != null) {
                        entryText = entryValue.toString();
                    } else {
                        entryText = "";
                    }
                    builder.e();
                    sq1.N((sq1) builder.b, entryText);
                    String g = event.g;
                    builder.e();
                    sq1.O((sq1) builder.b, g);
                    String j = event.j;
                    builder.e();
                    sq1.z((sq1) builder.b, j);
                    String h = event.h;
                    builder.e();
                    sq1.P((sq1) builder.b, h);
                    String i = event.i;
                    builder.e();
                    sq1.y((sq1) builder.b, i);
                    long k = event.k;
                    builder.e();
                    sq1.C((sq1) builder.b, k);
                    sl_2 extrasFlag = dm_2.L7;
                    // The monitor's g collection is attached only when flag L7 is true.
                    if ((Boolean) settings.flags.get(extrasFlag)) {
                        AbstractCollection extras = monitor.g;
                        builder.e();
                        sq1.H((sq1) builder.b, extras);
                    }
                    // The finished sq1 is wrapped in a vq1 and passed with the store's b to wq1.A,
                    // still under qq1.j.
                    eh2 store = monitor.c;
                    eh2 wrapper = vq1.w();
                    wrapper.e();
                    vq1.y((vq1) wrapper.b, (sq1) builder.c());
                    store.e();
                    wq1.A((wq1) store.b, (vq1) wrapper.c());
                }
            }
        }
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                MessengerConnection connection = (MessengerConnection)this.target;
                // Only the id is taken from arg; the request is fetched again from activeRequests,
                // so one already answered or removed is left alone.
                int id = ((Request)this.arg).id;
                // The same connection lock that SendRunnable holds while registering the request
                // covers this lookup and removal, so they happen as one step.
                synchronized(connection) {
                    Request request = (Request)connection.activeRequests.get(id);
                    if(request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + id);
                        connection.activeRequests.remove(id);
                        request.fail(new zzt("Timed out waiting for response", null));
                        // unbindIfIdle is called after the removal, as SendRunnable does when its
                        // queue empties.
                        connection.unbindIfIdle();
                    }
                    return;
                }
            }
            case 1: {
                SignInCoordinator coordinator = (SignInCoordinator)this.arg;
                SignInResponse response = (SignInResponse)this.target;
                SignInClientBuilder clientBuilder = SignInCoordinator.CLIENT_BUILDER;
                ConnectionStatus status = response.status;
                // A status code of 0 takes the success path; any other code is passed straight to
                // onFailure and the sign-in client is disconnected.
                if(status.code == 0) {
                    ResolveAccountResponse resolveResponse = response.resolveResponse;
                    Checks.checkNotNull(resolveResponse);
                    ConnectionStatus resolveStatus = resolveResponse.status;
                    // Success paired with a failed account resolution is logged through Log.wtf
                    // with a new Exception for the stack trace, then reported as that resolve
                    // status.
                    if(resolveStatus.code != 0) {
                        String s = String.valueOf(resolveStatus);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + s, exception);
                        ((ApiConnection)coordinator.callbacks).onFailure(resolveStatus);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    SignInCallbacks callbacks = coordinator.callbacks;
                    IBinder binder = resolveResponse.accountAccessor;
                    AccountAccessor accessor = null;
                    if(binder != null) {
                        int marker = AccountAccessor.Stub.marker;
                        // queryLocalInterface yields the object directly for an in-process binder;
                        // otherwise an AccountAccessorProxy is built over the binder with the same
                        // descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? ((AccountAccessor)localInterface) : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                    }
                    ApiConnection apiConnection = (ApiConnection)callbacks;
                    apiConnection.getClass();
                    Set<Scope> scopes;
                    // Both accessor and scopes must be present. They are then stored on the
                    // ApiConnection, and requestService runs now only when it is already
                    // connected.
                    if(accessor != null && (scopes = coordinator.scopes) != null) {
                        apiConnection.accessor = accessor;
                        apiConnection.scopes = scopes;
                        if(apiConnection.connected) {
                            apiConnection.client.requestService(accessor, scopes);
                        }
                    }
                    else {
                        // A missing accessor or missing scopes is logged and reported as a
                        // ConnectionStatus built with 4.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        apiConnection.onFailure(new ConnectionStatus(4));
                    }
                    coordinator.signInClient.disconnect();
                }
                else {
                    ((ApiConnection)coordinator.callbacks).onFailure(status);
                    coordinator.signInClient.disconnect();
                }
                return;
            }
            case 2: {
                ye0 reporter = (ye0)this.target;
                // h is replaced by a fresh vz_2.c result for the reporter's a on every run, and
                // that result's a receives the label and the error.
                Throwable error = (Throwable)this.arg;
                (reporter.h = vz_2.c(reporter.a)).a("AttributionReporting", error);
                return;
            }
            case 3: {
                ph0 service = (ph0)this.target;
                Runnable task = (Runnable)this.arg;
                service.getClass();
                try {
                    if(false) {
                        throw (RemoteException) null;
                    }
                    // The task goes to the service's j wrapped in an ObjectHolder; when I4 returns
                    // false or throws RemoteException, the runnable held in the task's a runs here
                    // instead.
                    if(!service.j.I4(new ObjectHolder<>(task))) {
                        // getAndSet(null) takes the runnable and clears it in one step, so it runs
                        // at most once however many callers reach this fallback.
                        Runnable pending = (Runnable)((oh0)task).a.getAndSet(null);
                        if(pending != null) {
                            pending.run();
                        }
                    }
                }
                catch(RemoteException unused_ex) {
                    Runnable pending = (Runnable)((oh0)task).a.getAndSet(null);
                    if(pending != null) {
                        pending.run();
                    }
                }
                return;
            }
            case 4: {
                recordEvent();
                return;
            }
            case 5: {
                xs2 listener = (xs2)this.target;
                wn2 format = (wn2)this.arg;
                listener.getClass();
                synchronized(format) {
                }
                int apiLevel = sv1.a;
                xq2 xq = ((to2)listener.b).a.p;
                app.feedback.mapping.B(app.feedback.mapping.C(xq.d.e), 1013, new oq2(1));
                return;
            }
            case 6: {
                MeasurementBinder binder = (MeasurementBinder)this.arg;
                // checkReady runs before either branch, as in ConnectionRunnable kind 1.
                binder.handler.checkReady();
                PendingRecord record = (PendingRecord)this.target;
                // A null payload value clears the record for its app and any other value stores
                // it; both branches do nothing when appInfoFor returns null.
                if(record.payload.value() == null) {
                    MeasurementHandler handler = binder.handler;
                    handler.getClass();
                    String appId = record.appId;
                    Checks.checkNotNull(appId);
                    AppInfo app = handler.appInfoFor(appId);
                    if(app != null) {
                        handler.clearRecord(record, app);
                    }
                }
                else {
                    MeasurementHandler handler = binder.handler;
                    handler.getClass();
                    String appId = record.appId;
                    Checks.checkNotNull(appId);
                    AppInfo app = handler.appInfoFor(appId);
                    if(app != null) {
                        handler.storeRecord(record, app);
                    }
                }
                return;
            }
            case 7: {
                MeasurementComponent component = (MeasurementController)this.target;
                String appId = (String)this.arg;
                SuccessTrackersHandler trackers = component.successTrackers();
                String previous = trackers.appId;
                // Trackers reset only when an earlier id exists and differs. Null then "a" sets
                // without a reset, "a" then "a" keeps them, and "a" then "b" or "a" then null
                // resets.
                boolean changed = previous != null && !previous.equals(appId);
                trackers.appId = appId;
                if(changed) {
                    component.successTrackers().reset();
                }
                return;
            }
            // target holds the Boolean and arg the controller, the reverse of most other kinds.
            case 8: {
                ((MeasurementController)this.arg).setMeasurementEnabled(((Boolean)this.target), true);
                return;
            }
            default: {
                AppInfo app = (AppInfo)this.target;
                ServiceClient client = (ServiceClient)this.arg;
                MeasurementService service = client.service;
                // Without a bound service, the failure is only logged and nothing is retried here.
                if(service == null) {
                    client.logger().error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    if(false) {
                        throw (RemoteException) null;
                    }
                    Checks.checkNotNull(app);
                    service.sendMeasurementEnabled(app);
                    // afterServiceCall runs only after a send that did not throw; a
                    // RemoteException is logged with the exception and skips it.
                    client.afterServiceCall();
                    return;
                }
                catch(RemoteException e) {
                    client.logger().error.logWithArg(e, "Failed to send measurementEnabled to the service");
                }
            }
        }
    }

    /**
     * Parameters come as arg, target, kind, the reverse of the first constructor.
     */
    public TimeoutRunnable(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }
}
