package com.google.android.gms.internal.ads

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * Not Google Ads code: kotlinx.serialization's SerializersKt statics that the shrinker moved into
 * this class.
 */
object jb2 {
    /** The serializer of [type] in [module]. */
    @JvmStatic
    fun g(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)

    /** The generated serializer of [kClass]. */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> h(kClass: KClass<T>): KSerializer<T> = kClass.serializer()
}
