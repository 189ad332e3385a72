package app.ui2

import runtime.StaticLocalProvider

/**
 * Provides a collection of theme icons to be used across the app
 */
val LocalIcons = StaticLocalProvider { Icons }
