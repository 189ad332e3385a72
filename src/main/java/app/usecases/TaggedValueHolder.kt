/*
 * Stores one value under an integer kind and serves many interface callbacks, each casting value
 * to the type it expects. Kind 2 holds an annotation map that the lookup methods read and merge
 * builds; kind 13 comes from the pool constructors and is drained by evictIdleConnections; b
 * dispatches on kinds 5 to 7. Callers must pair each method with a holder of the matching kind,
 * since a mismatched value fails its cast.
 */
package app.usecases

import android.os.Parcel
import app.remote.CollectionService
import com.google.android.gms.internal.ads.al1
import com.google.android.gms.internal.ads.cm1
import com.google.android.gms.internal.ads.i22
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.kl1
import com.google.android.gms.internal.ads.on0
import com.google.android.gms.internal.ads.pg1
import com.google.android.gms.internal.ads.rk0
import com.google.android.gms.internal.ads.so0
import com.google.android.gms.internal.ads.v22
import com.google.android.gms.internal.ads.v4_2
import com.google.android.gms.internal.ads.wf_2
import com.google.android.gms.internal.ads.xf_2
import com.google.android.gms.internal.ads.z00_2
import com.google.android.gms.internal.ads.zf1
import java.lang.annotation.Annotation
import java.net.Socket
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Holds a kind tag and a value whose meaning depends on the kind: an annotation map (kind 2),
 * a connection pool (kind 13), a keyframe list or a callback argument.
 */
internal class TaggedValueHolder : n7.l_2, ot.b_2, so0, al1, i22, kl1, pg1, zf1, kv.p_2 {
    var kind: Int
    var value: Any?

    constructor(tag: Int) {
        kind = tag
        // Kind 13 holds a connection pool that measures time in minutes.
        value = if (tag == 13) s40.k_2(r40.d_2.h, TimeUnit.MINUTES) else null
    }

    constructor(v: CollectionService) {

        kind = 0
        value = v
    }

    /**
     * Delegates to the pool constructor, so this holder also gets kind 13, with the given time
     * unit.
     */
    constructor(unit: TimeUnit) : this(s40.k_2(r40.d_2.h, unit))

    constructor(tag: Int, holder: Any?) {
        kind = tag
        value = holder
    }

    constructor(pool: s40.k_2) {
        kind = 13
        value = pool
    }

    /**
     * Both a null map and an absent type return null; lookup is by exact class key.
     */
    override fun a(type: Class<*>): Annotation? {
        return (value as HashMap<Class<*>, Annotation>?
            ?: return null)[type]
    }

    fun containsAnnotationType(type: Class<*>): Boolean {
        return (value as HashMap<Class<*>, Annotation>?
            ?: return false).containsKey(type)
    }

    /**
     * True as soon as any listed class is a key; an empty array or a null map gives false.
     */
    override fun c(classes: Array<Class<*>>): Boolean {
        val map = value as HashMap<Class<*>, Annotation>? ?: return false
        for (type in classes) {
            if (map.containsKey(type)) return true
        }
        return false
    }

    override fun size(): Int {
        return (value as HashMap<*, *>? ?: return 0).size
    }

    /**
     * Kinds 5, 6 and 7 each hand value to a method of the target, cast to the types that kind
     * expects; every other kind does nothing.
     */
    override fun b(target: Any?) {
        when (kind) {
            5 -> (target as on0).x(value as z00_2)
            6 -> (target as xf_2).L(value as wf_2)
            7 -> (target as pu.u1_2).b2(value as pu.f4_2)
            else -> {}
        }
    }

    override fun d_6(): yx.b_2 {
        return v22.o(null)
    }

    override fun e(target: Any?, params: v4_2) {
        // Nothing to do for this callback.
    }

    override fun f(request: jl1): rk0 {
        return (value as cm1).b(request)
    }

    override fun g(): j7.a_2 {
        // Needs at least one keyframe, since keyframes[0] on an empty list throws
        // IndexOutOfBoundsException.
        val keyframes = value as List<u7.a_2>
        // The animation type depends on the first keyframe.
        if (keyframes[0].c()) {
            return j7.k_2(keyframes)
        }
        return j7.j_2(keyframes)
    }

    override fun h(): List<*> {
        return value as List<*>
    }

    /**
     * True only for a list of exactly one keyframe whose c() is true; two keyframes give false
     * whatever they hold.
     */
    override fun i(): Boolean {
        return (value as List<u7.a_2>).size == 1 && (value as List<u7.a_2>)[0].c()
    }

    /**
     * Ignores value and kind: it sends one binder call to the service taken from the client, with
     * result wrapped in the callback binder.
     */
    override fun j(client: com.google.android.gms.common.api.a_2.e_2, result: Any?) {
        val taskSource = result as pw.g_2
        val service = (client as wv.c_2).v() as wv.e_2
        val request = cv.c_2(null, null)
        val callback = wv.i_2(taskSource)
        // Transaction 1: a present-marker, the request parcelable and the callback binder.
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.b)
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.a.transact(1, data, reply, 0)
            // readException rethrows any exception the remote side wrote into the reply; finally
            // recycles both parcels whether transact succeeds or throws.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun toString(): String {
        // Only kind 2 prints its map, or [null] when none is stored; other kinds fall back to the
        // default Object text.
        when (kind) {
            2 -> {
                val map = value as HashMap<*, *>?
                return map?.toString() ?: "[null]"
            }
        }
        return super.toString()
    }

    companion object {

        /** Merges two annotation maps; entries of [x] replace those of [y] for the same type. */
        @JvmStatic
        fun merge(
            x: TaggedValueHolder?,
            y: TaggedValueHolder?,
        ): TaggedValueHolder? {

            // When one side has no entries the other holder is returned unchanged, with no new map
            // built; that holder may itself be null.
            val xm = x?.value as HashMap<Class<*>, Annotation>?
            if (xm == null || xm.isEmpty()) return y

            val ym = y?.value as HashMap<Class<*>, Annotation>?
            if (ym == null || ym.isEmpty()) return x

            // y's entries go in first and x's second, so x wins. Example: x {A: a1} and y {A: a2,
            // B: b} give {A: a1, B: b} in a new kind 2 holder, keyed by annotationType().
            val map = HashMap<Class<*>, Annotation>()
            for (aym in ym.values) {
                map[aym.annotationType()] = aym
            }
            for (axm in xm.values) {
                map[axm.annotationType()] = axm
            }
            return TaggedValueHolder(2, map)
        }
    }

    /**
     * Closes and removes every pooled connection that carries no calls, and cancels the
     * cleanup task once the pool is empty.
     */
    fun evictIdleConnections() {
        val cleanupTask = value as s40.k_2

        // Collect evictable connections.
        val iterator = cleanupTask.e.iterator()
        // Removing through the iterator lets the set shrink during the loop without
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            val connection: s40.f_2 = iterator.next()
            // Under the connection's lock, a connection with an empty p is removed, gets j set to
            // true and yields its socket d; busy connections yield null and stay in the set.
            val socket: Socket? = synchronized(connection) {
                if (connection.p.isEmpty()) {
                    iterator.remove()
                    connection.j = true
                    connection.d!!
                } else {
                    null
                }
            }
            if (socket == null) continue
            p40.b_2.d(socket)
        }
        // Checked after the loop, so the task is stopped only when no connection at all is left,
        // busy or idle.
        if (cleanupTask.e.isEmpty()) {
            cleanupTask.c.a()
        }

    }
}
