/*
 * Marker type for pointer icons; it declares no members, only an empty companion.
 */
package pointerinput

interface PointerIcon {
    companion object
}
