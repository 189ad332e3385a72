/*
 * Standalone helpers: Compose modifier and animation helpers, mappers from cache and charger
 * models to UI items, creation of device-signal objects gated by per-type flags, and parsing of a
 * serialized keyset. configureView builds on createDeviceSignals and configures the result further
 * only when it is a kq1. The other functions do not call each other. They share no state beyond
 * the global flag holder and registry objects they read.
 */
package app.util.compose

import android.content.Context
import android.text.TextUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.k_2
import ads.AdRequestParameters
import ads.FlagHolder
import app.model.Chapter
import app.model.ChargerModel
import app.model.LiveConnectorModel
import app.model.Photo
import app.model2.PoolInfo
import charger.model.GroupedConnectorModel
import com.lorravo.core.cache.entities.PhotoCacheEntity
import com.lorravo.multiplatform.api.apis.community.entities.WarningMessageEntity
import com.google.android.gms.internal.ads.dm_2
import com.google.android.gms.internal.ads.f42
import com.google.android.gms.internal.ads.he2
import com.google.android.gms.internal.ads.in_2
import com.google.android.gms.internal.ads.iq1
import com.google.android.gms.internal.ads.ja2
import com.google.android.gms.internal.ads.kq1
import com.google.android.gms.internal.ads.l92
import com.google.android.gms.internal.ads.pa2
import com.google.android.gms.internal.ads.qq1
import com.google.android.gms.internal.ads.ra2
import com.google.android.gms.internal.ads.sa2
import com.google.android.gms.internal.ads.t92
import com.google.android.gms.internal.ads.uf2
import com.google.android.gms.internal.ads.ug2
import com.google.android.gms.internal.ads.w92
import com.google.android.gms.internal.ads.xq1
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Skips the graphics layer when alpha is exactly 1, so fully opaque content keeps the receiver
 * modifier as it is. Any other value, including 0, adds a clipped layer with that alpha.
 */
fun Modifier.withAlpha(alpha: Float): Modifier {
    return if (alpha != 1f) graphicsLayer(alpha = alpha, clip = true) else this
}

/**
 * All three sized URLs are built from the same id and file name. For id 7 and url "a.jpg" the
 * medium URL ends in "/160x160/7/a.jpg". The id is also converted to Long for the Photo.
 */
fun PhotoCacheEntity.toPhotoUrls() = Photo(
    url = url,
    originalUrl = "https://photos.example/charging_pool_photos/url/original/${id}/$url",
    largeUrl = "https://photos.example/charging_pool_photos/url/840x560/${id}/$url",
    mediumUrl = "https://photos.example/charging_pool_photos/url/160x160/${id}/$url",
    id = id.toLong()
)

/**
 * Interpolates from current toward next with the interpolator produced by spec, then unwraps the
 * FloatValue. The cast throws if the interpolator returns any other type.
 */
fun evaluateFloat(current: Float, next: Float, spec: AnimationSpec<Float>): Float {
    val converter = VectorConverters.floatConverter
    return (spec.interpolator().interpolate(FloatValue(current), FloatValue(next)) as FloatValue).value
}

/**
 * Starts at i.i and follows x()?.c links until a node has a null x() or a null c. It then returns
 * X0() of that node's y.c, and the !! throws if X0() returns null.
 */
fun k_2.findLayoutRoot(): k_2 {
    var node = i.i
    while (node.x()?.c != null) {
        node.x()?.c!!
        node = node.x()!!.c!!
    }
    return node.y.c.X0()!!
}

/**
 * Copies the shared charger fields directly. evseId is set only when the receiver is a
 * LiveConnectorModel and is null for any other ChargerModel.
 */
fun ChargerModel.toCheckinItem() = GroupedConnectorModel(
    id, name, state, isFree, isAvailable,
    evseId = (this as? LiveConnectorModel)?.evseId
)


/**
 * Keeps only the id and the name of the chapter.
 */
fun Chapter.toUserItem() = PoolInfo(id, name)

/**
 * Returns a kq1 only when qq1.a() is true and the flag chosen for the signal type reads true.
 * Every other case falls back to xq1. Example: type 7 becomes 5 after the offset and reads in_2.b,
 * while type 3 becomes 1, matches no branch and yields xq1.
 */
fun createDeviceSignals(context: Context, deviceSignalType: Int): iq1 {
    if (qq1.a()) {
        // Signal types are matched with an offset of two.
        val enabled = when (deviceSignalType - 2) {
            2, 3, 6, 7, 8 -> in_2.c
            4, 9, 10, 11, 12, 13 -> in_2.d
            5 -> in_2.b
            20, 21 -> in_2.e
            else -> null
        }
            ?.run { d() as Boolean }
        // enabled is null when the type matched no branch, so comparing with true treats that case
        // as disabled.
        if (enabled == true) {
            return kq1(context, deviceSignalType)
        }
    }
    return xq1()
}

/**
 * Parses the serialized keyset and turns its type URL into an identifier used to look up a
 * registered parameters parser. Proto parse failures are rethrown as GeneralSecurityException with
 * the cause attached.
 */
@Throws(GeneralSecurityException::class)
fun parseKeyset(serializedKeyset: ByteArray): f42 {
    val keyset = try {
        he2.z(serializedKeyset, ug2.c)
    } catch (invalidProtocolBufferException: IOException) {
        throw GeneralSecurityException("Failed to parse proto", invalidProtocolBufferException)
    }
    val registry = t92.b
    val typeUrl = keyset.C()
    // Read without using the value.
    sa2.a
    val typeUrlBytes = ByteArray(typeUrl.length)
    // Accepts only printable ASCII from '!' to '~', so a space or any non-ASCII character in the
    // type URL throws. Each character becomes one byte holding its own code.
    for (index in typeUrl.indices) {
        val charAt = typeUrl[index]
        if (charAt < '!' || charAt > '~') {
            throw GeneralSecurityException("Not a printable ASCII character: $charAt")
        }
        typeUrlBytes[index] = charAt.code.toByte()
    }
    val objectIdentifier = uf2.a(typeUrlBytes)
    val serialization = ja2(keyset, objectIdentifier)
    val registryState = registry.a.get() as ra2
    val parametersKey = pa2(ja2::class.java, objectIdentifier)
    // With no parser registered for the identifier, the result is an l92 wrapping the raw
    // serialization. Otherwise the registered w92 parses it.
    return if (!registryState.d.containsKey(parametersKey)) {
        l92(serialization)
    } else {
        val currentState = registry.a.get() as ra2
        val parserKey = pa2(ja2::class.java, objectIdentifier)
        val parsers = currentState.d
        if (!parsers.containsKey(parserKey)) {
            throw GeneralSecurityException(
                "No Parameters Parser for requested key type ${parserKey.toString()} available"
            )
        }
        (parsers[parserKey] as w92).a(serialization)
    }
}

/**
 * Calls addSuppressed through reflection and swallows any Exception, including one thrown inside
 * addSuppressed itself, so the caller is not interrupted. Errors still propagate.
 */
fun addSuppressedSafely(e1: Throwable, e2: Throwable) {
    try {
        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
            .invoke(e1, e2)
    } catch (throwable: Exception) {
        // Ignored when addSuppressed cannot be called.
    }
}

/**
 * Configuration happens only when createDeviceSignals returned a kq1: b() runs, then
 * c(orientation). The identifier goes to E only if it is non-empty and fully matches the pattern
 * stored under flag dm_2.J7. Any other result is returned untouched.
 */
fun configureView(
    context: Context,
    deviceType: Int,
    orientation: Int,
    miniClientParameterObject: AdRequestParameters
): iq1 {
    val generateOrNull = createDeviceSignals(context, deviceType)
    if (generateOrNull is kq1) {
        generateOrNull.b()
        generateOrNull.c(orientation)
        if (!TextUtils.isEmpty(miniClientParameterObject.identifier)) {
            if (Pattern.matches(
                    FlagHolder.instance.flags.get(dm_2.J7) as String,
                    miniClientParameterObject.identifier
                )
            ) {
                generateOrNull.E(miniClientParameterObject.identifier)
            }
        }
    }
    return generateOrNull
}
