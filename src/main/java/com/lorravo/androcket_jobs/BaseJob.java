/*
 * A WorkManager Worker base that also acts as a JobHandler holding a list of coroutine Jobs. The
 * synchronous doWork hands the worker to DoWorkCoroutine and returns what its run produces.
 * Subclasses supply the suspending doWorkAsync, which yields a Boolean. When WorkManager stops the
 * worker, onStopped raises the cancelled flag and then cancels the held jobs through the
 * interface's default implementation.
 */
package com.lorravo.androcket_jobs;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorravo.androcket_framework.JobHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public abstract class BaseJob extends Worker implements JobHandler {

    private final List<Job> jobs = new ArrayList<>();
    /**
     * volatile, so a stop signalled on another thread is seen by the worker thread reading
     * isJobCancelled.
     */
    private volatile boolean cancelled;

    public BaseJob(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public List<Job> getJobs() {
        return jobs;
    }

    @Override
    public Result doWork() {
        // Blocks the worker thread until the suspending work has finished
        return new DoWorkCoroutine(this, null).run();
    }

    public boolean isJobCancelled() {
        return cancelled;
    }

    @Override
    public void onStopped() {
        // The flag is raised before the jobs are cancelled, so code reacting to the cancellation
        // already sees isJobCancelled as true.
        cancelled = true;
        this.cancelJob();
    }

    public void cancelJob() {
        JobHandler.DefaultImpls.cancelJob(this);
    }

    /**
     * This is the Java form of a Kotlin suspend function: the continuation parameter and Object
     * return let it either return its result or suspend.
     */
    public abstract Object doWorkAsync(Continuation<? super Boolean> continuation);

    public final Context getAppContext() {
        Context applicationContext = getApplicationContext();
        return applicationContext;
    }

}
