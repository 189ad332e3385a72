/*
 * Opens HomeActivity twice against a FakeServer and reads the activities each home starts. The
 * first run is for a signed-in user with no invoices, the second for the same user with one LATE
 * invoice. started drains the shadow's queue of started intents, so each call returns only what
 * was started since the previous call. The InfoDialog prompt is built from its intent and its
 * texts are checked. Tapping its action must finish the dialog and start exactly one
 * FeedbackBottomSheet across home and the dialog.
 */
package com.lorravo.feature.home.presentation

import android.app.Activity
import app.model.InvoiceModel
import app.model.InvoiceState
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.core.dialogs.info.InfoDialog
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet
import community.FakeServer
import community.open
import community.shown
import community.tap
import korlibs.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home of a signed-in user prompts for a payment issue: nothing wrong, no dialog; a late invoice's "Pay the invoice" opens one screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentIssueDialogTest {
    private val server = FakeServer(emptyMap()).install()

    /**
     * generateSequence stops at the first null, which means the queue is empty. Intents taken here
     * are removed, so a later call on the same activity does not see them again.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun aLateInvoiceIsPromptedAndItsActionOpensOneScreen() {
        server.signIn(signedInUser(7, "Lyon"))
        val calm = started(open(HomeActivity::class.java, null)).map { it.component?.className }
        // The list of started class names is passed as the assertion message, so a failure shows
        // what was opened.
        assertTrue(calm.toString(), InfoDialog::class.java.name !in calm)

        val late = InvoiceModel(13, DateTime(2026, 12, 10), 2450, InvoiceState.LATE, null, "http://localhost/pay", "http://localhost/13.pdf")
        server.signIn(signedInUser(7, "Lyon").copy(invoices = listOf(late)))
        val home = open(HomeActivity::class.java, null)
        // first throws if no InfoDialog was started, which fails the test before the texts are
        // read.
        val prompt = started(home).first { it.component?.className == InfoDialog::class.java.name }
        val dialog = Robolectric.buildActivity(InfoDialog::class.java, prompt).setup().get()
        val texts = shown(dialog).flatMap { node -> node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("You have a late invoice", "Pay the invoice", "Understood")))

        tap(dialog, "Pay the invoice")
        assertTrue(dialog.isFinishing)
        // Both queues are drained here, so any other activity started by the tap, from home or
        // from the dialog, makes the list differ.
        assertEquals(listOf(FeedbackBottomSheet::class.java.name), (started(home) + started(dialog)).map { it.component?.className })
        // Clears the signed-in user so the shared session does not carry into other tests.
        UserSession.userLazy.value = null
    }
}
