package com.lorravo.feature.pdfView.presentation

import android.os.Environment
import androidx.compose.runtime.Composable
import navigation.routeArgs
import com.norvirio.android.R
import destination.PdfViewDestination
import download.downloadFile
import helpers.getFileUri
import helpers.shareFile
import http.HttpHeaders
import app.compose.image.ComposeImageResourceColored
import java.io.File
import loading.LoadingStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pdfrender.PdfDocumentView
import pdfview.ErrorIconTint
import sharepdf.PdfScreen
import sharepdf.PdfShareListener
import sharepdf.PdfViewModel
import pdfviewdi.pdfViewModules
import app.dialogs.BaseActivity
import app.session.UserSession
import app.ui.ComposeStatusSuccess
import app.ui.SimpleStatusMessage
import text.Strings
import app.core2.TransitionAnim

class PDFViewActivity : BaseActivity(), PdfShareListener {

    private val args: PdfViewDestination.Args by routeArgs(this, PdfViewDestination)

    /**
     * The view model gets the document id and PDF URL as construction parameters.
     */
    private val pdfViewModel: PdfViewModel by viewModel {
        parametersOf(args.documentId, args.pdfUrl)
    }

    /**
     * The screen composable is created once and reused on every composeContent read.
     */
    private val pdfContent: @Composable () -> Unit by lazyOf(
        @Composable { PdfScreen(getPresenter(), this@PDFViewActivity) }
    )

    override val composeContent: @Composable () -> Unit
        get() = pdfContent

    override fun getPresenter(): PdfViewModel {
        return pdfViewModel
    }

    override fun injectDependencies() {
        pdfViewModules.value
    }

    /**
     * Sharing does nothing until a download has succeeded and stored the file URI in errorState.
     */
    override fun sharePDF() {
        val uri = pdfViewModel.errorState.value
        if (uri != null) {
            shareFile(this, uri)
        }
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.Presets.right()

    override fun setPdfView(pdfView: PdfDocumentView) {
        // The file name comes from the document id, so reopening the same document writes to the
        // same file in the app's Downloads directory.
        val outputFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pdf-" + args.documentId)

        val token = UserSession.accessToken
        // With no access token, the request is sent with no headers.
        val headers = if (token != null) HttpHeaders.of("Authorization", token) else null

        downloadFile(
            url = args.pdfUrl,
            filename = outputFile,
            headers = headers,
            onFailed = {
                pdfViewModel.apply {
                    loadingStatus.value = LoadingStatus.Loading
                    documentState.value = SimpleStatusMessage(
                        text = Strings.get(ctx, R.string.generic_error_unknown),
                        style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, ErrorIconTint)
                    )
                }

            },
            onResponded = {
                pdfViewModel.apply {
                    // The URI is stored before the success states are set, so sharing works as
                    // soon as success is shown.
                    errorState.value = getFileUri(this@PDFViewActivity, outputFile.absolutePath)
                    documentState.value = ComposeStatusSuccess
                    loadingStatus.value = LoadingStatus.Success
                }

                this@PDFViewActivity.runOnUiThread {
                    pdfView.showFile(outputFile)
                }
            }
        )
    }

    companion object {
    }
}
