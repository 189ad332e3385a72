/*
 * Each value is a @Composable lambda rather than a Color, so callers must invoke it inside
 * composition, and it follows scheme changes. The discounts, list and legend buttons draw from the
 * same floating container colours, and the secondary button accent is reused for their text and
 * icons.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/*
 * The colours of the search map's buttons, read from the current scheme during composition: the
 * floating buttons' own colours, light blue for a selected one, pink for the discounts.
 */

internal val DiscountsIconColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.pink.x500 }
/**
 * The same floating background as the list and legend buttons, so all three match.
 */
internal val DiscountsBackgroundColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.container.floating.background.main }
/**
 * Content uses the same pink as the icon.
 */
internal val DiscountsContentColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.pink.x500 }
/**
 * The same floating border as the unselected list button.
 */
internal val DiscountsBorderColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.container.floating.border.main }

/**
 * The same accent as the list content and legend, so the settings icon matches them.
 */
internal val SettingsIconColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.button.secondary.content.accent }

/**
 * Unselected list colours match the discounts button's background and border.
 */
internal val ListBackgroundColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.container.floating.background.main }
internal val ListContentColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.button.secondary.content.accent }
internal val ListBorderColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.container.floating.border.main }
/**
 * Background and border share one light blue, so the selected border blends into the fill.
 */
internal val ListSelectedBackgroundColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.lightBlue.main }
/**
 * White content over the light blue fill.
 */
internal val ListSelectedContentColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.white.permanentWhite }
internal val ListSelectedBorderColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.lightBlue.main }

/**
 * Label and icon use one accent colour.
 */
internal val LegendLabelColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.button.secondary.content.accent }
/**
 * The same floating background as the other buttons.
 */
internal val LegendBackgroundColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.container.floating.background.main }
/**
 * Matches the label colour.
 */
internal val LegendIconColor = @Composable { ColorSchemeFactory.lazyColorScheme.current.button.secondary.content.accent }
