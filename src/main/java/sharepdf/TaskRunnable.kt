/*
 * Dispatches on kind and casts subject and payload to the types that branch expects, so a
 * mismatched pair throws ClassCastException inside run.
 */
package sharepdf

import analytics.identity.ApplicationIdentity
import analytics.identity.ChargePool
import analytics.identity.EventQueue
import analytics.identity.EventStore
import crash.CrashGuard
import image.ImageFileSource
import io.didomi.sdk.P8
import io.didomi.sdk.models.InternalVendor
import java.io.File
import pdf.PdfRegionDecoderFactory
import pdf.PdfView

class TaskRunnable(val kind: Int, val subject: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Assigns the file first, then builds the image source from its path and installs the
            // region decoder, and only then calls setImage.
            0 -> {
                val pdf = subject as PdfView
                val destinationFile = payload as File
                pdf.file = destinationFile
                val source = ImageFileSource.fromPath(destinationFile.path)
                pdf.setRegionDecoderFactory(PdfRegionDecoderFactory(pdf))
                pdf.setImage(source)
            }
            1 -> {
                val accessTokenAppId = subject as ApplicationIdentity
                val appEvents = payload as ChargePool
                EventQueue.TAG
                // Skips the save when CrashGuard reports EventQueue as crashing. Any Throwable
                // thrown by save goes to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        EventStore.save(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
            else -> P8.l(subject as P8, payload as InternalVendor)
        }
    }
}
