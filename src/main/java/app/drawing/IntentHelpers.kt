package app.drawing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.dialogs.BaseActivity
import java.io.File
import korlibs.time.TimeSpan
import kotlinx.coroutines.delay

/**
 * Runs one of two actions depending on the Android version,
 * while being generic enough to help keeping code tight
 *
 * @param higherVersionCallback callback action invoked if android version is equal to or higher than [requiredVersion]
 * @param lowerVersionCallback callback action invoked if android version is lower than [requiredVersion]
 */
fun runBySdkVersion(
    requiredVersion: Int,
    higherVersionCallback: () -> Unit,
    lowerVersionCallback: () -> Unit
) {
    if (android.os.Build.VERSION.SDK_INT >= requiredVersion) {
        higherVersionCallback.invoke()
    } else {
        lowerVersionCallback.invoke()
    }
}


/**
 * This method is used to open a location in map application
 */
fun Context.openLocationInMaps(
    name: String,
    latitude: Double,
    longitude: Double
) {
    try {
        // The name is appended as the query label, so the map app shows it next to the pin at the
        // same coordinates.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude" + "?q=$latitude,$longitude(${Uri.encode(name, " ")})")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            // A non-Activity context has no task to start into, so starting an activity from it
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (this@openLocationInMaps !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        // With no app able to handle geo: URIs, the request is dropped after logging rather than
        // crashing.
        e.printStackTrace()
    }
}

/**
 * Posts on the main looper, so the action always runs on the UI thread; delay is in milliseconds
 * and its fraction is truncated.
 */
fun scheduledTask(delay: Double, action: () -> Unit): Pair<Handler, Runnable> {
    val handler = Handler(Looper.getMainLooper())
    return Runnable {
        action.invoke()
    }.let {
        handler.postDelayed(
            it,
            delay.toLong()
        )
        // Keep the returned pair; cancelScheduledTask needs the same Handler and Runnable instance
        // to remove the pending post.
        handler to it
    }
}

/** Runs [action] on the main thread once this interval has passed. */
fun app.time.Interval.scheduleDelayed(action: () -> Unit) = scheduledTask(millis, action)

fun cancelScheduledTask(handleWithRunnable: Pair<Handler, Runnable>) =
    handleWithRunnable.first.removeCallbacks(
        handleWithRunnable.second
    )

fun Activity.sharePdf(uri: Uri) {
    val intent: Intent = Intent().apply {
        action = Intent.ACTION_SEND

        // Both the androidx and the support-library keys are written so receivers reading either
        // one see the caller.
        putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", this@sharePdf.packageName)
        putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", this@sharePdf.packageName)
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        // Record the calling activity when one is found along the context chain
        var context: Context = this@sharePdf
        var callingActivity: Activity? = null
        // Unwraps ContextWrapper layers until an Activity is found; the loop stops at the first
        // non-wrapper context, leaving callingActivity null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                callingActivity = context
                break
            }
            context = context.baseContext
        }
        callingActivity?.let {
            val componentName: ComponentName = it.componentName
            putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
    }

    // The number of URIs decides whether a SEND or a SEND_MULTIPLE intent is issued.
    val uris = ArrayList<Uri>().apply {
        add(uri)
    }
    intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")

    // The list holds exactly one URI here, so only the single-stream SEND branch is taken.
    if (uris.size > 1) {
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        ShareStreams.putInClipData(intent, uris)
    } else {
        intent.action = Intent.ACTION_SEND
        if (uris.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, uris[0])
            ShareStreams.putInClipData(intent, uris)
        } else {
            intent.removeExtra(Intent.EXTRA_STREAM)
            ShareStreams.clearClipData(intent)
        }
    }

    // A null title lets the system chooser use its default heading.
    startActivity(Intent.createChooser(intent, null))
}


/**
 * Allows us to load a [Uri] for sharing given a [String] as the path of the file
 */
fun getFileUri(activity: BaseActivity, filePath: String): Uri? = runCatching {
    // The authority must match the one declared for the FileProvider in the manifest; any failure
    // yields null instead of throwing.
    val authority: String = "${activity.packageName}.fileProvider"
    FileProvider.getUriForFile(activity, authority, File(filePath))
}.getOrNull()

/** The same helpers, called as IntentHelpers.x(context, ...). */
object IntentHelpers {
    fun openLocationInMaps(context: Context, name: String, latitude: Double, longitude: Double) =
        context.openLocationInMaps(name, latitude, longitude)

    fun cancelScheduled(job: Pair<Handler, Runnable>) = cancelScheduledTask(job)

    /** Waits [duration] in the calling coroutine, then runs [action] in it. */
    suspend fun scheduleDelayed(duration: TimeSpan, action: suspend () -> Unit) {
        delay(duration.milliseconds.toLong())
        action()
    }
}
