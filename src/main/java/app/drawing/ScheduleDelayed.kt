package app.drawing

import android.os.Handler
import time.Duration

/** Runs the action on the main thread once this duration has passed; see [scheduledTask]. */
fun Duration.scheduleDelayed(action: () -> Unit): Pair<Handler, Runnable> = scheduledTask(millis, action)
