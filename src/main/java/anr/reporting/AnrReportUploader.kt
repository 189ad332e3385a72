/*
 * Returns at once when m0_2.y() is true. Otherwise it lists report files in the directory from
 * h_2.b using the f_2 filter, parses each with c_2.a_2.c, and keeps those whose a() is true. It
 * sorts them with AnrReportComparator and sends at most the first five under "anr_reports" through
 * h_2.g. AnrReportCallback receives the whole sorted list, not only the reports sent.
 */
package anr.reporting

import es.m0_2
import gs.c_2
import gs.f_2
import gs.h_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import l30.m_2
import js.a_2

// class responsible for reading any ANR reports
// and uploading them to the server
internal object AnrReportUploader {
    val isSending = AtomicBoolean(false)

    fun sendReports() {
        if (a_2.b(AnrReportUploader::class.java)) {
            return
        }

        try {
            if (m0_2.y()) {
                return
            }
            // A null directory or listing becomes an empty array, and h_2.g is still called with
            // an empty batch.
            val reportFiles = h_2.b()?.listFiles(f_2()) ?: arrayOf()

            val validReports = reportFiles.map { c_2.a_2.c(it) }.filter { it.a() }
            val prioritizedReports = validReports.sortedWith(AnrReportComparator())
            val reportsToSend = JSONArray()

            for (i in m_2.C(0, min(prioritizedReports.size, 5))) {
                reportsToSend.put(prioritizedReports[i])
            }
            h_2.g("anr_reports", reportsToSend, AnrReportCallback(prioritizedReports))
        } catch (e: Throwable) {
            a_2.a(AnrReportUploader::class.java, e)
        }
    }
}
