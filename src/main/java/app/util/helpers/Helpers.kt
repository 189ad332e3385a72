package app.util.helpers

import app.drawing.asMaybe as flowAsMaybe
import app.drawing.logThrowable as logError
import app.drawing.toAnnotatedText as annotated
import kotlinx.coroutines.flow.Flow

/** The helpers of other packages under the names the files of this package import. */
typealias DateTime = time.DateTime

suspend fun <T : Any> Flow<T>.asMaybe() = flowAsMaybe()

fun Throwable.logThrowable() = logError()

fun String.toAnnotatedText() = annotated()
