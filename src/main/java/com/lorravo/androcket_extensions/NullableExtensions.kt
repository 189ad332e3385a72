@file:JvmName("NullableExtensions")

package com.lorravo.androcket_extensions

/*
 * Null checks and null branches of the maker's androcket extensions library (not published), written
 * from the app's calls. Java code calls them as NullableExtensions.isNotNull(x) and the like.
 */

fun Any?.isNull() = this == null

fun Any?.isNotNull() = this != null

fun Any?.isPresent() = this != null

fun CharSequence?.isNotNullOrEmpty() = !isNullOrEmpty()

/** Runs [block] only when the value is null. */
fun <T> T?.ifNull(block: () -> Unit) {
    if (this == null) block()
}

/** Runs [block] with the value when it is not null. */
fun <T> T?.ifNotNull(block: (T) -> Unit) {
    if (this != null) block(this)
}

/** [ifNull] when the value is null, else [ifNotNull] with the value. */
fun <T, R> T?.ifNullElse(ifNull: () -> R, ifNotNull: (T) -> R): R = if (this == null) ifNull() else ifNotNull(this)

fun <T, R> T?.ifNullOrElse(ifNull: () -> R, ifNotNull: (T) -> R): R = ifNullElse(ifNull, ifNotNull)

fun <T, R> T?.ifNotNullElse(ifNull: () -> R, ifNotNull: (T) -> R): R = ifNullElse(ifNull, ifNotNull)

fun <T, R> T?.ifNotNullOrElse(ifNull: () -> R, ifNotNull: (T) -> R): R = ifNullElse(ifNull, ifNotNull)

fun <T, R> T?.fold(ifNull: () -> R, ifNotNull: (T) -> R): R = ifNullElse(ifNull, ifNotNull)

fun <T, R> T?.mapOrElse(ifNull: () -> R, ifNotNull: (T) -> R): R = ifNullElse(ifNull, ifNotNull)

/** Height of the toolbar's option row: the toolbar's own height. */
fun getMenuHeight(): Int = android.view.ViewGroup.LayoutParams.MATCH_PARENT
