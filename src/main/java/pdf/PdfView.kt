package pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

/** Shows the pages of a PDF file one under the other, each at the view's width. */
class PdfView(context: Context) : ScrollView(context) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    var file: File? = null

    init {
        addView(pages)
    }

    fun showFile(file: File) {
        this.file = file
        pages.removeAllViews()
        val width = if (width > 0) width else resources.displayMetrics.widthPixels
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val opened = try { PdfRenderer(descriptor) } catch (e: Throwable) { descriptor.close(); throw e }
        opened.use { renderer ->
            for (index in 0 until renderer.pageCount) renderer.openPage(index).use { page ->
                val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pages.addView(ImageView(context).apply { setImageBitmap(bitmap); adjustViewBounds = true })
            }
        }
    }
}
