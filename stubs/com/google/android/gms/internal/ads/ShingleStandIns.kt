// Stand-ins for Google Mobile Ads SDK internals (play-services-ads is not served) that the app's ad helpers
// name: km1 an ad size entry, l50_2 the SDK logger, rg_2 the word hash, ug_2 a shingle candidate.
package com.google.android.gms.internal.ads

class km1(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)

object l50_2 { @JvmStatic fun d(message: String) = android.util.Log.d("Ads", message) }

object rg_2 { @JvmStatic fun a(word: String): Int = word.hashCode() }

data class ug_2(@JvmField val c: Int, @JvmField val b: String, @JvmField val a: Long)
