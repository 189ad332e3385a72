/*
 * Builds, for a given Context, the IntentFactory intent that opens PDFViewActivity, and can be
 * used as a plain (Context) -> Intent.
 */
package app.pdf

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.pdfView.presentation.PDFViewActivity

class PdfViewIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = IntentFactory.createIntent(context, PDFViewActivity::class.java)
}
