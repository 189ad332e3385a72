/*
 * Holds IconSpacing, a plain Float value of 8 carrying no unit.
 */
package app.ui.iconlabel

internal object IconLabelDefaults {

    val IconSpacing = 8f
}
