/*
 * Single-method callback that receives the icon to show, or null to clear it.
 */
package pointerinput

interface PointerIconSetter {
    fun setIcon(icon: PointerIcon?)
}
