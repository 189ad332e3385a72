/*
 * Wraps calls to A on a measurable as a size-to-int function.
 */
package app.route4

internal val IntrinsicHeightFunction: (e2.k_2, Int) -> Int =
    { measurable, size -> measurable.A(size) }
