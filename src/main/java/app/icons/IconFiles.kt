package app.icons

import app.core2.AppGlobals
import app.model.Chapter
import java.io.File

/** The cached map icon file of this chapter ("name-density", see saveBitmapToCache), null when none is cached. */
val Chapter.filenameWithExtension: String?
    get() = File(AppGlobals.application.cacheDir, "pictures").list()?.firstOrNull { it.substringBeforeLast("-") == iconName() }
