/*
 * Screens add themselves as keys to the shared ScreenRegistry map. The entry holds either a
 * context-based creator wrapped in ScreenCreator or a two-argument function stored as given.
 */
package app.screen2

import android.content.Context
import app.navigation.Screen
import app.registry.ScreenCreator
import app.registry.ScreenEntry
import app.registry.ScreenRegistry

internal abstract class RegisteredScreen(name: String) : Screen(name) {

    open fun register(creator: (Context) -> Any?) = run {
        val registry = ScreenRegistry.screens
        // The check runs before the insert, so registering a screen that is already a key throws
        // and leaves the existing entry in place.
        if(registry.containsKey(this))
            throw Exception("screen already registered $name")
        registry += this to ScreenEntry(ScreenCreator(creator))
    }

    /**
     * The raw Function2 is stored without the ScreenCreator wrapper, and a duplicate key throws
     * here as well.
     */
    open fun registerExplicit(creator: Function2<*, *, *>) = run {
        val registry = ScreenRegistry.screens
        if(registry.containsKey(this))
            throw Exception("screen already registered $name")
        registry += this to ScreenEntry(creator)
    }
}
