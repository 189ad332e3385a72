/*
 * Maps many screen-facing colour and text-style names onto a smaller set of underlying values.
 * Each wrapper holds only a reference to a ColorScheme or to one of its parts (Container, Button,
 * Icon, Form, Utils, TextColor, ContainerFooter, ButtonSecondary, Black) and resolves every
 * property in a getter on each read, so no colour is stored in a wrapper. A nested path such as
 * content.text.base.secondary.emphasis builds one short-lived wrapper per step and ends in a
 * colour of the held object. Many names share one underlying value, so editing that value moves
 * all of them together. Text styles come from the global Typography set, not from the scheme.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Button.ButtonSecondary
import app.theme.Container.ContainerFooter
import app.ui2.Typography

// The colour groups the screens read from the theme under their own names; each reads its colours from the
// scheme it is built on, so light and dark follow the provided scheme.
class RedColorLight(private val red: RedColor) { val value: Color get() = red.x500 }
/**
 * Both leaves under content.text.base give the secondary text colour: emphasis here and muted in
 * the primary group below. Choosing the primary or secondary branch therefore does not change the
 * result.
 */
class SchemeContentTextBaseSecondary(private val scheme: ColorScheme) { val emphasis: Color get() = scheme.text.secondary }
class SchemeContentTextBasePrimary(private val scheme: ColorScheme) { val muted: Color get() = scheme.text.secondary }
/**
 * Each read of secondary or primary builds a new wrapper around the same scheme. These are plain
 * classes, so two reads compare unequal with ==; compare the Color values they return instead.
 */
class SchemeContentTextBase(private val scheme: ColorScheme) {
    val secondary get() = SchemeContentTextBaseSecondary(scheme)
    val primary get() = SchemeContentTextBasePrimary(scheme)
}
class SchemeContentText(private val scheme: ColorScheme) { val base get() = SchemeContentTextBase(scheme) }
/**
 * The Color fields here resolve to five values: text.primary for primary, title and body;
 * text.secondary for secondary; lightBlue.x500 for accent and highlight; gray.x200 for outline and
 * separator; and gray.x400 for disabled.
 */
class SchemeContent(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.text.primary
    val text get() = SchemeContentText(scheme)
    val outline: Color get() = scheme.gray.x200
    val disabled: Color get() = scheme.gray.x400
    val title: Color get() = scheme.text.primary
    val body: Color get() = scheme.text.primary
    val secondary: Color get() = scheme.text.secondary
    val accent: Color get() = scheme.lightBlue.x500
    val highlight: Color get() = scheme.lightBlue.x500
    val separator: Color get() = scheme.gray.x200
}
/**
 * Both names give the primary text colour, not the brand blue, which the accent, link and brand
 * groups read from lightBlue.x500.
 */
class SchemeColorsPrimary(private val scheme: ColorScheme) {
    val main: Color get() = scheme.text.primary
    val color: Color get() = scheme.text.primary
}
/**
 * A tab reads lightBlue.x500 when selected and gray.x400 otherwise; gray.x400 is also the value
 * SchemeContent.disabled and SchemeDisabledButton.content return.
 */
class SchemeColorsTextNavigationTab(private val scheme: ColorScheme) {
    val selected: Color get() = scheme.lightBlue.x500
    val unselected: Color get() = scheme.gray.x400
}
class SchemeColorsTextNavigation(private val scheme: ColorScheme) { val tab get() = SchemeColorsTextNavigationTab(scheme) }
/**
 * navigation leads on to the tab colours, while primary is read straight from the scheme's primary
 * text colour.
 */
class SchemeColorsText(private val scheme: ColorScheme) { val navigation get() = SchemeColorsTextNavigation(scheme); val primary: Color get() = scheme.text.primary }
class SchemeColorsContainer(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * surface returns this same instance, so background.surface.primary and background.primary are the
 * same read of the screen background, and surface can be chained any number of times.
 */
class SchemeColorsBackground(private val scheme: ColorScheme) { val primary: Color get() = scheme.container.screen.background; val surface get() = this }
class SchemeColorsContentTextPrimary(private val scheme: ColorScheme) { val color: Color get() = scheme.text.primary }
class SchemeColorsContentTextSecondary(private val scheme: ColorScheme) { val color: Color get() = scheme.text.secondary }
class SchemeColorsContentTextEmphasis(private val scheme: ColorScheme) { val color: Color get() = scheme.text.primary }
class SchemeColorsContentText(private val scheme: ColorScheme) {
    val primary get() = SchemeColorsContentTextPrimary(scheme)
    val secondary get() = SchemeColorsContentTextSecondary(scheme)
    val emphasis get() = SchemeColorsContentTextEmphasis(scheme)
}
class SchemeColorsContent(private val scheme: ColorScheme) { val text get() = SchemeColorsContentText(scheme) }
/**
 * The sheet scrim reads the dialog overlay, the value SchemeOverlayColors gives as both main and
 * muted, so sheet and dialog dimming change together.
 */
class SchemeColorsSheetScrim(private val scheme: ColorScheme) { val color: Color get() = scheme.overlay.dialog }
/**
 * A sheet's background is the screen background and its border the gray.x200 step used by dividers
 * and separators.
 */
class SchemeColorsSheet(private val scheme: ColorScheme) {
    val scrim get() = SchemeColorsSheetScrim(scheme)
    val background: Color get() = scheme.container.screen.background
    val border: Color get() = scheme.gray.x200
}
class SchemeColorsSurfaceContainer(private val scheme: ColorScheme) { val primary: Color get() = scheme.container.screen.background }
class SchemeColorsSurfaceBackground(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
class SchemeColorsSurfaceBorder(private val scheme: ColorScheme) { val color: Color get() = scheme.gray.x200 }
/**
 * Container, background and border each get their own wrapper, but container.primary and
 * background.color give the same screen background.
 */
class SchemeColorsSurface(private val scheme: ColorScheme) {
    val container get() = SchemeColorsSurfaceContainer(scheme)
    val background get() = SchemeColorsSurfaceBackground(scheme)
    val border get() = SchemeColorsSurfaceBorder(scheme)
}
class SchemeColorsSecondary(private val scheme: ColorScheme) { val color: Color get() = scheme.text.secondary }
class SchemeColorsCardBackground(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * color and normal are two names for gray.x200, the same border as the surface and sheet groups.
 */
class SchemeColorsCardBorder(private val scheme: ColorScheme) {
    val color: Color get() = scheme.gray.x200
    val normal: Color get() = scheme.gray.x200
}
class SchemeColorsCardFill(private val scheme: ColorScheme) { val normal: Color get() = scheme.container.screen.background }
class SchemeColorsCard(private val scheme: ColorScheme) {
    val background get() = SchemeColorsCardBackground(scheme)
    val border get() = SchemeColorsCardBorder(scheme)
    val fill get() = SchemeColorsCardFill(scheme)
}
/**
 * The widest group. Its direct Color fields resolve to one of text.primary, text.secondary,
 * gray.x200, gray.x600, lightBlue.x500, green.x500, text.status.negative or the screen background;
 * the nested fields reach the same values through further wrappers.
 */
class SchemeColors(private val scheme: ColorScheme) {
    val border: Color get() = scheme.gray.x200
    val textContrast: Color get() = scheme.text.primary
    /**
     * gray is a text colour here: it returns text.secondary rather than a step of the gray ramp.
     */
    val gray: Color get() = scheme.text.secondary
    val primary get() = SchemeColorsPrimary(scheme)
    val title: Color get() = scheme.text.primary
    val text get() = SchemeColorsText(scheme)
    val container get() = SchemeColorsContainer(scheme)
    val background get() = SchemeColorsBackground(scheme)
    val accent: Color get() = scheme.lightBlue.x500
    val textColor: Color get() = scheme.text.primary
    val content get() = SchemeColorsContent(scheme)
    val separator: Color get() = scheme.gray.x200
    val sheet get() = SchemeColorsSheet(scheme)
    /**
     * ruler reads gray.x200 like the separators, whereas SchemeBorder.ruler reads
     * scheme.ruler.primary, so the two ruler names can differ.
     */
    val ruler: Color get() = scheme.gray.x200
    val primaryText: Color get() = scheme.text.primary
    val secondaryText: Color get() = scheme.text.secondary
    /**
     * cardTextColor resolves to container.screen.background, the same value the card background
     * groups return, not a colour from scheme.text.
     */
    val cardTextColor: Color get() = scheme.container.screen.background
    val bodyTextColor: Color get() = scheme.text.primary
    val surface get() = SchemeColorsSurface(scheme)
    val secondary get() = SchemeColorsSecondary(scheme)
    /**
     * iconTint and icon both read gray.x600, shared with SchemeNeutral.icon, SchemeIcons and
     * SchemeIconColors.primary.
     */
    val iconTint: Color get() = scheme.gray.x600
    val icon: Color get() = scheme.gray.x600
    val card get() = SchemeColorsCard(scheme)
    val divider: Color get() = scheme.gray.x200
    /**
     * green reads the 500 step; SchemeAccentColors takes the 700 and 600 steps of the same ramp
     * for positive and icon.
     */
    val green: Color get() = scheme.green.x500
    val textPrimary: Color get() = scheme.text.primary
    val textSecondary: Color get() = scheme.text.secondary
    val body: Color get() = scheme.text.primary
    /**
     * alert gives the negative status text colour, the value TextColor.alert, SchemeAlerts.error
     * and SchemePaletteStatus.error also return.
     */
    val alert: Color get() = scheme.text.status.negative
}
class SchemePaletteBackground(private val scheme: ColorScheme) { val primary: Color get() = scheme.container.screen.background }
/**
 * gs400 returns text.secondary, not gray.x400, so it follows the text colours rather than the gray
 * ramp.
 */
class SchemePaletteGrayShades(private val scheme: ColorScheme) { val gs400: Color get() = scheme.text.secondary }
class SchemePaletteGray(private val scheme: ColorScheme) { val shades get() = SchemePaletteGrayShades(scheme) }
class SchemePaletteStatus(private val scheme: ColorScheme) { val error: Color get() = scheme.text.status.negative }
class SchemePaletteBrand(private val scheme: ColorScheme) { val main: Color get() = scheme.lightBlue.x500 }
class SchemePalettePrimary(private val scheme: ColorScheme) {
    val color: Color get() = scheme.text.primary
    val main: Color get() = scheme.text.primary
}
/**
 * separator is gray.x200, primaryText and primary.color/main the primary text colour, and
 * brand.main lightBlue.x500; status holds only an error colour.
 */
class SchemePalette(private val scheme: ColorScheme) {
    val background get() = SchemePaletteBackground(scheme)
    val gray get() = SchemePaletteGray(scheme)
    val separator: Color get() = scheme.gray.x200
    val primaryText: Color get() = scheme.text.primary
    val status get() = SchemePaletteStatus(scheme)
    val brand get() = SchemePaletteBrand(scheme)
    val primary get() = SchemePalettePrimary(scheme)
}
/**
 * Built from a TextColor rather than the whole scheme, so these labels follow only that object's
 * primary colour; all four names return it.
 */
class TextColorLabels(private val textColor: TextColor) {
    val cable: Color get() = textColor.primary
    val session: Color get() = textColor.primary
    val meter: Color get() = textColor.primary
    val connector: Color get() = textColor.primary
}
/**
 * The Google and Facebook groups, like body, give the TextColor's primary colour.
 */
class TextColorGoogle(private val textColor: TextColor) { val color: Color get() = textColor.primary }
class TextColorFacebook(private val textColor: TextColor) { val color: Color get() = textColor.primary }
class TextColorBody(private val textColor: TextColor) { val primary: Color get() = textColor.primary }
/**
 * All four accent names give lightBlue.x500; shade6 does not pick a different step of the ramp.
 */
class SchemeAccent(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.lightBlue.x500
    val mainColor: Color get() = scheme.lightBlue.x500
    val shade6: Color get() = scheme.lightBlue.x500
    val main: Color get() = scheme.lightBlue.x500
}
/**
 * surface is the screen background while color is the secondary text colour, so the two names here
 * come from different parts of the scheme.
 */
class SchemeGrey(private val scheme: ColorScheme) {
    val surface: Color get() = scheme.container.screen.background
    val color: Color get() = scheme.text.secondary
}
/**
 * onAccent reads white.permanentWhite from the scheme, whereas TextColorOnAccent.main returns
 * Color.White without consulting any scheme.
 */
class SchemeContentColors(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.text.primary
    val secondary: Color get() = scheme.text.secondary
    val base: Color get() = scheme.text.primary
    val onAccent: Color get() = scheme.white.permanentWhite
}
class SchemeBackgroundColorsSheet(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * secondary uses gray.x50, the lightest gray step, while screen and the sheet and surface paths
 * give the screen background. SchemeBackgroundColorsSurface is declared further down; Kotlin
 * resolves top-level classes regardless of their order in the file.
 */
class SchemeBackgroundColors(private val scheme: ColorScheme) {
    val screen: Color get() = scheme.container.screen.background
    val secondary: Color get() = scheme.gray.x50
    val sheet get() = SchemeBackgroundColorsSheet(scheme)
    val surface get() = SchemeBackgroundColorsSurface(scheme)
}
class SchemeBackgroundColorsSurfaceMain(private val scheme: ColorScheme) { val base: Color get() = scheme.container.screen.background }
class SchemeBackgroundColorsSurface(private val scheme: ColorScheme) { val main get() = SchemeBackgroundColorsSurfaceMain(scheme) }
/**
 * The Container-based wrappers read the theme's container part instead of the scheme. Item rows
 * use the secondary container's idle background, the same value ContainerBlack.tertiary returns.
 */
class ContainerItemNormal(private val container: Container) { val background: Color get() = container.secondary.background.idle }
class ContainerItem(private val container: Container) { val normal get() = ContainerItemNormal(container) }
class ContainerSurfaceMain(private val container: Container) { val background: Color get() = container.main.menu.background }
class ContainerSurfacePrimary(private val container: Container) {
    val value: Color get() = container.primary.background
    val color: Color get() = container.primary.background
}
/**
 * background reads the footer container, color and primary read the primary container, and main
 * reads the menu container, so this group draws on three container parts.
 */
class ContainerSurface(private val container: Container) {
    val background: Color get() = container.footer.background
    val main get() = ContainerSurfaceMain(container)
    val color: Color get() = container.primary.background
    val primary get() = ContainerSurfacePrimary(container)
}
/**
 * badge is the only name here reading the emphasis container's branding background; background
 * reads the footer and primary and value read the primary container.
 */
class ContainerForm(private val container: Container) {
    val background: Color get() = container.footer.background
    val primary: Color get() = container.primary.background
    val badge: Color get() = container.emphasis.background.branding
    val value: Color get() = container.primary.background
}
class ContainerContentTitle(private val container: Container) { val value: Color get() = container.primary.background }
class ContainerContentHeader(private val container: Container) { val value: Color get() = container.primary.background }
/**
 * Unlike title and header, text.primary reads emphasis.content.branding, a content colour rather
 * than a container background.
 */
class ContainerContentText(private val container: Container) { val primary: Color get() = container.emphasis.content.branding }
class ContainerContent(private val container: Container) {
    val title get() = ContainerContentTitle(container)
    val header get() = ContainerContentHeader(container)
    val text get() = ContainerContentText(container)
}
class ContainerContainerBadge(private val container: Container) { val color: Color get() = container.primary.background }
/**
 * badge.color reads the primary container background and border the primary container border.
 */
class ContainerContainer(private val container: Container) { val badge get() = ContainerContainerBadge(container); val border: Color get() = container.primary.border }
/**
 * From here through ContainerCard every leaf resolves to container.primary.background, so fields,
 * inputs, outlines and cards share one fill and change together when it changes.
 */
class ContainerFieldText(private val container: Container) { val color: Color get() = container.primary.background }
class ContainerField(private val container: Container) { val text get() = ContainerFieldText(container) }
class ContainerInputBackground(private val container: Container) { val base: Color get() = container.primary.background }
class ContainerInput(private val container: Container) { val background get() = ContainerInputBackground(container) }
class ContainerOutlineSecondary(private val container: Container) { val color: Color get() = container.primary.background }
class ContainerOutline(private val container: Container) {
    val color: Color get() = container.primary.background
    val secondary get() = ContainerOutlineSecondary(container)
}
class ContainerBackground(private val container: Container) {
    val color: Color get() = container.primary.background
    val primary: Color get() = container.primary.background
    val value: Color get() = container.primary.background
}
class ContainerCardBackground(private val container: Container) { val color: Color get() = container.primary.background }
class ContainerCard(private val container: Container) { val background get() = ContainerCardBackground(container) }
class ContainerBlack(private val container: Container) { val tertiary: Color get() = container.secondary.background.idle }
/**
 * Error and disabled states read the emphasis container's negative and disabled backgrounds; no
 * other state has an entry.
 */
class ContainerStatesError(private val container: Container) { val color: Color get() = container.emphasis.background.negative }
class ContainerStatesDisabled(private val container: Container) { val color: Color get() = container.emphasis.background.disabled }
class ContainerStates(private val container: Container) {
    val error get() = ContainerStatesError(container)
    val disabled get() = ContainerStatesDisabled(container)
}
/**
 * main and base are two names for the same menu container colour: its background here and its
 * border in the next group.
 */
class ContainerFloatingBackground(private val container: Container) {
    val main: Color get() = container.main.menu.background
    val base: Color get() = container.main.menu.background
}
class ContainerFloatingBorder(private val container: Container) {
    val main: Color get() = container.main.menu.border
    val base: Color get() = container.main.menu.border
}
class ContainerFloating(private val container: Container) {
    val background get() = ContainerFloatingBackground(container)
    val border get() = ContainerFloatingBorder(container)
}
/**
 * The icon background and the sheet content background both read the footer container, while the
 * sheet body reads the primary container.
 */
class ContainerIcon(private val container: Container) {
    val background: Color get() = container.footer.background
}
class ContainerSheetContent(private val container: Container) { val background: Color get() = container.footer.background }
class ContainerSheetBody(private val container: Container) { val color: Color get() = container.primary.background }
class ContainerSheet(private val container: Container) {
    val content get() = ContainerSheetContent(container)
    val body get() = ContainerSheetBody(container)
}
/**
 * The text palette's highlight and the accent palette's main are both lightBlue.x500.
 */
class SchemeTextPalette(private val scheme: ColorScheme) { val highlight: Color get() = scheme.lightBlue.x500 }
class SchemeAccentPalette(private val scheme: ColorScheme) { val main: Color get() = scheme.lightBlue.x500 }
/**
 * These take the Black group; color reads its member named `true`, escaped with backticks because
 * true is a Kotlin keyword, and BlackText.secondary reads deep.
 */
class BlackApple(private val black: Black) { val color: Color get() = black.`true` }
class BlackText(private val black: Black) { val secondary: Color get() = black.deep }
/**
 * strong is the only read of lightBlue.x700 in this file; every other lightBlue read uses x500.
 */
class SchemeAccentsSecondary(private val scheme: ColorScheme) { val color: Color get() = scheme.lightBlue.x500; val strong: Color get() = scheme.lightBlue.x700 }
class SchemeAccentsPrimary(private val scheme: ColorScheme) { val medium: Color get() = scheme.lightBlue.x500 }
class SchemeAccents(private val scheme: ColorScheme) {
    val loader: Color get() = scheme.lightBlue.x500
    val secondary get() = SchemeAccentsSecondary(scheme)
    val primary get() = SchemeAccentsPrimary(scheme)
    val link: Color get() = scheme.lightBlue.x500
}
/**
 * shade50 returns the primary text colour, not a 50 step of any ramp, and text returns the same
 * value.
 */
class SchemeNeutral(private val scheme: ColorScheme) {
    val icon: Color get() = scheme.gray.x600
    val text: Color get() = scheme.text.primary
    val shade50: Color get() = scheme.text.primary
}
class SchemeAlerts(private val scheme: ColorScheme) { val error: Color get() = scheme.text.status.negative }
/**
 * Each Button-based wrapper reads an idle entry. The icon text colour is the primary branding
 * button's idle fill.
 */
class ButtonIconText(private val button: Button) { val color: Color get() = button.primary.branding.idle }
class ButtonIcon(private val button: Button) { val text get() = ButtonIconText(button) }
/**
 * Positive and negative status containers read the emphasis buttons' idle fills for those two
 * statuses.
 */
class ButtonStatusPositive(private val button: Button) { val container: Color get() = button.emphasis.positive.idle }
class ButtonStatusNegative(private val button: Button) { val container: Color get() = button.emphasis.negative.idle }
class ButtonStatus(private val button: Button) {
    val positive get() = ButtonStatusPositive(button)
    val negative get() = ButtonStatusNegative(button)
}
/**
 * surface.color.value and action.primary.content.secondary both read the primary branding button's
 * idle fill, the same as ButtonIconText.color and SchemeRoles.primary.
 */
class ButtonSurfaceColor(private val button: Button) { val value: Color get() = button.primary.branding.idle }
class ButtonSurface(private val button: Button) { val color get() = ButtonSurfaceColor(button) }
class ButtonActionPrimaryContent(private val button: Button) { val secondary: Color get() = button.primary.branding.idle }
class ButtonActionPrimary(private val button: Button) { val content get() = ButtonActionPrimaryContent(button) }
class ButtonAction(private val button: Button) { val primary get() = ButtonActionPrimary(button) }
/**
 * onPrimaryContainer reads the emphasis branding idle fill, the same value
 * ButtonContainerFormText.toCompose and ButtonLabels.price give.
 */
class ButtonUtils(private val button: Button) { val onPrimaryContainer: Color get() = button.emphasis.branding.idle }
/**
 * Built from the secondary button group directly, imported as Button.ButtonSecondary; accent, tint
 * and the divider colour all read its branding idle colour.
 */
class ButtonSecondaryContent(private val secondaryButton: ButtonSecondary) {
    val accent: Color get() = secondaryButton.branding.idle
    val tint: Color get() = secondaryButton.branding.idle
}
class ButtonSecondaryDivider(private val secondaryButton: ButtonSecondary) { val color: Color get() = secondaryButton.branding.idle }
class ButtonContainerFormText(private val button: Button) { val toCompose: Color get() = button.emphasis.branding.idle }
class ButtonContainerForm(private val button: Button) { val text get() = ButtonContainerFormText(button) }
class ButtonContainer(private val button: Button) { val form get() = ButtonContainerForm(button) }
/**
 * color and primary are both lightBlue.x500, the same blue as the accents.
 */
class SchemeLink(private val scheme: ColorScheme) {
    val color: Color get() = scheme.lightBlue.x500
    val primary: Color get() = scheme.lightBlue.x500
}
/**
 * warning reads the primary icon's warning colour and caption the secondary icon's branding;
 * offline, charging, suspended and online all give the primary branding colour, so those four
 * states share one colour here.
 */
class IconStatus(private val icon: Icon) {
    val warning: Color get() = icon.primary.warning
    val offline: Color get() = icon.primary.branding
    val charging: Color get() = icon.primary.branding
    val suspended: Color get() = icon.primary.branding
    val online: Color get() = icon.primary.branding
    val caption: Color get() = icon.secondary.branding
}
class IconX200(private val icon: Icon) { val color: Color get() = icon.primary.branding }
class IconColor(private val icon: Icon) { val value: Color get() = icon.primary.branding }
class IconTintPrimary(private val icon: Icon) { val toCompose: Color get() = icon.primary.branding }
/**
 * Tint primary and accent read the primary icon's branding, secondary and tertiary the secondary
 * icon's branding.
 */
class IconTintSecondary(private val icon: Icon) { val toCompose: Color get() = icon.secondary.branding }
class IconTintAccent(private val icon: Icon) { val toCompose: Color get() = icon.primary.branding }
class IconTintTertiary(private val icon: Icon) { val toCompose: Color get() = icon.secondary.branding }
class IconTint(private val icon: Icon) {
    val primary get() = IconTintPrimary(icon)
    val secondary get() = IconTintSecondary(icon)
    val accent get() = IconTintAccent(icon)
    val tertiary get() = IconTintTertiary(icon)
}
/**
 * shade5, shade4 and shade3 all return the same primary branding colour.
 */
class IconPalette(private val icon: Icon) {
    val shade5: Color get() = icon.primary.branding
    val shade4: Color get() = icon.primary.branding
    val shade3: Color get() = icon.primary.branding
}
class IconInverseBrand(private val icon: Icon) { val value: Color get() = icon.primary.branding }
class IconTextColor(private val icon: Icon) { val toCompose: Color get() = icon.primary.branding }
class IconText(private val icon: Icon) { val color get() = IconTextColor(icon) }
/**
 * base and color are both the screen background.
 */
class SchemeBackgroundSheet(private val scheme: ColorScheme) {
    val base: Color get() = scheme.container.screen.background
    val color: Color get() = scheme.container.screen.background
}
class SchemeBackgroundPrimary(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
class SchemeBackgroundSecondary(private val scheme: ColorScheme) { val color: Color get() = scheme.gray.x50 }
class SchemeBackgroundBrandPrimary(private val scheme: ColorScheme) { val color: Color get() = scheme.lightBlue.x500 }
class SchemeBackgroundBrand(private val scheme: ColorScheme) { val primary get() = SchemeBackgroundBrandPrimary(scheme) }
/**
 * positive, negative and warning give the status text colours, but neutral gives the screen
 * background; SchemeIconColors.neutral instead reads text.status.neutral.
 */
class SchemeBackgroundStatus(private val scheme: ColorScheme) {
    val positive: Color get() = scheme.text.status.positive
    val negative: Color get() = scheme.text.status.negative
    val warning: Color get() = scheme.text.status.warning
    val neutral: Color get() = scheme.container.screen.background
}
class SchemeBackgroundScreen(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * selected is lightBlue.x500 and secondary.color gray.x50; default, primary, sheet and screen all
 * reach the screen background.
 */
class SchemeBackground(private val scheme: ColorScheme) {
    val sheet get() = SchemeBackgroundSheet(scheme)
    val primary get() = SchemeBackgroundPrimary(scheme)
    val secondary get() = SchemeBackgroundSecondary(scheme)
    val brand get() = SchemeBackgroundBrand(scheme)
    val status get() = SchemeBackgroundStatus(scheme)
    val selected: Color get() = scheme.lightBlue.x500
    val default: Color get() = scheme.container.screen.background
    val screen get() = SchemeBackgroundScreen(scheme)
}
/**
 * The icon group's neutral is a status text colour and its primary the gray.x600 step.
 */
class SchemeIconColors(private val scheme: ColorScheme) {
    val neutral: Color get() = scheme.text.status.neutral
    val primary: Color get() = scheme.gray.x600
}
class SchemeBorderColorsControlsOutlined(private val scheme: ColorScheme) { val stroke: Color get() = scheme.gray.x200 }
class SchemeBorderColorsControls(private val scheme: ColorScheme) { val outlined get() = SchemeBorderColorsControlsOutlined(scheme) }
/**
 * secondary, divider and controls.outlined.stroke all read gray.x200.
 */
class SchemeBorderColors(private val scheme: ColorScheme) {
    val secondary: Color get() = scheme.gray.x200
    val divider: Color get() = scheme.gray.x200
    val controls get() = SchemeBorderColorsControls(scheme)
}
/**
 * inverse reads white.permanentWhite; dark repeats primary, and grey, lightGrey and textQuaternary
 * all repeat secondary.
 */
class SchemeTextColors(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.text.primary
    val secondary: Color get() = scheme.text.secondary
    val inverse: Color get() = scheme.white.permanentWhite
    val dark: Color get() = scheme.text.primary
    val grey: Color get() = scheme.text.secondary
    val lightGrey: Color get() = scheme.text.secondary
    val accent: Color get() = scheme.lightBlue.x500
    val textQuaternary: Color get() = scheme.text.secondary
    val content get() = SchemeTextColorsContent(scheme)
}
class SchemeTextColorsContent(private val scheme: ColorScheme) { val emphasis: Color get() = scheme.text.primary }
/**
 * Only highlightColor reads the scheme; each TextStyle comes from the global
 * Typography.typographySet, so the styles are the same whichever scheme the wrapper holds. title,
 * txListTitle0 and subtitle share title1, and caption and bodySmall share small1.
 */
class SchemeTypography(private val scheme: ColorScheme) {
    val body: TextStyle get() = Typography.typographySet.body1
    val highlightColor: Color get() = scheme.lightBlue.x500
    val caption: TextStyle get() = Typography.typographySet.small1
    val label: TextStyle get() = Typography.typographySet.body2
    val headline1: TextStyle get() = Typography.typographySet.headline1
    val title: TextStyle get() = Typography.typographySet.title1
    val txListTitle0: TextStyle get() = Typography.typographySet.title1
    val headline: TextStyle get() = Typography.typographySet.headline2
    val subtitle: TextStyle get() = Typography.typographySet.title1
    val bodyMedium: TextStyle get() = Typography.typographySet.body1Modified
    val bodySmall: TextStyle get() = Typography.typographySet.small1
}
/**
 * main and light are both gray.x200; ruler alone reads scheme.ruler.primary.
 */
class SchemeBorder(private val scheme: ColorScheme) {
    val main: Color get() = scheme.gray.x200
    val light: Color get() = scheme.gray.x200
    val ruler: Color get() = scheme.ruler.primary
}
/**
 * positive reads green.x700, icon green.x600 and strong the primary text colour, while base and
 * main are lightBlue.x500.
 */
class SchemeAccentColors(private val scheme: ColorScheme) {
    val base: Color get() = scheme.lightBlue.x500
    val main: Color get() = scheme.lightBlue.x500
    val positive: Color get() = scheme.green.x700
    val icon: Color get() = scheme.green.x600
    val strong: Color get() = scheme.text.primary
}
class SchemeSurfaceMain(private val scheme: ColorScheme) { val background: Color get() = scheme.container.screen.background }
class SchemeSurfaceAccentOutline(private val scheme: ColorScheme) { val stroke: Color get() = scheme.gray.x200 }
class SchemeSurfaceAccent(private val scheme: ColorScheme) { val outline get() = SchemeSurfaceAccentOutline(scheme) }
class SchemeSurfaceBackground(private val scheme: ColorScheme) { val base: Color get() = scheme.container.screen.background }
/**
 * The surface content text's secondary reads gray.x50, the step also used for secondary
 * backgrounds, while the content border beside it reads gray.x200.
 */
class SchemeSurfaceContentText(private val scheme: ColorScheme) { val secondary: Color get() = scheme.gray.x50 }
class SchemeSurfaceContentBorder(private val scheme: ColorScheme) { val secondary: Color get() = scheme.gray.x200 }
class SchemeSurfaceContent(private val scheme: ColorScheme) {
    val text get() = SchemeSurfaceContentText(scheme)
    val border get() = SchemeSurfaceContentBorder(scheme)
}
class SchemeSurfacePanel(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * color, main.background, background.base and panel.color are all the screen background; only the
 * accent outline reads gray.x200.
 */
class SchemeSurface(private val scheme: ColorScheme) {
    val main get() = SchemeSurfaceMain(scheme)
    val accent get() = SchemeSurfaceAccent(scheme)
    val color: Color get() = scheme.container.screen.background
    val background get() = SchemeSurfaceBackground(scheme)
    val content get() = SchemeSurfaceContent(scheme)
    val panel get() = SchemeSurfacePanel(scheme)
}
/**
 * contentColor follows the scheme, but titleStyle is the global title1 style.
 */
class SchemeTopAppBar(private val scheme: ColorScheme) {
    val contentColor: Color get() = scheme.text.primary
    val titleStyle: TextStyle get() = Typography.typographySet.title1
}
class SchemeDivider(private val scheme: ColorScheme) {
    val line: Color get() = scheme.gray.x200
    val primary: Color get() = scheme.gray.x200
}
/**
 * A switch control's background is the screen background and its accent lightBlue.x500.
 */
class SchemeSwitchControl(private val scheme: ColorScheme) {
    val background: Color get() = scheme.container.screen.background
    val accent: Color get() = scheme.lightBlue.x500
}
class SchemeMessageText(private val scheme: ColorScheme) {
    val title: Color get() = scheme.text.primary
    val body: Color get() = scheme.text.primary
}
class SchemeProgress(private val scheme: ColorScheme) { val tint: Color get() = scheme.lightBlue.x500 }
/**
 * main and muted are both the dialog overlay, so the two names give one value.
 */
class SchemeOverlayColors(private val scheme: ColorScheme) {
    val main: Color get() = scheme.overlay.dialog
    val muted: Color get() = scheme.overlay.dialog
}
/**
 * The ContainerFooter wrappers return footer.background for every name, negativeRed, neutral,
 * available and outOfService included, so none of these status or label names gives a colour of
 * its own.
 */
class ContainerFooterFill(private val footer: ContainerFooter) { val negativeRed: Color get() = footer.background }
class ContainerFooterStatus(private val footer: ContainerFooter) {
    val neutral: Color get() = footer.background
    val available: Color get() = footer.background
    val outOfService: Color get() = footer.background
}
class ContainerFooterLabels(private val footer: ContainerFooter) {
    val connector: Color get() = footer.background
    val label: Color get() = footer.background
    val connectorTint: Color get() = footer.background
    val tint: Color get() = footer.background
}
class SchemeIconsEmphasis(private val scheme: ColorScheme) { val strong: Color get() = scheme.gray.x600 }
/**
 * Icon tint and emphasis.strong both read gray.x600.
 */
class SchemeIcons(private val scheme: ColorScheme) {
    val emphasis get() = SchemeIconsEmphasis(scheme)
    val tint: Color get() = scheme.gray.x600
}
class SchemeTextsAccent(private val scheme: ColorScheme) { val strong: Color get() = scheme.lightBlue.x500 }
class SchemeTextsEmphasis(private val scheme: ColorScheme) { val strong: Color get() = scheme.text.primary }
/**
 * primary and emphasis.strong are the primary text colour, accent.strong lightBlue.x500.
 */
class SchemeTexts(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.text.primary
    val accent get() = SchemeTextsAccent(scheme)
    val emphasis get() = SchemeTextsEmphasis(scheme)
}
class SchemeSurfacesVehicleCardBackground(private val scheme: ColorScheme) { val selected: Color get() = scheme.lightBlue.x500 }
/**
 * Selected and idle vehicle card borders are both gray.x200; only the background's selected value,
 * lightBlue.x500, marks the selection.
 */
class SchemeSurfacesVehicleCardBorder(private val scheme: ColorScheme) {
    val selected: Color get() = scheme.gray.x200
    val idle: Color get() = scheme.gray.x200
}
class SchemeSurfacesVehicleCard(private val scheme: ColorScheme) {
    val background get() = SchemeSurfacesVehicleCardBackground(scheme)
    val border get() = SchemeSurfacesVehicleCardBorder(scheme)
}
class SchemeSurfacesScreen(private val scheme: ColorScheme) {
    val background: Color get() = scheme.container.screen.background
    val color: Color get() = scheme.container.screen.background
}
class SchemeSurfacesCardBackground(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
class SchemeSurfacesCard(private val scheme: ColorScheme) { val background get() = SchemeSurfacesCardBackground(scheme) }
class SchemeSurfacesPage(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
/**
 * Screen, card and page backgrounds all reach the screen background; only vehicleCard carries
 * other values.
 */
class SchemeSurfaces(private val scheme: ColorScheme) {
    val vehicleCard get() = SchemeSurfacesVehicleCard(scheme)
    val screen get() = SchemeSurfacesScreen(scheme)
    val card get() = SchemeSurfacesCard(scheme)
    val page get() = SchemeSurfacesPage(scheme)
}
class SchemeIndicators(private val scheme: ColorScheme) { val loading: Color get() = scheme.lightBlue.x500 }
/**
 * warningIcon and warningText are the same warning text colour; connector builds the connector
 * group on the same scheme.
 */
class SchemeStatus(private val scheme: ColorScheme) {
    val warningIcon: Color get() = scheme.text.status.warning
    val warningText: Color get() = scheme.text.status.warning
    val connector get() = SchemeStatusConnector(scheme)
}
/** A connector's state colours, as the station editor's connector badge shows them. */
class SchemeStatusConnector(private val scheme: ColorScheme) {
    /**
     * available and outOfOrder go through TextStatus aliases: available resolves to
     * text.status.positive and outOfService to text.status.negative, so editing those base colours
     * recolours the badge.
     */
    val available: Color get() = scheme.text.status.available
    val outOfOrder: Color get() = scheme.text.status.outOfService
    val unknown: Color get() = scheme.text.status.neutral
}
class SchemeOutlines(private val scheme: ColorScheme) { val divider: Color get() = scheme.gray.x200 }
class SchemeBorders(private val scheme: ColorScheme) {
    val divider: Color get() = scheme.gray.x200
    val light: Color get() = scheme.gray.x200
}
/**
 * main and base are both the secondary text colour.
 */
class SchemeSecondary(private val scheme: ColorScheme) {
    val main: Color get() = scheme.text.secondary
    val base: Color get() = scheme.text.secondary
}
class SchemePrimaryBlueDark(private val scheme: ColorScheme) { val color: Color get() = scheme.lightBlue.x500 }
class SchemePrimaryBlueLight(private val scheme: ColorScheme) { val color: Color get() = scheme.lightBlue.x500 }
class SchemePrimaryBlue(private val scheme: ColorScheme) {
    val dark get() = SchemePrimaryBlueDark(scheme)
    val light get() = SchemePrimaryBlueLight(scheme)
}
/**
 * main, base, content and shade500 are all the primary text colour, and blue.dark and blue.light
 * both give lightBlue.x500, so dark and light here pick the same shade.
 */
class SchemePrimary(private val scheme: ColorScheme) {
    val main: Color get() = scheme.text.primary
    val blue get() = SchemePrimaryBlue(scheme)
    val base: Color get() = scheme.text.primary
    val background: Color get() = scheme.container.screen.background
    val accent: Color get() = scheme.lightBlue.x500
    val content: Color get() = scheme.text.primary
    val shade500: Color get() = scheme.text.primary
}
class SchemeCaptionColor(private val scheme: ColorScheme) { val base: Color get() = scheme.text.secondary }
/**
 * Each Form wrapper reads an idle entry; FormContainer.border is the only one reading form.border,
 * every other leaf returns form.background.idle.
 */
class FormContainer(private val form: Form) {
    val color: Color get() = form.background.idle
    val border: Color get() = form.border.idle
}
class FormFieldContent(private val form: Form) { val color: Color get() = form.background.idle }
class FormField(private val form: Form) { val content get() = FormFieldContent(form) }
class FormSurface(private val form: Form) { val primary: Color get() = form.background.idle }
class FormPrimaryC100(private val form: Form) { val color: Color get() = form.background.idle }
class FormPrimary(private val form: Form) { val c100 get() = FormPrimaryC100(form) }
class FormDefault(private val form: Form) { val background: Color get() = form.background.idle }
class SchemeLabelColors(private val scheme: ColorScheme) { val accent: Color get() = scheme.lightBlue.x500 }
/**
 * Label accent and fill brand are lightBlue.x500; the button surface's secondary background is
 * gray.x50.
 */
class SchemeFillColors(private val scheme: ColorScheme) { val brand: Color get() = scheme.lightBlue.x500 }
class SchemeSurfaceColorsButtonSecondary(private val scheme: ColorScheme) { val background: Color get() = scheme.gray.x50 }
class SchemeSurfaceColorsButton(private val scheme: ColorScheme) { val secondary get() = SchemeSurfaceColorsButtonSecondary(scheme) }
class SchemeSurfaceColors(private val scheme: ColorScheme) { val button get() = SchemeSurfaceColorsButton(scheme) }
/**
 * charging returns the primary text colour, not a status tint.
 */
class SchemeStatusColors(private val scheme: ColorScheme) { val charging: Color get() = scheme.text.primary }
/**
 * The selector background reads gray.x50.
 */
class SchemeElementsSelectorBackground(private val scheme: ColorScheme) { val color: Color get() = scheme.gray.x50 }
class SchemeElementsSelector(private val scheme: ColorScheme) { val background get() = SchemeElementsSelectorBackground(scheme) }
class SchemeElements(private val scheme: ColorScheme) { val selector get() = SchemeElementsSelector(scheme) }
/**
 * content is the primary text colour and container the screen background.
 */
class SchemeInfo(private val scheme: ColorScheme) {
    val content: Color get() = scheme.text.primary
    val container: Color get() = scheme.container.screen.background
}
class SchemeButtons(private val scheme: ColorScheme) { val tertiary: Color get() = scheme.text.secondary }
/**
 * background is lightBlue.x500 and border gray.x200, so a selected item's border matches an idle
 * one.
 */
class SchemeSelected(private val scheme: ColorScheme) {
    val background: Color get() = scheme.lightBlue.x500
    val border: Color get() = scheme.gray.x200
}
class SchemeState(private val scheme: ColorScheme) { val primary: Color get() = scheme.lightBlue.x500 }
class SchemeControlsSegmentIdle(private val scheme: ColorScheme) { val content: Color get() = scheme.text.primary }
class SchemeControlsSegment(private val scheme: ColorScheme) { val idle get() = SchemeControlsSegmentIdle(scheme) }
class SchemeControlsSlider(private val scheme: ColorScheme) { val label: Color get() = scheme.text.primary }
/**
 * The idle segment content and the slider label both read the primary text colour.
 */
class SchemeControls(private val scheme: ColorScheme) {
    val segment get() = SchemeControlsSegment(scheme)
    val slider get() = SchemeControlsSlider(scheme)
}
class SchemeComponentsCardBackground(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
class SchemeComponentsCard(private val scheme: ColorScheme) { val background get() = SchemeComponentsCardBackground(scheme) }
/**
 * style is the global body1 style, not derived from the scheme, while the card background follows
 * it.
 */
class SchemeComponents(private val scheme: ColorScheme) {
    val style: TextStyle get() = Typography.typographySet.body1
    val card get() = SchemeComponentsCard(scheme)
}
class SchemeInputsSearchBorder(private val scheme: ColorScheme) { val normal: Color get() = scheme.gray.x200 }
class SchemeInputsSearchBackground(private val scheme: ColorScheme) { val normal: Color get() = scheme.container.screen.background }
/**
 * A search field's border reads gray.x200 and its background the screen background, both under the
 * name normal.
 */
class SchemeInputsSearch(private val scheme: ColorScheme) {
    val border get() = SchemeInputsSearchBorder(scheme)
    val background get() = SchemeInputsSearchBackground(scheme)
}
class SchemeInputs(private val scheme: ColorScheme) { val search get() = SchemeInputsSearch(scheme) }
/**
 * Every Utils-based name, text.primary.color and the three label statuses, reads
 * utils.pass.circleBackground.pass.
 */
class UtilsTextPrimary(private val utils: Utils) { val color: Color get() = utils.pass.circleBackground.pass }
class UtilsText(private val utils: Utils) { val primary get() = UtilsTextPrimary(utils) }
class UtilsLabelsStatus(private val utils: Utils) {
    val primary: Color get() = utils.pass.circleBackground.pass
    val tertiary: Color get() = utils.pass.circleBackground.pass
    val secondary: Color get() = utils.pass.circleBackground.pass
}
class UtilsLabels(private val utils: Utils) { val status get() = UtilsLabelsStatus(utils) }
class SchemeLines(private val scheme: ColorScheme) { val divider: Color get() = scheme.gray.x200 }
class SchemeTypeColorLight(private val scheme: ColorScheme) { val color: Color get() = scheme.text.primary }
class SchemeTypeColor(private val scheme: ColorScheme) { val light get() = SchemeTypeColorLight(scheme) }
/**
 * gray900, gray700 and gray50 all return text.secondary, so the three give one value.
 */
class SchemeGrays(private val scheme: ColorScheme) {
    val gray900: Color get() = scheme.text.secondary
    val gray700: Color get() = scheme.text.secondary
    val gray50: Color get() = scheme.text.secondary
}
class SchemeLineColors(private val scheme: ColorScheme) { val regular: Color get() = scheme.gray.x200 }
class SchemeBrandValuePrimary(private val scheme: ColorScheme) {
    val main: Color get() = scheme.lightBlue.x500
    val variant: Color get() = scheme.lightBlue.x500
}
class SchemeBrandValue(private val scheme: ColorScheme) { val primary get() = SchemeBrandValuePrimary(scheme) }
/**
 * main and both value.primary names give lightBlue.x500.
 */
class SchemeBrand(private val scheme: ColorScheme) {
    val main: Color get() = scheme.lightBlue.x500
    val value get() = SchemeBrandValue(scheme)
}
/**
 * The card base background is the screen background.
 */
class SchemeBackgroundsCardBase(private val scheme: ColorScheme) { val color: Color get() = scheme.container.screen.background }
class SchemeBackgroundsCard(private val scheme: ColorScheme) { val base get() = SchemeBackgroundsCardBase(scheme) }
class SchemeBackgrounds(private val scheme: ColorScheme) { val card get() = SchemeBackgroundsCard(scheme) }
class SchemeLabelSecondary(private val scheme: ColorScheme) { val color: Color get() = scheme.text.secondary }
/**
 * muted and secondary.color are both the secondary text colour.
 */
class SchemeLabel(private val scheme: ColorScheme) {
    val muted: Color get() = scheme.text.secondary
    val secondary get() = SchemeLabelSecondary(scheme)
}
class SchemeGrayMain(private val scheme: ColorScheme) { val color: Color get() = scheme.text.secondary }
/**
 * An enabled button's content is the primary text colour and a disabled one's gray.x400.
 */
class SchemeEnabledButton(private val scheme: ColorScheme) { val content: Color get() = scheme.text.primary }
class SchemeBodyColor(private val scheme: ColorScheme) { val accent: Color get() = scheme.lightBlue.x500 }
class SchemeDisabledButton(private val scheme: ColorScheme) { val content: Color get() = scheme.gray.x400 }
/**
 * SchemeHeadlineColor.accent reads gray.x200 and SchemeCardTitle.text the screen background.
 */
class SchemeHeadlineColor(private val scheme: ColorScheme) { val accent: Color get() = scheme.gray.x200 }
class SchemeCardTitle(private val scheme: ColorScheme) { val text: Color get() = scheme.container.screen.background }
class SchemeCard(private val scheme: ColorScheme) { val title get() = SchemeCardTitle(scheme) }
/**
 * regular is the global small1 style.
 */
class SchemeCaptions(private val scheme: ColorScheme) { val regular: TextStyle get() = Typography.typographySet.small1 }
/**
 * The caption colour is the TextColor's secondary, reached through TextColor.caption, which builds
 * this wrapper on each read.
 */
class TextColorCaption(private val textColor: TextColor) { val color: Color get() = textColor.secondary }
/** Text drawn on an accent background: always white. */
object TextColorOnAccent { val main: Color get() = Color.White }
/**
 * The secondary button surface reads the neutral secondary button's idle fill.
 */
class SchemeButtonSurfaceSecondarySurface(private val scheme: ColorScheme) { val color: Color get() = scheme.button.secondary.neutral.idle }
class SchemeButtonSurfaceSecondary(private val scheme: ColorScheme) { val surface get() = SchemeButtonSurfaceSecondarySurface(scheme) }
class SchemeButtonSurface(private val scheme: ColorScheme) { val secondary get() = SchemeButtonSurfaceSecondary(scheme) }
/**
 * Holds one colour, set once at construction from the Button read at that moment.
 */
class ButtonLabelColor(val color: Color)
/** The outlined label buttons: base when idle, their own colour while loading. */
class ButtonLabels(private val button: Button) {
    /**
     * base returns a plain Color, while the other four names wrap a colour in a new
     * ButtonLabelColor on each read, so callers reach it through .color; for example
     * labels.price.color gives button.emphasis.branding.idle.
     */
    val base: Color get() = button.secondary.branding.idle
    val price get() = ButtonLabelColor(button.emphasis.branding.idle)
    val badge get() = ButtonLabelColor(button.emphasis.warning.idle)
    val subtitle get() = ButtonLabelColor(button.secondary.neutral.idle)
    val footer get() = ButtonLabelColor(button.emphasis.negative.idle)
}
