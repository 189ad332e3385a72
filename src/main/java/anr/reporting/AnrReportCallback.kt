/*
 * Handles the upload response for a batch of reports. When the response's c is null and its d JSON
 * has success set to true, it passes the a field of each report in validReports to h_2.a.
 */
package anr.reporting

import gs.c_2
import gs.h_2
import js.a_2
import org.json.JSONException
import pr.a0_2
import pr.v_2

internal class AnrReportCallback(val validReports: List<c_2>) : v_2.b_2 {
    override fun a(response: a0_2) {
        if (a_2.b(AnrReportUploader::class.java)) {
            return
        }
        try {
            try {
                // getBoolean throws JSONException when success is missing or not a boolean, and
                // that exception is swallowed, so no report is passed on.
                if (response.c == null && response.d?.getBoolean("success") == true) {
                    for (r in validReports) {
                        h_2.a(r.a)
                    }
                }
            } catch (_ignored: JSONException) {
            }
        } catch (e: Throwable) {
            a_2.a(AnrReportUploader::class.java, e)
        }
    }
}
