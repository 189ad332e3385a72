/*
 * Receives process-wide lifecycle callbacks and posts an empty result for HomeActivity each time
 * the app starts or returns to the foreground.
 */
package com.norvirio.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorravo.feature.home.presentation.HomeActivity
import app.util.helpers.postTypedEvent
import app.dialogs.EmptyResult

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // A new EmptyResult is created on every foreground start and posted typed for
        // HomeActivity.
        val event = EmptyResult()
        postTypedEvent(HomeActivity::class, event)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
