/*
 * Gathers helpers used around route screens. Throwables go to toFailure, which unwraps them with
 * ApiErrors.unwrap and picks a Failure by the unwrapped type. remapRouteError swaps planner
 * ApiError codes for an IconTitleContentUserError that keeps the original. Two floats are packed
 * into one Long by packFloatPair and ordered by compareFloatPair, which reads the same layout
 * back. updateRouteViewModels replaces the shared StateHolder.state value.
 */
package app.route4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.lorravo.core.utils.extensions.exceptions.CodeException
import com.lorravo.core.utils.extensions.exceptions.ExpectedException
import com.lorravo.core.utils.extensions.exceptions.ExpectedFailure
import com.lorravo.core.utils.extensions.exceptions.FailureException
import com.lorravo.core.utils.extensions.exceptions.JSONFailure
import com.lorravo.core.utils.extensions.exceptions.NetworkConnectivityFailure
import com.lorravo.core.utils.extensions.exceptions.NetworkServerFailure
import com.lorravo.core.utils.extensions.exceptions.NoInternetException
import com.lorravo.core.utils.extensions.exceptions.NoInternetFailure
import com.lorravo.core.utils.extensions.exceptions.NotFoundException
import com.lorravo.core.utils.extensions.exceptions.NotFoundFailure
import com.lorravo.core.utils.extensions.exceptions.ResolvableFailure
import com.lorravo.core.utils.extensions.exceptions.ServerException
import com.lorravo.core.utils.extensions.exceptions.UnexpectedFailure
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONException
import retrofit2.HttpException
import app.failure.Failure
import app.model.Chapter
import app.result.ApiError
import app.result.ApiException2
import app.result.ErrorResources as ErrorCatalog
import app.result.IconTitleContentUserError
import app.result.ImageFormat
import app.result.AlertType
import app.result.ServerError
import app.result.toLocalizedString
import app.core2.AppGlobals
import app.state.StateHolder
import app.pool.edit.StepRuleItem
import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.route3.RouteViewModels
import app.compose.image.ComposeImageResourceColored
import app.ui.components3.ChipItemModel

object RouteHelpers {

    /**
     * Values with a non-zero low half sort first; otherwise they are ordered by the float in the high half.
     */
    fun Long.compareFloatPair(other: Long): Int {
        // The low half holds the second float's raw bits, so it is zero only for +0.0f. Example:
        // packFloatPair(5f, 0f) against packFloatPair(1f, 2f) returns 1, since only the second has
        // a set low half.
        val isThisOneFloat = (this and INT_MASK).toInt() != 0
        val isOtherOneFloat = (other and INT_MASK).toInt() != 0
        return if (isThisOneFloat != isOtherOneFloat) {
            if (isThisOneFloat) -1 else 1
        } else {
            // shr moves the high half into the low 32 bits and toInt keeps just those, giving back
            // the first float's bits.
            val thisValue = Float.fromBits((this shr Int.SIZE_BITS).toInt())
            val otherValue = Float.fromBits((other shr Int.SIZE_BITS).toInt())
            // Gives -1, 0 or 1; a NaN difference converts to 0, so NaN ties with anything.
            sign(thisValue - otherValue).toInt()
        }
    }

    fun packFloatPair(a: Float, b: Float): Long {
        val aBits = a.toRawBits().toLong()
        // The mask clears the high bits that toLong sign-extends when the second float's bits are
        // negative as an Int, as for any negative float; otherwise they would overwrite the first
        // float.
        val bBits = b.toRawBits().toLong() and INT_MASK
        // Parsed as (aBits shl 32) or bBits. Example: packFloatPair(1f, 2f) gives
        // 0x3F80000040000000.
        return aBits shl Int.SIZE_BITS or bBits
    }

    /**
     * Walks back to the first index after a '\n', or 0; startIndex is returned if it already
     * starts a line and must not exceed the length. Example: for "ab\ncd", startIndex 4 gives 3.
     */
    fun indexOfLineStart(startIndex: Int, calcModuleContent: String): Int {
        var signupViewModel = startIndex
        while (true) {
            if (signupViewModel > 0) {
                if (calcModuleContent[signupViewModel - 1] == '\n') return signupViewModel
                signupViewModel--
            } else return 0
        }
    }

    /**
     * Returns the first '\n' at or after startIndex, or the length if none; startIndex must not be
     * negative. Example: for "ab\ncd", 0 gives 2 and 3 gives 5.
     */
    fun indexOfLineEnd(startIndex: Int, calcModuleContent: String): Int {
        val l = calcModuleContent.length
        for (i in startIndex until l) if (calcModuleContent[i] == '\n') return i
        return calcModuleContent.length
    }

    /** The value of the query parameter [name] of [url], or null. */
    fun getQueryParam(url: String, name: String): String? = getQueryParameter(url, name)

    @Composable
    fun composeNodeLayout(modifier: Modifier) {
        // With no content, EmptyLayoutMeasurePolicy sizes the node to fixed constraints or to
        // zero.
        Layout(measurePolicy = EmptyLayoutMeasurePolicy, modifier = modifier)
    }

}

private val INT_MASK = 0xFFFFFFFFL

/**
 * Maps route planner error codes to user errors with an icon and a localized message.
 */
fun Throwable.remapRouteError(): Throwable {

    // Starts as the receiver, so anything unmatched below is returned unchanged.
    var exception: Throwable = this

    if (this is ApiError) {
        // Codes match only as exact strings, so "01" falls through. Each match wraps the original
        // error with an alert icon and a null title.
        when (code) {
            "1" -> exception = IconTitleContentUserError(exception, AlertType.RouteOff, null, ErrorCatalog.plannerNoRouteFoundVehicle.toLocalizedString())
            "2" -> exception = IconTitleContentUserError(exception, AlertType.Clock, null, ErrorCatalog.plannerTimeout.toLocalizedString())
            "3" -> exception = IconTitleContentUserError(exception, AlertType.AlertCircle, null, ErrorCatalog.plannerGeneric.toLocalizedString())
            "4" -> exception = IconTitleContentUserError(exception, AlertType.Route, null, ErrorCatalog.plannerArrival.toLocalizedString())
            "5" -> exception = IconTitleContentUserError(exception, AlertType.AlertCircle, null, ErrorCatalog.plannerRetry.toLocalizedString())
            "6" -> exception = IconTitleContentUserError(exception, AlertType.Route, null, ErrorCatalog.plannerPoolState.toLocalizedString())
            "7" -> exception = IconTitleContentUserError(exception, AlertType.StationOff, null, ErrorCatalog.plannerStationUnavailable.toLocalizedString())
            "8" -> exception = IconTitleContentUserError(exception, AlertType.Car, null, ErrorCatalog.plannerPoolNotCompatible.toLocalizedString())
            "9" -> exception = IconTitleContentUserError(exception, AlertType.RouteOff, null, ErrorCatalog.plannerPoolConstraints.toLocalizedString())
            "10" -> exception = IconTitleContentUserError(exception, AlertType.RouteOff, null, ErrorCatalog.plannerLowEnergy.toLocalizedString())
            "11" -> exception = IconTitleContentUserError(exception, AlertType.RouteOff, null, ErrorCatalog.plannerArrivalEnergyTooHigh.toLocalizedString())
            "103" -> exception = IconTitleContentUserError(exception, AlertType.Car, null, ErrorCatalog.invalidPassword.toLocalizedString())
            "200" -> exception = IconTitleContentUserError(exception, AlertType.PhoneMissedCall, null, ErrorCatalog.plannerUnreachable.toLocalizedString())
            else -> { }
        }
    }

    return exception
}

/**
 * Branch order matters: ResolvableApiException extends ApiException, and UnknownHostException and
 * SocketTimeoutException extend IOException, so each is tested before its parent.
 */
fun Throwable.toFailure(): Failure {

    // Types are tested on the unwrapped error, but messages and the IOException cause are read
    // from the receiver itself.
    val cause = app.result.ApiErrors.unwrap(this)
    return when (cause) {
        is FailureException -> cause.failure
        is ExpectedException -> ExpectedFailure()
        is NoInternetException -> NoInternetFailure()
        is NotFoundException -> NotFoundFailure()
        is CodeException -> UnexpectedFailure("DEVELOPER ERROR [CodeException=${this.message}]")
        is UnknownHostException -> NoInternetFailure()
        is SocketTimeoutException -> NoInternetFailure()
        is ResolvableApiException -> ResolvableFailure(null)
        is ApiException -> {
            // Only the NETWORK_ERROR status counts as missing connectivity; other statuses become
            // unexpected failures.
            if (cause.status.statusCode == CommonStatusCodes.NETWORK_ERROR) {
                NoInternetFailure()
            } else {
                UnexpectedFailure(this.message)
            }
        }
        is ServerException -> cause.toServerFailure()
        is IOException -> {
            val internalCause = this.cause
            // Looks one level into the receiver's cause: a wrapped ServerException keeps its
            // server failure, and a wrapped UnknownHostException counts as no internet.
            if (internalCause is ServerException) {
                internalCause.toServerFailure()
            } else if (internalCause is UnknownHostException) {
                NoInternetFailure()
            } else {
                NetworkConnectivityFailure(this.message)
            }
        }
        is SSLException -> NetworkConnectivityFailure(this.message)
        is HttpException -> {
            val m = this.message
            val responseBody = cause.response()
            val code = responseBody?.code()
            val message = responseBody?.errorBody()?.string()
            NetworkConnectivityFailure(m)
        }
        is ClassCastException -> {
            // Judged only by the class name appearing in the message.
            if (this.message?.contains("org.json") == true) {
                JSONFailure(this.message)
            } else {
                UnexpectedFailure(this.message)
            }
        }
        is JSONException -> JSONFailure(this.message)
        is IconTitleContentUserError -> UnexpectedFailure("${cause.title}\n${cause.content}")
        is ApiException2 -> UnexpectedFailure("${cause.title}\n${cause.message}")
        is ServerError -> UnexpectedFailure(cause.message)
        else -> {
            when (val cleaned = app.result.ApiErrors.unwrap(this)) {
                is ServerException -> cleaned.toServerFailure()
                is ApiError -> UnexpectedFailure(this.message)
                else -> UnexpectedFailure(this.message)
            }
        }
    }
}

fun ServerException.toServerFailure() = NetworkServerFailure(this.message)

class TrueResultContinuation : SuccessContinuation<Void, Boolean> {
    // A success continuation runs only after the prior task succeeds, so a finished Task<Void>
    // becomes a completed Task holding true.
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)
}

/** The lifecycle's own coroutine scope (androidx keeps one per lifecycle, cancelled when it is destroyed). */
val Lifecycle.lifecycleScope: LifecycleCoroutineScope
    get() = coroutineScope

/**
 * Returns the value of the first query parameter of [url] called [name], or null.
 */
fun getQueryParameter(url: String, name: String): String? {
    // URI.create throws IllegalArgumentException on a malformed url, and getQuery returns the
    // decoded query, so an encoded "&" inside a value also splits it.
    val query = URI.create(url).query ?: return null
    return query.split("&")
        .map { parameter ->
            val parts = parameter.split("=")
            // A parameter without '=' gives a null value, and "a=b=c" keeps "b"; the first
            // duplicate wins. Example: for "?x=1&y", "x" gives "1" and "y" gives null.
            Pair(parts.getOrNull(0), parts.getOrNull(1))
        }
        .firstOrNull { it.first == name }
        ?.second
}

/**
 * Selected when isMapped is true; the rule's icon, tinted by color, is the only leading icon.
 */
fun StepRuleItem.toMapMarker(isMapped: Boolean, color: @Composable () -> Color) =
    ChipItemModel(
        text = this.text,
        leadingIcons = listOf(ComposeImageResourceColored(this.icon.drawable, color)),
        isSelected = isMapped,
    )

fun updateRouteViewModels(vms: RouteViewModels) {
    // The casts throw ClassCastException unless every view model has those concrete types; each is
    // copied with isClickable true.
    StateHolder.state.value = RouteViewModels(
        (vms.mainRouteViewModel as MainRouteViewModel).copy(
            isClickable = true,
        ),
        vms.alternativeRouteViewModels.map {
            (it as AlternativeRouteViewModel).copy(
                isClickable = true,
            )
        },
    )
}
