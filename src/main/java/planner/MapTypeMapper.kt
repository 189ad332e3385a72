/*
 * Picks the three color providers for the map controls: planning on gives the color scheme, shape
 * and subtitle providers, and planning off gives the map theme ones.
 */
package planner

import app.route3.ColorsViewModel

object MapTypeMapper : (Boolean) -> ColorsViewModel {
    override fun invoke(value: Boolean): ColorsViewModel {
        return if (value) {
            ColorsViewModel({ ColorSchemeProvider() },{ ShapeProvider() },
                { SubtitleColorProvider() })} else
        {
            ColorsViewModel({ MapThemeIconColor() },{ ButtonLabelColorProvider() },
                { MapThemeLabelColor() })
        }

        }
    }
