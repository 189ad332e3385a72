/*
 * Wraps calls to f on a measurable as a size-to-int function.
 */
package app.route4

internal val IntrinsicWidthFunction: (e2.k_2, Int) -> Int =
    { measurable, size -> measurable.f(size) }
