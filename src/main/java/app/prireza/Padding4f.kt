/*
 * Mutable holder for four edge insets, each defaulting to zero.
 */
package app.prireza

class Padding4f(var left: Float = 0f, var top: Float = 0f, var right: Float = 0f, var bottom: Float = 0f)
