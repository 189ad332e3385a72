/*
 * Looks through the processes the given ActivityManager lists in an error state for one that is
 * not responding and has this process's uid. For that process, it turns the main thread's stack
 * into a JSON array string. If that string differs from lastTrace and h_2.d accepts the main
 * thread, it builds a report through c_2.a_2.a and calls b() on it. lastTrace persists between
 * calls, so a stack equal to the last one reported is skipped.
 */
package anr.reporting

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import gs.c_2
import gs.h_2
import js.a_2
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object AnrDetector {
    val uid: Int = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastTrace: String = ""
    val anrDetectorTask = AnrDetectorTask()

    // records a report when this app's process is not responding
    // and the main thread's stack trace differs from the last one recorded
    fun reportAnr(manager: ActivityManager) {
        if (a_2.b(AnrDetector::class.java)) {
            return
        }

        try {
            // A null list means no process is in an error state, so nothing is reported.
            val processes = manager.processesInErrorState ?: return
            for (p in processes) {
                val anr = p.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                val sameUid = p.uid == uid

                if (anr && sameUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val trace = mainThread.stackTrace
                    val stacktrace = JSONArray()
                    for (element in trace) {
                        stacktrace.put(element.toString())
                    }
                    val stackStr = stacktrace.toString()
                    if (stackStr != lastTrace && h_2.d(mainThread)) {
                        lastTrace = stackStr
                        val anrReport = c_2.a_2.a(p.shortMsg, stackStr)
                        anrReport.b()
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.a(AnrDetector::class.java, e)
        }
    }
}
