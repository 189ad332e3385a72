/*
 * Performs one of five jobs picked by kind. Kind 0 drains a MessengerConnection's pending queue.
 * Under the connection lock it moves each request into activeRequests and schedules a 30-second
 * TimeoutRunnable, then builds and sends the Message without the lock, looping until state leaves
 * 2 or the queue is empty. The other kinds time a texture view frame grab, hand an hr1 to r61.g,
 * pass TRUE to a jk0's e unless it is done, and check the result of a flag persist.
 */
package app.messenger;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;

import com.google.android.gms.internal.ads.hr1;
import com.google.android.gms.internal.ads.j10_2;
import com.google.android.gms.internal.ads.jk0;
import com.google.android.gms.internal.ads.l50_2;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.um_2;

import java.util.concurrent.TimeUnit;

import ads.AdsRuntime;

import adsutil.AdLog;

import checks.ResultChecks;

import state.ValueHolder;

// Shared runnable; the work done depends on kind.
public final class SendRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SendRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                // Sends queued requests while the connection stays bound.
                while(true) {
                    MessengerConnection connection = (MessengerConnection)this.target;
                    Request request;
                    synchronized(connection) {
                        // State is checked again on every pass, so sending stops as soon as the
                        // connection leaves state 2; requests still queued stay in
                        // pendingRequests.
                        if(connection.state != 2) {
                            return;
                        }
                        if(connection.pendingRequests.isEmpty()) {
                            connection.unbindIfIdle();
                            return;
                        }
                        request = (Request)connection.pendingRequests.poll();
                        // The request is registered by id before its message goes out, so a reply
                        // or the timeout can find it.
                        connection.activeRequests.put(request.id, request);
                        // TimeoutRunnable kind 0 looks the id up again, so a request already
                        // removed from activeRequests is not failed a second time.
                        connection.client.executor.schedule(new TimeoutRunnable(0, connection, request), 30L, TimeUnit.SECONDS);
                    }
                    // Level 3 is Log.DEBUG; the check avoids building the string when debug
                    // logging is off for this tag.
                    if(Log.isLoggable("MessengerIpcClient", 3)) {
                        Log.d("MessengerIpcClient", "Sending " + request);
                    }
                    ClientContext client = connection.client;
                    Messenger replyTo = connection.messenger;
                    int what = request.what;
                    Context context = client.context;
                    Message message = Message.obtain();
                    message.what = what;
                    message.arg1 = request.id;
                    message.replyTo = replyTo;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", request.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", request.data);
                    message.setData(bundle);
                    // Sending happens outside the lock. The plain messenger is preferred and the
                    // wrapper's messenger is the fallback; when both are null, the
                    // IllegalStateException is not caught and ends run.
                    try {
                        ServiceMessengers messengers = connection.messengers;
                        Messenger messenger = messengers.messenger;
                        if(messenger != null) {
                            messenger.send(message);
                            continue;
                        }
                        MessengerWrapper wrapper = messengers.wrapper;
                        if(wrapper == null) {
                            throw new IllegalStateException("Both messengers are null");
                        }
                        Messenger wrapped = wrapper.messenger;
                        wrapped.send(message);
                    }
                    catch(RemoteException e) {
                        // After a RemoteException the loop goes back to the state check at the
                        // top.
                        connection.fail(2, e.getMessage());
                    }
                }
            }
            case 1: {
                p60 spinner = (p60)((l60)this.target);
                if(spinner.h && spinner.q.getParent() != null) {
                    spinner.b.removeView(spinner.q);
                }
                TextureView textureView = spinner.g;
                // A grab is tried only while both g and p are non-null; setting p to null on jank
                // skips every later grab.
                if(textureView != null && spinner.p != null) {
                    AdsRuntime runtime = AdsRuntime.INSTANCE;
                    runtime.clock.getClass();
                    // The clock's getClass calls only null-check it; timing uses
                    // SystemClock.elapsedRealtime, which wall-clock changes do not affect.
                    long start = SystemClock.elapsedRealtime();
                    if(textureView.getBitmap(spinner.p) != null) {
                        spinner.r = true;
                    }
                    runtime.clock.getClass();
                    long elapsed = SystemClock.elapsedRealtime() - start;
                    if(AdLog.isVerbose()) {
                        AdLog.verbose("Spinner frame grab took " + elapsed + "ms");
                    }
                    // Example: with f at 16 and a grab taking 20 ms, k becomes false, p becomes
                    // null, and the tracker, when present, gets spinner_jank with "20".
                    if(elapsed > spinner.f) {
                        l50_2.g("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinner.k = false;
                        spinner.p = null;
                        um_2 tracker = spinner.d;
                        if(tracker != null) {
                            tracker.b("spinner_jank", Long.toString(elapsed));
                        }
                    }
                }
                return;
            }
            case 2: {
                r61 threadHelper = AdsRuntime.INSTANCE.threadHelper;
                hr1 request = (hr1)this.target;
                threadHelper.getClass();
                r61.g(new HttpRequestBuilder2(5, request));
                return;
            }
            case 3: {
                jk0 pending = (jk0)this.target;
                // Holding pending's lock across the isDone check and the f call keeps two
                // concurrent runs from both passing the check, as long as e only becomes done
                // under this same lock.
                synchronized(pending) {
                    if(!pending.e.isDone()) {
                        pending.e.f(Boolean.TRUE);
                    }
                    return;
                }
            }
            default: {
                // The value held by the ValueHolder is cast to j10_2, and the result of its k()
                // goes to ResultChecks.check under the persistFlags label.
                ResultChecks.check(((j10_2)((ValueHolder)this.target).value).k(), "persistFlags");
            }
        }
    }
}
