/*
 * Shows a PDF chosen by the route's documentId and pdfUrl, which are also passed to PdfViewModel
 * when it is created. Once the screen supplies a PdfView, the file is downloaded into the app's
 * external Downloads folder. The session token, when there is one, is sent as a header. On success
 * the view model receives the file URI and success states, and the view then shows the file. On
 * failure the view model gets an error status and message. sharePDF reads the URI stored on
 * success, so sharing does nothing until a download has finished.
 */
package com.lorravo.feature.pdfView.presentation

import android.os.Environment
import androidx.compose.runtime.Composable
import navigation.routeArgs
import com.norvirio.android.R
import destination.PdfViewDestination
import download.downloadFile
import app.drawing.getFileUri
import app.drawing.sharePdf
import okhttp3.Headers
import app.compose.image.ComposeImageResourceColored
import java.io.File
import state.LoadingStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pdf.PdfView as PdfDocumentView
import sharepdf.ThemeTextLambda as ErrorIconTint
import sharepdf.PdfScreen
import sharepdf.PdfShareListener
import sharepdf.PdfViewModel
import app.di18.appModule as pdfViewModules
import app.dialogs.BaseActivity
import app.session.UserSession
import app.ui.ComposeStatusSuccess
import app.ui.SimpleStatusMessage
import text.Strings
import app.core2.TransitionAnim

class PDFViewActivity : BaseActivity(), PdfShareListener {

    private val args: PdfViewDestination.Args by routeArgs(this, PdfViewDestination)

    /**
     * Parameters go in the order documentId then pdfUrl; args is resolved when the view model is
     * first accessed.
     */
    private val pdfViewModel: PdfViewModel by viewModel {
        parametersOf(args.documentId, args.pdfUrl)
    }

    private val pdfContent: @Composable () -> Unit by lazyOf(
        @Composable { PdfScreen(presenter(), this@PDFViewActivity) }
    )

    override fun composeContent(): @Composable () -> Unit = pdfContent

    override fun presenter(): PdfViewModel {
        return pdfViewModel
    }

    override fun initViews() {
        pdfViewModules.value
    }

    override fun sharePDF() {
        // errorState is filled with the downloaded file's URI in setPdfView's success callback,
        // which is why it is shared here.
        val uri = pdfViewModel.errorState.value
        if (uri != null) {
            sharePdf(uri)
        }
    }

    override fun onBack() = onBackRequested()

    /**
     * Submission needs no action on this screen.
     */
    override fun onSubmitted() = Unit

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    override fun setPdfView(pdfView: PdfDocumentView) {
        // For documentId "42" the file is "pdf-42" in the app-specific Downloads directory, so the
        // same document always maps to the same path.
        val outputFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pdf-" + args.documentId)

        val token = UserSession.accessToken
        // The token is used as the whole Authorization value with no scheme prefix; without a
        // token, no headers are sent.
        val headers = if (token != null) Headers.headersOf("Authorization", token) else null

        downloadFile(
            url = args.pdfUrl,
            filename = outputFile,
            headers = headers,
            onFailed = {
                pdfViewModel.apply {
                    // The error status is set together with a generic unknown-error message shown
                    // with an alert icon.
                    loadingStatus.value = LoadingStatus.Error
                    documentState.value = SimpleStatusMessage(
                        text = Strings.get(ctx, R.string.generic_error_unknown),
                        style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, ErrorIconTint)
                    )
                }

            },
            onResponded = {
                pdfViewModel.apply {
                    // The URI is stored before the states switch to success, so a share triggered
                    // by the success UI finds it set.
                    errorState.value = getFileUri(this@PDFViewActivity, outputFile.absolutePath)
                    documentState.value = ComposeStatusSuccess
                    loadingStatus.value = LoadingStatus.Success
                }

                this@PDFViewActivity.runOnUiThread {
                    // runOnUiThread runs this at once on the main thread, or otherwise posts it
                    // there, because the view must be touched on the UI thread.
                    pdfView.showFile(outputFile)
                }
            }
        )
    }

    companion object {
    }
}
