package com.lorravo.androcket_jobs;

import android.content.Context;

import androidx.work.Worker;

import com.lorravo.androcket_framework.JobHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.sa;

/**
 * Worker base that runs a suspending doWorkAsync and keeps its coroutine jobs in a list, so they
 * can be cancelled together.
 */
public abstract class BaseJob extends Worker implements JobHandler {

    private final List<sa> jobs = new ArrayList<>();
    private boolean cancelled;

    @Override
    public List<sa> getJobs() {
        return jobs;
    }

    @Override
    public Result doWork() {
        // Blocks the worker thread until the suspending work has finished
        return (Result) g_2.a(null, new DoWorkCoroutine(this, null), 1, null);
    }

    public boolean isJobCancelled() {
        return cancelled;
    }

    @Override
    public void onStopped(boolean cancelled) {
        // The framework's cancel flag is ignored: any stop cancels the running coroutine jobs.
        this.cancelJob();
    }

    public void cancelJob() {
        JobHandler.DefaultImpls.cancelJob(this);
    }

    public abstract Object doWorkAsync(Continuation<? super Boolean> continuation);

    public final Context getAppContext() {
        Context applicationContext = getApplicationContext();
        return applicationContext;
    }

}
