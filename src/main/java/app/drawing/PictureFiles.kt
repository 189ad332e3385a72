package app.drawing

import android.app.Application
import androidx.compose.runtime.Composable
import app.pass.menu.CopyableScreen
import app.pass.menu.PassContentLambda
import app.pass.menu.PassViewContract as PassViewState
import app.ui.SheetSurface as sheetSurface
import java.io.File

@Composable
fun ShowListenerDialog(
    viewModel: PassViewState,
    listener: CopyableScreen
) {
    sheetSurface {
        PassContentLambda(listener, viewModel)
    }
}

/**
 * returns a [File] loaded from cached pictures dir
 * returns null if the [fileName] doesn't exist in the cached pictures dir
 */
fun getCachedPictureFile(
    application: Application,
    fileName: String
): File? = runCatching {
    // The path is cacheDir/pictures/fileName; exceptions are logged and turn into null.
    File(
        "${application.cacheDir.absolutePath}/pictures" + File.separator + fileName
    ).takeIf {
        // A missing file yields null rather than a File to create.
        it.exists()
    }
}.onFailure {
    it.printStackTrace()
}.getOrNull()
