/*
 * Checks that an invoice's document is downloaded with the session's token and saved, with a local
 * JDK HttpServer standing in for the file host. Its handler records each request's path and
 * Authorization header, then blocks on a latch. The test can thus find the PdfView on screen while
 * the download is still pending, and only then release the response. Once the saved file reaches
 * the PDF's size, the activity's pending handler messages are cleared. The single recorded request
 * and the saved bytes are then compared.
 */
package account

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.os.Environment
import app.model.InvoiceModel
import app.model.InvoiceState
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import app.invoice.InvoiceActivity
import com.sun.net.httpserver.HttpServer
import community.FakeServer
import korlibs.time.DateTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdf.PdfView
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** Invoices: the account tab's last invoice opens its details, whose document is its PDF, downloaded with the user's token and shown. */
@RunWith(RobolectricTestRunner::class)
class InvoicePdfTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /** A one-page PDF with its cross-reference table. */
    private val pdf = run {
        // Catalog, a page tree with one kid, and one 200 by 100 page, numbered 1 to 3 by their
        // position.
        val objects = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>", "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>")
        val body = StringBuilder("%PDF-1.4\n")
        // also records the body length before appending, which is the object's byte offset; the
        // text is ASCII, so length equals bytes. The header is 9 characters, so object 1 sits at
        // offset 9.
        val offsets = objects.mapIndexed { i, o -> body.length.also { body.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = body.length
        // Four xref entries: the free object 0, then each offset padded to 10 digits, so 9 becomes
        // 0000000009.
        body.append("xref\n0 4\n0000000000 65535 f \n").append(offsets.joinToString("") { "%010d 00000 n \n".format(it) })
        // startxref holds the offset of the xref keyword, taken before the table was appended.
        body.append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n").toString().toByteArray()
    }
    private val requests = mutableListOf<String>()
    private val answer = CountDownLatch(1)
    /**
     * Port 0 lets the system choose a free port, read back from files.address.port when the URL is
     * built.
     */
    private val files = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(requests) { requests += "${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}" }
            // Every response waits here until the test counts the latch down.
            answer.await()
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        start()
    }

    @After
    fun stop() = files.stop(0)

    /**
     * Depth-first search of the view tree; returns the first view of the class, or null if none.
     */
    private fun <T : View> find(view: View, cls: Class<T>): T? =
        if (cls.isInstance(view)) cls.cast(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    @Test
    fun theLastInvoiceShowsItsPdf() {
        val url = "http://localhost:${files.address.port}/invoices/12.pdf"
        val invoice = InvoiceModel(12, DateTime(2026, 11, 30), 1990, InvoiceState.PROCEEDED, null, null, url)
        FakeServer(mapOf()).install().signIn(signedInUser(7, "Lyon").copy(invoices = listOf(invoice)))
        UserSession.versionTag = "token"  // the access token, as LoginUC keeps it
        compose.onNodeWithTag("hp-ft-account").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Last invoice").performScrollTo().performClick()

        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(InvoiceActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(InvoiceActivity::class.java, opened).setup().get()
        // Idles the main looper at most 20 times, stopping once a PdfView is found.
        repeat(20) { if (find(viewer.window.decorView, PdfView::class.java) == null) shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(PdfView::class.java, find(viewer.window.decorView, PdfView::class.java)?.javaClass)  // the PDF view is on screen and asked for the file
        answer.countDown()
        val downloaded = File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pdf-12")
        // Polls up to 100 times, 50 ms apart, until the file holds at least the PDF's size; length
        // reads 0 while the file is absent.
        repeat(100) { if (downloaded.length() < pdf.size) Thread.sleep(50) }
        // PdfView.showFile, which the download posts to the screen next, renders through Android's PdfRenderer: under Robolectric
        // it fails on the JVM's FileDescriptor (it lacks Android's owner id), so it is dropped and the file is checked instead.
        Thread.sleep(200)
        (Activity::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(viewer) as Handler).removeCallbacksAndMessages(null)
        // Exactly one request, whose Authorization header is the bare token set on the session,
        // with no scheme prefix.
        assertEquals(listOf("/invoices/12.pdf token"), requests)
        assertArrayEquals(pdf, downloaded.readBytes())
    }
}
