/*
 * Helpers shared across the app: bounds checks, float packing, intents that open a link or compose
 * an email, reading a ktor tuning property, and okio wrappers for sockets, files and streams. Its
 * event bus helpers build string keys of the form "<prefix>.<event class simple name>". The
 * posting helpers put a BusEvent with such a key into BusState.events. The collecting helpers
 * build a BusSubscribeContinuation for the same key shape and bind it to a LifecycleOwner. A
 * listener only receives an event when both sides build the same key.
 */
package app.util.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.core2.BusEvent
import app.core2.BusState
import app.core2.BusSubscribeContinuation
import app.drawing.bindWith
import app.events.AnalyticsEvent
import com.google.gson.internal.ObjectConstructor
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.ArrayDeque
import kotlin.reflect.KClass

// Packs the raw bits of both floats into one Long: first in the high 32 bits, second in the low 32 bits.
fun packFloatPair(first: Float, second: Float): Long {
    // Without the mask, a second float with its sign bit set would sign-extend into the upper
    // half. For example, (1f, 0f) gives 0x3F800000_00000000.
    return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
}

/**
 * Valid indices are 0 until size, so an empty list rejects every index.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * The order check runs first, so (5, 2) throws IllegalArgumentException even when both indices are
 * out of range. toIndex may equal size because it is an exclusive end.
 */
fun checkRangeBounds(fromIndex: Int, list: List<*>, toIndex: Int) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

fun openUrl(context: Context, url: String) {
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = if (url.startsWith("http://") || url.startsWith("https://")) {
                Uri.parse(url)
            } else {
                Uri.parse("http://$url")
            }
        })
    }
}
fun Sink.wrapAsSink(): BufferedSink = buffer()
fun Source.wrapAsSource(): BufferedSource = buffer()

fun sendEmail(context: Context, email: String) {
    val subject = ""
    val body = ""
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    if (subject.isNotEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    if (body.isNotEmpty()) intent.putExtra(Intent.EXTRA_TEXT, body)

    // The email app is launched only when some activity resolves the mailto intent. Otherwise the
    // call does nothing.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

public fun String.nullIfBlank(): String? = if (isEmpty() || isBlank()) null else this

/**
 * The property key is "io.ktor.utils.io." plus name. A missing value, a non-integer value or a
 * SecurityException all yield default.
 */
internal fun readIntSystemProperty(default: Int, name: String): Int {
    val property = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (cause: SecurityException) {
        null
    }
    if (property != null) {
        return property.toIntOrNull() ?: default
    }
    return default
}

/**
 * Returns true only when the error has a cause and its message contains "getsockname failed".
 */
internal fun AssertionError.isSocketNameError(): Boolean {
    this.cause ?: return false
    if (message?.contains("getsockname failed") != true) return false
    return true
}

/**
 * Matches case-insensitively against a fixed list of domain suffixes, so "A@COMPANY-ONE.EXAMPLE"
 * counts as internal.
 */
fun isInternalEmail(email: String): Boolean {
    return email.endsWith("@company-one.example", ignoreCase = true)
            || email.endsWith("@company-two.example", ignoreCase = true)
            || email.endsWith("@company-three.example", ignoreCase = true)
            || email.endsWith("@company-four.example", ignoreCase = true)
            || email.endsWith("@company-five.example", ignoreCase = true)
            || email.endsWith("@company-six.example", ignoreCase = true)
            || email.endsWith("@company-seven.example", ignoreCase = true)
            || email.endsWith("@company-eight.example", ignoreCase = true)
            || email.endsWith("@company-nine.example", ignoreCase = true)
            || email.endsWith("@company-ten.example", ignoreCase = true)
            || email.endsWith("@company-eleven.example", ignoreCase = true)
            || email.endsWith("@company-twelve.example", ignoreCase = true)
}

public fun <T : Any> LifecycleOwner.collectForViewModel(eventClass: KClass<T>, block: (T) -> Unit) {
    // Uses the owner's class simple name as the namespace. It pairs with postTypedEvent when that
    // call is given the owner's class.
    collectForViewModelWithPrefix(eventClass, this::class.simpleName.orEmpty(), block)
}

fun <T : Any> LifecycleOwner.collectForViewModelWithPrefix(eventClass: KClass<T>, namespace: String, block: (T) -> Unit) {
    // The cast is unchecked, so block receives whatever payload was posted under this key.
    val subscriber = BusSubscribeContinuation("$namespace.${eventClass.simpleName}") {
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
    BusState.events.bindWith(this) { subscriber.handle(it) }
}

/** Runs [block] with each event posted under [namespace] with [postPrefixedEvent]. */
inline fun <reified T : Any> LifecycleOwner.observeFor(namespace: String, noinline block: (T) -> Unit) =
    collectForViewModelWithPrefix(T::class, namespace, block)

fun postTypedEvent(eventClass: KClass<*>, event: AnalyticsEvent) {
    BusState.events.value = BusEvent("${eventClass.simpleName}.${event::class.simpleName}", event)
}

fun postPrefixedEvent(prefix: String, event: AnalyticsEvent) {
    BusState.events.value = BusEvent("$prefix.${event::class.simpleName}", event)
}

fun postEventWithoutPrefix(event: AnalyticsEvent) {
    // Posts with an empty prefix, so the key starts with a dot, for example ".Click". Only a
    // listener with an empty namespace builds that key.
    postPrefixedEvent("", event)
}

// Copies every attribute of [other] into this attribute set.
fun Attributes.copyAttributes(other: Attributes) {
    for (key in other.allKeys) {
        @Suppress("UNCHECKED_CAST")
        this.put(key as AttributeKey<Any>, other[key])
    }
}

@Throws(IOException::class)
public fun Socket.openSocketWriterSession(): Sink = sink()

/**
 * false opens the file in truncate mode, so existing contents are replaced rather than appended
 * to.
 */
public fun File.openFileWriter(): Sink = sink(false)

@Throws(IOException::class)
public fun Socket.openSocketReaderSession(): Source = source()

public fun File.openFileReader(): Source = source()


public fun InputStream.wrapInputStream(): Source = source()

// Creates empty ArrayDeque instances for Gson.
class ArrayDequeConstructor : ObjectConstructor<Any> {
    override fun construct(): Any {
        // Returns a new deque on each call, so constructed objects never share state.
        return ArrayDeque<Any>()
    }
}

// Copies up to [size] readable bytes of [other] onto the end of this buffer.
internal fun Buffer.appendBufferChunk(other: Buffer, size: Int): Int {
    val dstFrom = other.readPosition
    val dstTo = other.writePosition
    val dstCapacity = dstTo - dstFrom
    // The copy length is the smaller of the source's readable bytes and size. For example, 10
    // readable bytes with size 4 copies 4 bytes.
    val minSize = minOf(dstCapacity, size)
    // Only the gap between writePosition and limit is examined, and the exception fires when that
    // gap plus the end gap is still smaller than minSize.
    if (this.limit - this.writePosition <= minSize) {
        if (this.endGap + (this.limit - this.writePosition) < minSize) throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        // Dropping the end gap to zero moves limit forward so the copy fits past the old limit.
        if (this.writePosition + minSize - this.limit > 0) this.reserveEndGap(0)
    }
    other.memory.copyTo(this.memory, dstFrom, minSize, this.writePosition)
    // Consuming from the source and then committing in this buffer moves exactly minSize bytes
    // from one to the other.
    other.discardExact(minSize)
    this.commitWritten(minSize)
    return minSize
}
