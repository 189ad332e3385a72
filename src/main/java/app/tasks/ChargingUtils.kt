/*
 * Gathers standalone helpers that keep no state of their own. They map API country entities and
 * passes to app models, build colour palettes, pack and clamp ranges, and shift a Compose pointer
 * event for a nested handler. The word-shingle helpers share the modulus 1073807359: buildShingle
 * joins a window of words, rollingHash scores the same window, offerTopCandidate keeps a bounded
 * PriorityQueue of candidates, and modPow raises a value to a power under that modulus.
 */
package app.tasks

import android.content.Context
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import ads.AdSizeSpec
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.OwnerCountryEntity
import com.google.android.gms.internal.ads.km1
import com.google.android.gms.internal.ads.l50_2
import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.ug_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import layout.ColorPalette
import app.model.AbandonedCartOrderModel
import app.model.CountryModel
import app.model.CurrentPassModel
import app.model.DeactivationReason
import app.model.LocationModel
import app.model.OrderPassModel
import model.OrderProcessingModel
import app.model.PaidOrderModel
import app.model.Pass
import app.model.PassState
import app.model.PaymentFailedOrderModel
import pass.DisplayStatus
import sizes.AdDimensions
import app.theme.ColorSchemeFactory
import java.util.PriorityQueue

/**
 * Packs two non-negative ints into one Long, with start in the high 32 bits and end in the low 32.
 * For example, packRange(2, 5) is 2 * 4294967296 + 5 = 8589934597.
 */
fun packRange(start: Int, endExclusive: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $endExclusive]" }
    require(endExclusive >= 0) { "end cannot be negative. [start: $start, end: $endExclusive]" }
    val u = 4294967295L
    return ((start.toLong() and u) shl 32) or (endExclusive.toLong() and u)
}

fun CountryEntity.toCountryModel(): CountryModel {
    val latitude = this.latitude
    val longitude = this.longitude
    // A location is built only when both coordinates are present; if either one is missing, the
    // position is dropped entirely.
    val location = if (latitude != null && longitude != null) {
        LocationModel(latitude, longitude)
    } else {
        null
    }
    return CountryModel(
        id = id,
        name = name,
        code = iso2,
        position = location,
        phoneInternationalCode = phoneInternationalCode,
    )
}

fun OwnerCountryEntity.toOwnerCountryModel(): CountryModel? {
    // Returns null when iso2 is absent, so a country without a code yields no model. Copying
    // fields into local vals lets them smart-cast to non-null.
    val iso2 = this.iso2 ?: return null
    val latitude = this.latitude
    val longitude = this.longitude
    val location = if (latitude != null && longitude != null) {
        LocationModel(latitude, longitude)
    } else {
        null
    }
    return CountryModel(
        id = id,
        name = name,
        code = iso2,
        position = location,
        phoneInternationalCode = phoneInternationalCode,
    )
}

fun Pass.toDisplayStatus(): DisplayStatus {
    val currentPass = this as? CurrentPassModel
    val orderPass = this as? OrderPassModel
    val state = currentPass?.state
    val deactivationReason = currentPass?.deactivationReason
    // Checks run in order and the first match wins. An Activated current pass is ACTIVATED
    // whatever its deactivation reason, and a deactivation reason outranks the Disabled state.
    // Order status is looked at only when none of these match, so anything that is not an
    // OrderPassModel ends as UNKNOWN.
    return when {
        state == PassState.Activated -> DisplayStatus.ACTIVATED
        deactivationReason == DeactivationReason.NeverActivated -> DisplayStatus.NEVER_ACTIVATED
        deactivationReason == DeactivationReason.WeeklyRules -> DisplayStatus.WEEKLY_RULES
        deactivationReason == DeactivationReason.HolidaysRules -> DisplayStatus.HOLIDAYS_RULES
        state == PassState.Disabled -> DisplayStatus.DISABLED
        orderPass != null -> {
            val order = orderPass.order
            // This when is used as an expression without else, so it must cover every order type;
            // a new order subtype will not compile until it is mapped here.
            when (order) {
                is AbandonedCartOrderModel -> DisplayStatus.ORDER_ABANDONED
                is PaidOrderModel -> DisplayStatus.ORDER_CONFIRMED
                is PaymentFailedOrderModel -> DisplayStatus.ORDER_FAILED
                is OrderProcessingModel -> DisplayStatus.ORDER_PROCESSING
            }
        }
        else -> DisplayStatus.UNKNOWN
    }
}

/**
 * Both bounds are inclusive: for clamp(0, 10), a value of 15 gives 10, -3 gives 0 and 7 stays 7.
 */
fun Int.clamp(from: Int, until: Int): Int {
    return when {
        this < from -> from
        this > until -> until
        else -> this
    }
}

fun <T> List<T>.nullIfEmpty(): List<T>? {
    return this.ifEmpty { null }
}

@Composable
fun isLargeScreen(): Boolean {
    // Masks out the size bits of screenLayout, so both LARGE and XLARGE pass. Reading
    // LocalConfiguration makes callers recompose when the configuration changes.
    return (LocalConfiguration.current.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * The light, secondary and tertiary palettes share one shape: a strong colour at 0.9 alpha behind
 * onColor base inputs. The surface palette instead pairs a subtle background with strong inputs.
 * Every property calls ColorSchemeFactory.create() again.
 */
fun createLightPalette(): ColorPalette {
    return ColorPalette(
        background = ColorSchemeFactory.create().light().strong.alpha(0.9f),
        input = ColorSchemeFactory.create().onColor().base,
        inputBackground = ColorSchemeFactory.create().onColor().base,
    )
}

fun createSurfacePalette(): ColorPalette {
    return ColorPalette(
        background = ColorSchemeFactory.create().surface().subtle,
        input = ColorSchemeFactory.create().surface().strong,
        inputBackground = ColorSchemeFactory.create().surface().strong,
    )
}

fun createSecondaryPalette(): ColorPalette {
    return ColorPalette(
        background = ColorSchemeFactory.create().secondary().strong.alpha(0.9f),
        input = ColorSchemeFactory.create().onColor().base,
        inputBackground = ColorSchemeFactory.create().onColor().base,
    )
}

fun createTertiaryPalette(): ColorPalette {
    return ColorPalette(
        background = ColorSchemeFactory.create().tertiary().strong.alpha(0.9f),
        input = ColorSchemeFactory.create().onColor().base,
        inputBackground = ColorSchemeFactory.create().onColor().base,
    )
}

fun PointerEvent.withOffsetEvent(
    offset: Offset,
    block: (MotionEvent) -> Unit,
    invalidateEvent: Boolean,
) {
    // The MotionEvent getter is internal to Compose UI, so it is reached by reflection through its
    // JVM name. A missing method throws NoSuchMethodException, and a null event throws
    // IllegalArgumentException.
    val motionEvent = PointerEvent::class.java.getMethod("getMotionEvent\$ui_release").invoke(this) as MotionEvent?
        ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
    val originalAction = motionEvent.action
    // With invalidateEvent set, the block sees ACTION_CANCEL instead of the real action.
    if (invalidateEvent) {
        motionEvent.action = MotionEvent.ACTION_CANCEL
    }
    // Shifting by the negated offset gives the block coordinates relative to that offset. The two
    // lines after the block undo the shift and the action, so the caller's event ends with its
    // original location and action.
    motionEvent.offsetLocation(-offset.x, -offset.y)
    block(motionEvent)
    motionEvent.offsetLocation(offset.x, offset.y)
    motionEvent.action = originalAction
}

/**
 * Exponentiation by squaring modulo 1073807359: square the base, halve the exponent, and multiply
 * once more by the original value when the exponent is odd. For 3.modPow(5): heir is 9,
 * 9.modPow(2) squares to 81 and returns 81.modPow(1) = 81, then 81 * 3 = 243.
 */
fun Long.modPow(exponent: Int): Long {
    return if (exponent == 1) {
        this
    } else {
        val heir = (this * this) % 1073807359
        if (exponent and 1 == 0) {
            heir.modPow(exponent shr 1) % 1073807359
        } else {
            (((heir.modPow(exponent shr 1) % 1073807359) * this) % 1073807359)
        }
    }
}

fun createSearchClient(
    context: Context,
    hosts: List<km1>
): AdSizeSpec {
    // Each km1 becomes AdDimensions.FLEXIBLE when its c is true, and otherwise AdDimensions built
    // from its a and b. List order is kept for the vararg call.
    val httpHosts = hosts.map {
        if (it.c) {
            AdDimensions.FLEXIBLE
        } else {
            AdDimensions(it.a, it.b)
        }
    }.toTypedArray()
    return AdSizeSpec(
        context,
        *httpHosts
    )
}

fun buildShingle(splits: Array<String>, i: Int, windowSize: Int): String {
    // Needs windowSize words starting at i; otherwise it logs and returns an empty string.
    if (splits.size < i + windowSize) {
        l50_2.d("Unable to construct shingle")
        return ""
    }
    val sb = StringBuilder()
    // Words are joined by single spaces with no trailing space: splits [a, b, c, d] with i = 1 and
    // windowSize = 2 gives "b c".
    for (j in i until i + windowSize - 1) {
        sb.append(splits[j]).append(' ')
    }
    sb.append(splits[i + windowSize - 1])
    return sb.toString()
}

fun offerTopCandidate(topN: Int, shingleHash: Long, shingle: String, originalShinglePosition: Int, candidateQueue: PriorityQueue<ug_2>) {
    val candidate = ug_2(originalShinglePosition, shingle, shingleHash)
    // When the queue already holds topN items, the candidate is dropped if the head's c exceeds
    // the position or the head's a exceeds the hash.
    if ((candidateQueue.size == topN) && (candidateQueue.peek().c > originalShinglePosition ||
                candidateQueue.peek().a > shingleHash)) return
    // contains compares by ug_2 equality, so an equal candidate is not added twice.
    if (!candidateQueue.contains(candidate)) {
        candidateQueue.add(candidate)
        // After an add, polling the head trims the size back to topN.
        if (candidateQueue.size > topN) {
            candidateQueue.poll()
        }
    }
}

/**
 * Polynomial hash over the first windowSize words: each step multiplies the running value by
 * 16785407 and adds the word's shifted hash, all modulo m. splits must hold at least windowSize
 * words and at least one, since splits[0] is always read.
 */
fun rollingHash(splits: Array<String>, windowSize: Int): Long {
    val p: Long = 2147483647
    val m: Long = 1073807359 // modulo
    var result: Long = (rg_2.a(splits[0]) + p) % m // Positive hash
    for (i in 1 until windowSize) {
        result = result * 16785407 % m
        result = ((rg_2.a(splits[i]) + p) % m + result) % m
    }
    return result
}
