package app.util.helpers

import app.drawing.asMaybe as flowAsMaybe
import app.drawing.logThrowable as logError
import app.drawing.toAnnotatedText as annotated
import app.drawing.subscribe as taskSubscribe
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow

/** The helpers of other packages under the names the files of this package import. */
typealias DateTime = time.DateTime

suspend fun <T : Any> Flow<T>.asMaybe() = flowAsMaybe()

/** The first value of a flow of results, a failed result becoming the error side. */
@JvmName("asMaybeResult")
suspend fun <T : Any> Flow<Result<T>>.asMaybe() = map { it.getOrThrow() }.flowAsMaybe()

fun <T> Task<T>.subscribe(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) = taskSubscribe(onError, onSuccess)

fun Throwable.logThrowable() = logError()

fun String.toAnnotatedText() = annotated()

fun formatPowerWattHr(amount: app.model.AmountModel, withUnit: Boolean) = price.PowerFormatter.formatPrice(amount, withUnit)
