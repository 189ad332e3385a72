package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Button.ButtonSecondary
import app.theme.Container.ContainerFooter
import app.ui2.Typography

// The colour groups the screens read from the theme under their own names; each reads its colours from the
// scheme it is built on, so light and dark follow the provided scheme.
class RedColorLight(private val o: RedColor) { val value: Color get() = o.x500 }
class SchemeContentTextBaseSecondary(private val o: ColorScheme) { val emphasis: Color get() = o.text.secondary }
class SchemeContentTextBasePrimary(private val o: ColorScheme) { val muted: Color get() = o.text.secondary }
class SchemeContentTextBase(private val o: ColorScheme) {
    val secondary get() = SchemeContentTextBaseSecondary(o)
    val primary get() = SchemeContentTextBasePrimary(o)
}
class SchemeContentText(private val o: ColorScheme) { val base get() = SchemeContentTextBase(o) }
class SchemeContent(private val o: ColorScheme) {
    val primary: Color get() = o.text.primary
    val text get() = SchemeContentText(o)
    val outline: Color get() = o.gray.x200
    val disabled: Color get() = o.gray.x400
    val title: Color get() = o.text.primary
    val body: Color get() = o.text.primary
    val secondary: Color get() = o.text.secondary
    val accent: Color get() = o.lightBlue.x500
    val highlight: Color get() = o.lightBlue.x500
    val separator: Color get() = o.gray.x200
}
class SchemeColorsPrimary(private val o: ColorScheme) {
    val main: Color get() = o.text.primary
    val color: Color get() = o.text.primary
}
class SchemeColorsTextNavigationTab(private val o: ColorScheme) {
    val selected: Color get() = o.lightBlue.x500
    val unselected: Color get() = o.gray.x400
}
class SchemeColorsTextNavigation(private val o: ColorScheme) { val tab get() = SchemeColorsTextNavigationTab(o) }
class SchemeColorsText(private val o: ColorScheme) { val navigation get() = SchemeColorsTextNavigation(o); val primary: Color get() = o.text.primary }
class SchemeColorsContainer(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeColorsBackground(private val o: ColorScheme) { val primary: Color get() = o.container.screen.background; val surface get() = this }
class SchemeColorsContentTextPrimary(private val o: ColorScheme) { val color: Color get() = o.text.primary }
class SchemeColorsContentTextSecondary(private val o: ColorScheme) { val color: Color get() = o.text.secondary }
class SchemeColorsContentTextEmphasis(private val o: ColorScheme) { val color: Color get() = o.text.primary }
class SchemeColorsContentText(private val o: ColorScheme) {
    val primary get() = SchemeColorsContentTextPrimary(o)
    val secondary get() = SchemeColorsContentTextSecondary(o)
    val emphasis get() = SchemeColorsContentTextEmphasis(o)
}
class SchemeColorsContent(private val o: ColorScheme) { val text get() = SchemeColorsContentText(o) }
class SchemeColorsSheetScrim(private val o: ColorScheme) { val color: Color get() = o.overlay.dialog }
class SchemeColorsSheet(private val o: ColorScheme) {
    val scrim get() = SchemeColorsSheetScrim(o)
    val background: Color get() = o.container.screen.background
    val border: Color get() = o.gray.x200
}
class SchemeColorsSurfaceContainer(private val o: ColorScheme) { val primary: Color get() = o.container.screen.background }
class SchemeColorsSurfaceBackground(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeColorsSurfaceBorder(private val o: ColorScheme) { val color: Color get() = o.gray.x200 }
class SchemeColorsSurface(private val o: ColorScheme) {
    val container get() = SchemeColorsSurfaceContainer(o)
    val background get() = SchemeColorsSurfaceBackground(o)
    val border get() = SchemeColorsSurfaceBorder(o)
}
class SchemeColorsSecondary(private val o: ColorScheme) { val color: Color get() = o.text.secondary }
class SchemeColorsCardBackground(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeColorsCardBorder(private val o: ColorScheme) {
    val color: Color get() = o.gray.x200
    val normal: Color get() = o.gray.x200
}
class SchemeColorsCardFill(private val o: ColorScheme) { val normal: Color get() = o.container.screen.background }
class SchemeColorsCard(private val o: ColorScheme) {
    val background get() = SchemeColorsCardBackground(o)
    val border get() = SchemeColorsCardBorder(o)
    val fill get() = SchemeColorsCardFill(o)
}
class SchemeColors(private val o: ColorScheme) {
    val border: Color get() = o.gray.x200
    val textContrast: Color get() = o.text.primary
    val gray: Color get() = o.text.secondary
    val primary get() = SchemeColorsPrimary(o)
    val title: Color get() = o.text.primary
    val text get() = SchemeColorsText(o)
    val container get() = SchemeColorsContainer(o)
    val background get() = SchemeColorsBackground(o)
    val accent: Color get() = o.lightBlue.x500
    val textColor: Color get() = o.text.primary
    val content get() = SchemeColorsContent(o)
    val separator: Color get() = o.gray.x200
    val sheet get() = SchemeColorsSheet(o)
    val ruler: Color get() = o.gray.x200
    val primaryText: Color get() = o.text.primary
    val secondaryText: Color get() = o.text.secondary
    val cardTextColor: Color get() = o.container.screen.background
    val bodyTextColor: Color get() = o.text.primary
    val surface get() = SchemeColorsSurface(o)
    val secondary get() = SchemeColorsSecondary(o)
    val iconTint: Color get() = o.gray.x600
    val icon: Color get() = o.gray.x600
    val card get() = SchemeColorsCard(o)
    val divider: Color get() = o.gray.x200
    val green: Color get() = o.green.x500
    val textPrimary: Color get() = o.text.primary
    val textSecondary: Color get() = o.text.secondary
    val body: Color get() = o.text.primary
    val alert: Color get() = o.text.status.negative
}
class SchemePaletteBackground(private val o: ColorScheme) { val primary: Color get() = o.container.screen.background }
class SchemePaletteGrayShades(private val o: ColorScheme) { val gs400: Color get() = o.text.secondary }
class SchemePaletteGray(private val o: ColorScheme) { val shades get() = SchemePaletteGrayShades(o) }
class SchemePaletteStatus(private val o: ColorScheme) { val error: Color get() = o.text.status.negative }
class SchemePaletteBrand(private val o: ColorScheme) { val main: Color get() = o.lightBlue.x500 }
class SchemePalettePrimary(private val o: ColorScheme) {
    val color: Color get() = o.text.primary
    val main: Color get() = o.text.primary
}
class SchemePalette(private val o: ColorScheme) {
    val background get() = SchemePaletteBackground(o)
    val gray get() = SchemePaletteGray(o)
    val separator: Color get() = o.gray.x200
    val primaryText: Color get() = o.text.primary
    val status get() = SchemePaletteStatus(o)
    val brand get() = SchemePaletteBrand(o)
    val primary get() = SchemePalettePrimary(o)
}
class TextColorLabels(private val o: TextColor) {
    val cable: Color get() = o.primary
    val session: Color get() = o.primary
    val meter: Color get() = o.primary
    val connector: Color get() = o.primary
}
class TextColorGoogle(private val o: TextColor) { val color: Color get() = o.primary }
class TextColorFacebook(private val o: TextColor) { val color: Color get() = o.primary }
class TextColorBody(private val o: TextColor) { val primary: Color get() = o.primary }
class SchemeAccent(private val o: ColorScheme) {
    val primary: Color get() = o.lightBlue.x500
    val mainColor: Color get() = o.lightBlue.x500
    val shade6: Color get() = o.lightBlue.x500
    val main: Color get() = o.lightBlue.x500
}
class SchemeGrey(private val o: ColorScheme) {
    val surface: Color get() = o.container.screen.background
    val color: Color get() = o.text.secondary
}
class SchemeContentColors(private val o: ColorScheme) {
    val primary: Color get() = o.text.primary
    val secondary: Color get() = o.text.secondary
    val base: Color get() = o.text.primary
    val onAccent: Color get() = o.white.permanentWhite
}
class SchemeBackgroundColorsSheet(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeBackgroundColors(private val o: ColorScheme) {
    val screen: Color get() = o.container.screen.background
    val secondary: Color get() = o.gray.x50
    val sheet get() = SchemeBackgroundColorsSheet(o)
    val surface get() = SchemeBackgroundColorsSurface(o)
}
class SchemeBackgroundColorsSurfaceMain(private val o: ColorScheme) { val base: Color get() = o.container.screen.background }
class SchemeBackgroundColorsSurface(private val o: ColorScheme) { val main get() = SchemeBackgroundColorsSurfaceMain(o) }
class ContainerItemNormal(private val o: Container) { val background: Color get() = o.secondary.background.idle }
class ContainerItem(private val o: Container) { val normal get() = ContainerItemNormal(o) }
class ContainerSurfaceMain(private val o: Container) { val background: Color get() = o.main.menu.background }
class ContainerSurfacePrimary(private val o: Container) {
    val value: Color get() = o.primary.background
    val color: Color get() = o.primary.background
}
class ContainerSurface(private val o: Container) {
    val background: Color get() = o.footer.background
    val main get() = ContainerSurfaceMain(o)
    val color: Color get() = o.primary.background
    val primary get() = ContainerSurfacePrimary(o)
}
class ContainerForm(private val o: Container) {
    val background: Color get() = o.footer.background
    val primary: Color get() = o.primary.background
    val badge: Color get() = o.emphasis.background.branding
    val value: Color get() = o.primary.background
}
class ContainerContentTitle(private val o: Container) { val value: Color get() = o.primary.background }
class ContainerContentHeader(private val o: Container) { val value: Color get() = o.primary.background }
class ContainerContentText(private val o: Container) { val primary: Color get() = o.emphasis.content.branding }
class ContainerContent(private val o: Container) {
    val title get() = ContainerContentTitle(o)
    val header get() = ContainerContentHeader(o)
    val text get() = ContainerContentText(o)
}
class ContainerContainerBadge(private val o: Container) { val color: Color get() = o.primary.background }
class ContainerContainer(private val o: Container) { val badge get() = ContainerContainerBadge(o); val border: Color get() = o.primary.border }
class ContainerFieldText(private val o: Container) { val color: Color get() = o.primary.background }
class ContainerField(private val o: Container) { val text get() = ContainerFieldText(o) }
class ContainerInputBackground(private val o: Container) { val base: Color get() = o.primary.background }
class ContainerInput(private val o: Container) { val background get() = ContainerInputBackground(o) }
class ContainerOutlineSecondary(private val o: Container) { val color: Color get() = o.primary.background }
class ContainerOutline(private val o: Container) {
    val color: Color get() = o.primary.background
    val secondary get() = ContainerOutlineSecondary(o)
}
class ContainerBackground(private val o: Container) {
    val color: Color get() = o.primary.background
    val primary: Color get() = o.primary.background
    val value: Color get() = o.primary.background
}
class ContainerCardBackground(private val o: Container) { val color: Color get() = o.primary.background }
class ContainerCard(private val o: Container) { val background get() = ContainerCardBackground(o) }
class ContainerBlack(private val o: Container) { val tertiary: Color get() = o.secondary.background.idle }
class ContainerStatesError(private val o: Container) { val color: Color get() = o.emphasis.background.negative }
class ContainerStatesDisabled(private val o: Container) { val color: Color get() = o.emphasis.background.disabled }
class ContainerStates(private val o: Container) {
    val error get() = ContainerStatesError(o)
    val disabled get() = ContainerStatesDisabled(o)
}
class ContainerFloatingBackground(private val o: Container) {
    val main: Color get() = o.main.menu.background
    val base: Color get() = o.main.menu.background
}
class ContainerFloatingBorder(private val o: Container) {
    val main: Color get() = o.main.menu.border
    val base: Color get() = o.main.menu.border
}
class ContainerFloating(private val o: Container) {
    val background get() = ContainerFloatingBackground(o)
    val border get() = ContainerFloatingBorder(o)
}
class ContainerIcon(private val o: Container) {
    val background: Color get() = o.footer.background
}
class ContainerSheetContent(private val o: Container) { val background: Color get() = o.footer.background }
class ContainerSheetBody(private val o: Container) { val color: Color get() = o.primary.background }
class ContainerSheet(private val o: Container) {
    val content get() = ContainerSheetContent(o)
    val body get() = ContainerSheetBody(o)
}
class SchemeTextPalette(private val o: ColorScheme) { val highlight: Color get() = o.lightBlue.x500 }
class SchemeAccentPalette(private val o: ColorScheme) { val main: Color get() = o.lightBlue.x500 }
class BlackApple(private val o: Black) { val color: Color get() = o.`true` }
class BlackText(private val o: Black) { val secondary: Color get() = o.deep }
class SchemeAccentsSecondary(private val o: ColorScheme) { val color: Color get() = o.lightBlue.x500; val strong: Color get() = o.lightBlue.x700 }
class SchemeAccentsPrimary(private val o: ColorScheme) { val medium: Color get() = o.lightBlue.x500 }
class SchemeAccents(private val o: ColorScheme) {
    val loader: Color get() = o.lightBlue.x500
    val secondary get() = SchemeAccentsSecondary(o)
    val primary get() = SchemeAccentsPrimary(o)
    val link: Color get() = o.lightBlue.x500
}
class SchemeNeutral(private val o: ColorScheme) {
    val icon: Color get() = o.gray.x600
    val text: Color get() = o.text.primary
    val shade50: Color get() = o.text.primary
}
class SchemeAlerts(private val o: ColorScheme) { val error: Color get() = o.text.status.negative }
class ButtonIconText(private val o: Button) { val color: Color get() = o.primary.branding.idle }
class ButtonIcon(private val o: Button) { val text get() = ButtonIconText(o) }
class ButtonStatusPositive(private val o: Button) { val container: Color get() = o.emphasis.positive.idle }
class ButtonStatusNegative(private val o: Button) { val container: Color get() = o.emphasis.negative.idle }
class ButtonStatus(private val o: Button) {
    val positive get() = ButtonStatusPositive(o)
    val negative get() = ButtonStatusNegative(o)
}
class ButtonSurfaceColor(private val o: Button) { val value: Color get() = o.primary.branding.idle }
class ButtonSurface(private val o: Button) { val color get() = ButtonSurfaceColor(o) }
class ButtonActionPrimaryContent(private val o: Button) { val secondary: Color get() = o.primary.branding.idle }
class ButtonActionPrimary(private val o: Button) { val content get() = ButtonActionPrimaryContent(o) }
class ButtonAction(private val o: Button) { val primary get() = ButtonActionPrimary(o) }
class ButtonUtils(private val o: Button) { val onPrimaryContainer: Color get() = o.emphasis.branding.idle }
class ButtonSecondaryContent(private val o: ButtonSecondary) {
    val accent: Color get() = o.branding.idle
    val tint: Color get() = o.branding.idle
}
class ButtonSecondaryDivider(private val o: ButtonSecondary) { val color: Color get() = o.branding.idle }
class ButtonContainerFormText(private val o: Button) { val toCompose: Color get() = o.emphasis.branding.idle }
class ButtonContainerForm(private val o: Button) { val text get() = ButtonContainerFormText(o) }
class ButtonContainer(private val o: Button) { val form get() = ButtonContainerForm(o) }
class SchemeLink(private val o: ColorScheme) {
    val color: Color get() = o.lightBlue.x500
    val primary: Color get() = o.lightBlue.x500
}
class IconStatus(private val o: Icon) {
    val warning: Color get() = o.primary.warning
    val offline: Color get() = o.primary.branding
    val charging: Color get() = o.primary.branding
    val suspended: Color get() = o.primary.branding
    val online: Color get() = o.primary.branding
    val caption: Color get() = o.secondary.branding
}
class IconX200(private val o: Icon) { val color: Color get() = o.primary.branding }
class IconColor(private val o: Icon) { val value: Color get() = o.primary.branding }
class IconTintPrimary(private val o: Icon) { val toCompose: Color get() = o.primary.branding }
class IconTintSecondary(private val o: Icon) { val toCompose: Color get() = o.secondary.branding }
class IconTintAccent(private val o: Icon) { val toCompose: Color get() = o.primary.branding }
class IconTintTertiary(private val o: Icon) { val toCompose: Color get() = o.secondary.branding }
class IconTint(private val o: Icon) {
    val primary get() = IconTintPrimary(o)
    val secondary get() = IconTintSecondary(o)
    val accent get() = IconTintAccent(o)
    val tertiary get() = IconTintTertiary(o)
}
class IconPalette(private val o: Icon) {
    val shade5: Color get() = o.primary.branding
    val shade4: Color get() = o.primary.branding
    val shade3: Color get() = o.primary.branding
}
class IconInverseBrand(private val o: Icon) { val value: Color get() = o.primary.branding }
class IconTextColor(private val o: Icon) { val toCompose: Color get() = o.primary.branding }
class IconText(private val o: Icon) { val color get() = IconTextColor(o) }
class SchemeBackgroundSheet(private val o: ColorScheme) {
    val base: Color get() = o.container.screen.background
    val color: Color get() = o.container.screen.background
}
class SchemeBackgroundPrimary(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeBackgroundSecondary(private val o: ColorScheme) { val color: Color get() = o.gray.x50 }
class SchemeBackgroundBrandPrimary(private val o: ColorScheme) { val color: Color get() = o.lightBlue.x500 }
class SchemeBackgroundBrand(private val o: ColorScheme) { val primary get() = SchemeBackgroundBrandPrimary(o) }
class SchemeBackgroundStatus(private val o: ColorScheme) {
    val positive: Color get() = o.text.status.positive
    val negative: Color get() = o.text.status.negative
    val warning: Color get() = o.text.status.warning
    val neutral: Color get() = o.container.screen.background
}
class SchemeBackgroundScreen(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeBackground(private val o: ColorScheme) {
    val sheet get() = SchemeBackgroundSheet(o)
    val primary get() = SchemeBackgroundPrimary(o)
    val secondary get() = SchemeBackgroundSecondary(o)
    val brand get() = SchemeBackgroundBrand(o)
    val status get() = SchemeBackgroundStatus(o)
    val selected: Color get() = o.lightBlue.x500
    val default: Color get() = o.container.screen.background
    val screen get() = SchemeBackgroundScreen(o)
}
class SchemeIconColors(private val o: ColorScheme) {
    val neutral: Color get() = o.text.status.neutral
    val primary: Color get() = o.gray.x600
}
class SchemeBorderColorsControlsOutlined(private val o: ColorScheme) { val stroke: Color get() = o.gray.x200 }
class SchemeBorderColorsControls(private val o: ColorScheme) { val outlined get() = SchemeBorderColorsControlsOutlined(o) }
class SchemeBorderColors(private val o: ColorScheme) {
    val secondary: Color get() = o.gray.x200
    val divider: Color get() = o.gray.x200
    val controls get() = SchemeBorderColorsControls(o)
}
class SchemeTextColors(private val o: ColorScheme) {
    val primary: Color get() = o.text.primary
    val secondary: Color get() = o.text.secondary
    val inverse: Color get() = o.white.permanentWhite
    val dark: Color get() = o.text.primary
    val grey: Color get() = o.text.secondary
    val lightGrey: Color get() = o.text.secondary
    val accent: Color get() = o.lightBlue.x500
    val textQuaternary: Color get() = o.text.secondary
    val content get() = SchemeTextColorsContent(o)
}
class SchemeTextColorsContent(private val o: ColorScheme) { val emphasis: Color get() = o.text.primary }
class SchemeTypography(private val o: ColorScheme) {
    val body: TextStyle get() = Typography.typographySet.body1
    val highlightColor: Color get() = o.lightBlue.x500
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
class SchemeBorder(private val o: ColorScheme) {
    val main: Color get() = o.gray.x200
    val light: Color get() = o.gray.x200
    val ruler: Color get() = o.ruler.primary
}
class SchemeAccentColors(private val o: ColorScheme) {
    val base: Color get() = o.lightBlue.x500
    val main: Color get() = o.lightBlue.x500
    val positive: Color get() = o.green.x700
    val icon: Color get() = o.green.x600
    val strong: Color get() = o.text.primary
}
class SchemeSurfaceMain(private val o: ColorScheme) { val background: Color get() = o.container.screen.background }
class SchemeSurfaceAccentOutline(private val o: ColorScheme) { val stroke: Color get() = o.gray.x200 }
class SchemeSurfaceAccent(private val o: ColorScheme) { val outline get() = SchemeSurfaceAccentOutline(o) }
class SchemeSurfaceBackground(private val o: ColorScheme) { val base: Color get() = o.container.screen.background }
class SchemeSurfaceContentText(private val o: ColorScheme) { val secondary: Color get() = o.gray.x50 }
class SchemeSurfaceContentBorder(private val o: ColorScheme) { val secondary: Color get() = o.gray.x200 }
class SchemeSurfaceContent(private val o: ColorScheme) {
    val text get() = SchemeSurfaceContentText(o)
    val border get() = SchemeSurfaceContentBorder(o)
}
class SchemeSurfacePanel(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeSurface(private val o: ColorScheme) {
    val main get() = SchemeSurfaceMain(o)
    val accent get() = SchemeSurfaceAccent(o)
    val color: Color get() = o.container.screen.background
    val background get() = SchemeSurfaceBackground(o)
    val content get() = SchemeSurfaceContent(o)
    val panel get() = SchemeSurfacePanel(o)
}
class SchemeTopAppBar(private val o: ColorScheme) {
    val contentColor: Color get() = o.text.primary
    val titleStyle: TextStyle get() = Typography.typographySet.title1
}
class SchemeDivider(private val o: ColorScheme) {
    val line: Color get() = o.gray.x200
    val primary: Color get() = o.gray.x200
}
class SchemeSwitchControl(private val o: ColorScheme) {
    val background: Color get() = o.container.screen.background
    val accent: Color get() = o.lightBlue.x500
}
class SchemeMessageText(private val o: ColorScheme) {
    val title: Color get() = o.text.primary
    val body: Color get() = o.text.primary
}
class SchemeProgress(private val o: ColorScheme) { val tint: Color get() = o.lightBlue.x500 }
class SchemeOverlayColors(private val o: ColorScheme) {
    val main: Color get() = o.overlay.dialog
    val muted: Color get() = o.overlay.dialog
}
class ContainerFooterFill(private val o: ContainerFooter) { val negativeRed: Color get() = o.background }
class ContainerFooterStatus(private val o: ContainerFooter) {
    val neutral: Color get() = o.background
    val available: Color get() = o.background
    val outOfService: Color get() = o.background
}
class ContainerFooterLabels(private val o: ContainerFooter) {
    val connector: Color get() = o.background
    val label: Color get() = o.background
    val connectorTint: Color get() = o.background
    val tint: Color get() = o.background
}
class SchemeIconsEmphasis(private val o: ColorScheme) { val strong: Color get() = o.gray.x600 }
class SchemeIcons(private val o: ColorScheme) {
    val emphasis get() = SchemeIconsEmphasis(o)
    val tint: Color get() = o.gray.x600
}
class SchemeTextsAccent(private val o: ColorScheme) { val strong: Color get() = o.lightBlue.x500 }
class SchemeTextsEmphasis(private val o: ColorScheme) { val strong: Color get() = o.text.primary }
class SchemeTexts(private val o: ColorScheme) {
    val primary: Color get() = o.text.primary
    val accent get() = SchemeTextsAccent(o)
    val emphasis get() = SchemeTextsEmphasis(o)
}
class SchemeSurfacesVehicleCardBackground(private val o: ColorScheme) { val selected: Color get() = o.lightBlue.x500 }
class SchemeSurfacesVehicleCardBorder(private val o: ColorScheme) {
    val selected: Color get() = o.gray.x200
    val idle: Color get() = o.gray.x200
}
class SchemeSurfacesVehicleCard(private val o: ColorScheme) {
    val background get() = SchemeSurfacesVehicleCardBackground(o)
    val border get() = SchemeSurfacesVehicleCardBorder(o)
}
class SchemeSurfacesScreen(private val o: ColorScheme) {
    val background: Color get() = o.container.screen.background
    val color: Color get() = o.container.screen.background
}
class SchemeSurfacesCardBackground(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeSurfacesCard(private val o: ColorScheme) { val background get() = SchemeSurfacesCardBackground(o) }
class SchemeSurfacesPage(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeSurfaces(private val o: ColorScheme) {
    val vehicleCard get() = SchemeSurfacesVehicleCard(o)
    val screen get() = SchemeSurfacesScreen(o)
    val card get() = SchemeSurfacesCard(o)
    val page get() = SchemeSurfacesPage(o)
}
class SchemeIndicators(private val o: ColorScheme) { val loading: Color get() = o.lightBlue.x500 }
class SchemeStatus(private val o: ColorScheme) {
    val warningIcon: Color get() = o.text.status.warning
    val warningText: Color get() = o.text.status.warning
    val connector get() = SchemeStatusConnector(o)
}
/** A connector's state colours, as the station editor's connector badge shows them. */
class SchemeStatusConnector(private val o: ColorScheme) {
    val available: Color get() = o.text.status.available
    val outOfOrder: Color get() = o.text.status.outOfService
    val unknown: Color get() = o.text.status.neutral
}
class SchemeOutlines(private val o: ColorScheme) { val divider: Color get() = o.gray.x200 }
class SchemeBorders(private val o: ColorScheme) {
    val divider: Color get() = o.gray.x200
    val light: Color get() = o.gray.x200
}
class SchemeSecondary(private val o: ColorScheme) {
    val main: Color get() = o.text.secondary
    val base: Color get() = o.text.secondary
}
class SchemePrimaryBlueDark(private val o: ColorScheme) { val color: Color get() = o.lightBlue.x500 }
class SchemePrimaryBlueLight(private val o: ColorScheme) { val color: Color get() = o.lightBlue.x500 }
class SchemePrimaryBlue(private val o: ColorScheme) {
    val dark get() = SchemePrimaryBlueDark(o)
    val light get() = SchemePrimaryBlueLight(o)
}
class SchemePrimary(private val o: ColorScheme) {
    val main: Color get() = o.text.primary
    val blue get() = SchemePrimaryBlue(o)
    val base: Color get() = o.text.primary
    val background: Color get() = o.container.screen.background
    val accent: Color get() = o.lightBlue.x500
    val content: Color get() = o.text.primary
    val shade500: Color get() = o.text.primary
}
class SchemeCaptionColor(private val o: ColorScheme) { val base: Color get() = o.text.secondary }
class FormContainer(private val o: Form) {
    val color: Color get() = o.background.idle
    val border: Color get() = o.border.idle
}
class FormFieldContent(private val o: Form) { val color: Color get() = o.background.idle }
class FormField(private val o: Form) { val content get() = FormFieldContent(o) }
class FormSurface(private val o: Form) { val primary: Color get() = o.background.idle }
class FormPrimaryC100(private val o: Form) { val color: Color get() = o.background.idle }
class FormPrimary(private val o: Form) { val c100 get() = FormPrimaryC100(o) }
class FormDefault(private val o: Form) { val background: Color get() = o.background.idle }
class SchemeLabelColors(private val o: ColorScheme) { val accent: Color get() = o.lightBlue.x500 }
class SchemeFillColors(private val o: ColorScheme) { val brand: Color get() = o.lightBlue.x500 }
class SchemeSurfaceColorsButtonSecondary(private val o: ColorScheme) { val background: Color get() = o.gray.x50 }
class SchemeSurfaceColorsButton(private val o: ColorScheme) { val secondary get() = SchemeSurfaceColorsButtonSecondary(o) }
class SchemeSurfaceColors(private val o: ColorScheme) { val button get() = SchemeSurfaceColorsButton(o) }
class SchemeStatusColors(private val o: ColorScheme) { val charging: Color get() = o.text.primary }
class SchemeElementsSelectorBackground(private val o: ColorScheme) { val color: Color get() = o.gray.x50 }
class SchemeElementsSelector(private val o: ColorScheme) { val background get() = SchemeElementsSelectorBackground(o) }
class SchemeElements(private val o: ColorScheme) { val selector get() = SchemeElementsSelector(o) }
class SchemeInfo(private val o: ColorScheme) {
    val content: Color get() = o.text.primary
    val container: Color get() = o.container.screen.background
}
class SchemeButtons(private val o: ColorScheme) { val tertiary: Color get() = o.text.secondary }
class SchemeSelected(private val o: ColorScheme) {
    val background: Color get() = o.lightBlue.x500
    val border: Color get() = o.gray.x200
}
class SchemeState(private val o: ColorScheme) { val primary: Color get() = o.lightBlue.x500 }
class SchemeControlsSegmentIdle(private val o: ColorScheme) { val content: Color get() = o.text.primary }
class SchemeControlsSegment(private val o: ColorScheme) { val idle get() = SchemeControlsSegmentIdle(o) }
class SchemeControlsSlider(private val o: ColorScheme) { val label: Color get() = o.text.primary }
class SchemeControls(private val o: ColorScheme) {
    val segment get() = SchemeControlsSegment(o)
    val slider get() = SchemeControlsSlider(o)
}
class SchemeComponentsCardBackground(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeComponentsCard(private val o: ColorScheme) { val background get() = SchemeComponentsCardBackground(o) }
class SchemeComponents(private val o: ColorScheme) {
    val style: TextStyle get() = Typography.typographySet.body1
    val card get() = SchemeComponentsCard(o)
}
class SchemeInputsSearchBorder(private val o: ColorScheme) { val normal: Color get() = o.gray.x200 }
class SchemeInputsSearchBackground(private val o: ColorScheme) { val normal: Color get() = o.container.screen.background }
class SchemeInputsSearch(private val o: ColorScheme) {
    val border get() = SchemeInputsSearchBorder(o)
    val background get() = SchemeInputsSearchBackground(o)
}
class SchemeInputs(private val o: ColorScheme) { val search get() = SchemeInputsSearch(o) }
class UtilsTextPrimary(private val o: Utils) { val color: Color get() = o.pass.circleBackground.pass }
class UtilsText(private val o: Utils) { val primary get() = UtilsTextPrimary(o) }
class UtilsLabelsStatus(private val o: Utils) {
    val primary: Color get() = o.pass.circleBackground.pass
    val tertiary: Color get() = o.pass.circleBackground.pass
    val secondary: Color get() = o.pass.circleBackground.pass
}
class UtilsLabels(private val o: Utils) { val status get() = UtilsLabelsStatus(o) }
class SchemeLines(private val o: ColorScheme) { val divider: Color get() = o.gray.x200 }
class SchemeTypeColorLight(private val o: ColorScheme) { val color: Color get() = o.text.primary }
class SchemeTypeColor(private val o: ColorScheme) { val light get() = SchemeTypeColorLight(o) }
class SchemeGrays(private val o: ColorScheme) {
    val gray900: Color get() = o.text.secondary
    val gray700: Color get() = o.text.secondary
    val gray50: Color get() = o.text.secondary
}
class SchemeLineColors(private val o: ColorScheme) { val regular: Color get() = o.gray.x200 }
class SchemeBrandValuePrimary(private val o: ColorScheme) {
    val main: Color get() = o.lightBlue.x500
    val variant: Color get() = o.lightBlue.x500
}
class SchemeBrandValue(private val o: ColorScheme) { val primary get() = SchemeBrandValuePrimary(o) }
class SchemeBrand(private val o: ColorScheme) {
    val main: Color get() = o.lightBlue.x500
    val value get() = SchemeBrandValue(o)
}
class SchemeBackgroundsCardBase(private val o: ColorScheme) { val color: Color get() = o.container.screen.background }
class SchemeBackgroundsCard(private val o: ColorScheme) { val base get() = SchemeBackgroundsCardBase(o) }
class SchemeBackgrounds(private val o: ColorScheme) { val card get() = SchemeBackgroundsCard(o) }
class SchemeLabelSecondary(private val o: ColorScheme) { val color: Color get() = o.text.secondary }
class SchemeLabel(private val o: ColorScheme) {
    val muted: Color get() = o.text.secondary
    val secondary get() = SchemeLabelSecondary(o)
}
class SchemeGrayMain(private val o: ColorScheme) { val color: Color get() = o.text.secondary }
class SchemeEnabledButton(private val o: ColorScheme) { val content: Color get() = o.text.primary }
class SchemeBodyColor(private val o: ColorScheme) { val accent: Color get() = o.lightBlue.x500 }
class SchemeDisabledButton(private val o: ColorScheme) { val content: Color get() = o.gray.x400 }
class SchemeHeadlineColor(private val o: ColorScheme) { val accent: Color get() = o.gray.x200 }
class SchemeCardTitle(private val o: ColorScheme) { val text: Color get() = o.container.screen.background }
class SchemeCard(private val o: ColorScheme) { val title get() = SchemeCardTitle(o) }
class SchemeCaptions(private val o: ColorScheme) { val regular: TextStyle get() = Typography.typographySet.small1 }
class TextColorCaption(private val o: TextColor) { val color: Color get() = o.secondary }
/** Text drawn on an accent background: always white. */
object TextColorOnAccent { val main: Color get() = Color.White }
class SchemeButtonSurfaceSecondarySurface(private val o: ColorScheme) { val color: Color get() = o.button.secondary.neutral.idle }
class SchemeButtonSurfaceSecondary(private val o: ColorScheme) { val surface get() = SchemeButtonSurfaceSecondarySurface(o) }
class SchemeButtonSurface(private val o: ColorScheme) { val secondary get() = SchemeButtonSurfaceSecondary(o) }
class ButtonLabelColor(val color: Color)
/** The outlined label buttons: base when idle, their own colour while loading. */
class ButtonLabels(private val o: Button) {
    val base: Color get() = o.secondary.branding.idle
    val price get() = ButtonLabelColor(o.emphasis.branding.idle)
    val badge get() = ButtonLabelColor(o.emphasis.warning.idle)
    val subtitle get() = ButtonLabelColor(o.secondary.neutral.idle)
    val footer get() = ButtonLabelColor(o.emphasis.negative.idle)
}
