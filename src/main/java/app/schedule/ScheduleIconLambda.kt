/*
 * Reads the Theme from ThemeLocals.localTheme through the composer and returns its primary icon
 * color, after one composer.f call with a fixed key; INSTANCE provides a single shared object.
 */
package app.schedule

import theme.Theme
import theme.ThemeLocals

class ScheduleIconLambda : Function2<z0.j_2, Int, Any?> {
    override fun invoke(composer: z0.j_2, unused: Int): Any? {
        composer.f(1112698947)
        return (composer.w(ThemeLocals.localTheme) as Theme).iconColors().primary
    }

    companion object {
        @JvmField
        val INSTANCE = ScheduleIconLambda()
    }
}
