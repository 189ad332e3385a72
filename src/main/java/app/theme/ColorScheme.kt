/*
 * Holds the app's colour theme as one object with thirty-five colour groups, each kept in Compose
 * snapshot state, so composables that read a group recompose when that group changes. A scheme is
 * built from groups passed to the constructor and cloned with copy. Its groups change in place
 * only through updateColorsFrom, which overwrites every group from another scheme. Many read-only
 * getters and functions expose the same groups under other names, either directly or wrapped in
 * Scheme* objects built from this scheme on each access. The companion holds a few fixed colours
 * read from static palettes, not from any instance.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.setValue
import app.theme.Container.ContainerFooter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * The constructor parameters are plain values, not properties: each only seeds the state-backed
 * property of the same name below. Their types fix what each slot may hold, so badge takes a
 * Container.ContainerFooter and amber a ColorPalette.
 */
class ColorScheme(
    badge: ContainerFooter,
    button: Button,
    utils: Utils,
    container: Container,
    form: Form,
    icon: Icon,
    ionity: Ionity,
    ruler: Ruler,
    slider: Slider,
    switch: Switch,
    text: TextColor,
    social: Social,
    overlay: Overlay,
    branding: BrandingColor,
    lightBlue: LightBlueColor,
    blue: BlueColor,
    cyan: CyanColor,
    turquoise: TurquoiseColor,
    green: GreenColor,
    teal: TealColor,
    lime: LimeColor,
    indigo: IndigoColor,
    purple: PurpleColor,
    violet: VioletColor,
    pink: PinkColor,
    rose: RoseColor,
    red: RedColor,
    yellow: YellowColor,
    orange: OrangeColor,
    gray: GrayColor,
    blueGray: BlueGrayColor,
    amber: ColorPalette,
    fuchsia: FuchsiaColor,
    white: White,
    black: Black,
) {
    /**
     * Each group sits in snapshot state with structural equality, so a replacement equal to the
     * current value triggers no recomposition of readers. Only this class can write the state,
     * since the setters are private.
     */
    var badge by mutableStateOf(badge, structuralEqualityPolicy())
        private set
    var button by mutableStateOf(button, structuralEqualityPolicy())
        private set
    var utils by mutableStateOf(utils, structuralEqualityPolicy())
        private set
    var container by mutableStateOf(container, structuralEqualityPolicy())
        private set
    var form by mutableStateOf(form, structuralEqualityPolicy())
        private set
    var icon by mutableStateOf(icon, structuralEqualityPolicy())
        private set
    var ionity by mutableStateOf(ionity, structuralEqualityPolicy())
        private set
    var ruler by mutableStateOf(ruler, structuralEqualityPolicy())
        private set
    var slider by mutableStateOf(slider, structuralEqualityPolicy())
        private set
    var switch by mutableStateOf(switch, structuralEqualityPolicy())
        private set
    var text by mutableStateOf(text, structuralEqualityPolicy())
        private set
    var social by mutableStateOf(social, structuralEqualityPolicy())
        private set
    var overlay by mutableStateOf(overlay, structuralEqualityPolicy())
        private set
    var branding by mutableStateOf(branding, structuralEqualityPolicy())
        private set
    var lightBlue by mutableStateOf(lightBlue, structuralEqualityPolicy())
        private set
    var blue by mutableStateOf(blue, structuralEqualityPolicy())
        private set
    var cyan by mutableStateOf(cyan, structuralEqualityPolicy())
        private set
    var turquoise by mutableStateOf(turquoise, structuralEqualityPolicy())
        private set
    var green by mutableStateOf(green, structuralEqualityPolicy())
        private set
    var teal by mutableStateOf(teal, structuralEqualityPolicy())
        private set
    var lime by mutableStateOf(lime, structuralEqualityPolicy())
        private set
    var indigo by mutableStateOf(indigo, structuralEqualityPolicy())
        private set
    var purple by mutableStateOf(purple, structuralEqualityPolicy())
        private set
    var violet by mutableStateOf(violet, structuralEqualityPolicy())
        private set
    var pink by mutableStateOf(pink, structuralEqualityPolicy())
        private set
    var rose by mutableStateOf(rose, structuralEqualityPolicy())
        private set
    var red by mutableStateOf(red, structuralEqualityPolicy())
        private set
    var yellow by mutableStateOf(yellow, structuralEqualityPolicy())
        private set
    var orange by mutableStateOf(orange, structuralEqualityPolicy())
        private set
    var gray by mutableStateOf(gray, structuralEqualityPolicy())
        private set
    var blueGray by mutableStateOf(blueGray, structuralEqualityPolicy())
        private set
    var amber by mutableStateOf(amber, structuralEqualityPolicy())
        private set
    var fuchsia by mutableStateOf(fuchsia, structuralEqualityPolicy())
        private set
    var white by mutableStateOf(white, structuralEqualityPolicy())
        private set
    /**
     * A new group needs a constructor parameter, a property here, an argument in copy and an
     * assignment in updateColorsFrom. Leaving out the assignment still compiles, but
     * updateColorsFrom would then keep that group's old value.
     */
    var black by mutableStateOf(black, structuralEqualityPolicy())
        private set

    /** A new scheme with the same groups, in its own state. */
    fun copy() = ColorScheme(badge, button, utils, container, form, icon, ionity, ruler, slider, switch, text, social, overlay, branding, lightBlue, blue, cyan, turquoise, green, teal, lime, indigo, purple, violet, pink, rose, red, yellow, orange, gray, blueGray, amber, fuchsia, white, black)

    /** Takes every group of [other] into this scheme's state. */
    fun updateColorsFrom(other: ColorScheme) {
        // Groups are written one at a time, in declaration order, through the private setters.
        // Under structural equality only groups that differ from the current value invalidate
        // their readers. For example, if other differs from this scheme only in text, only
        // composables that read text (or lightGray) recompose.
        badge = other.badge
        button = other.button
        utils = other.utils
        container = other.container
        form = other.form
        icon = other.icon
        ionity = other.ionity
        ruler = other.ruler
        slider = other.slider
        switch = other.switch
        text = other.text
        social = other.social
        overlay = other.overlay
        branding = other.branding
        lightBlue = other.lightBlue
        blue = other.blue
        cyan = other.cyan
        turquoise = other.turquoise
        green = other.green
        teal = other.teal
        lime = other.lime
        indigo = other.indigo
        purple = other.purple
        violet = other.violet
        pink = other.pink
        rose = other.rose
        red = other.red
        yellow = other.yellow
        orange = other.orange
        gray = other.gray
        blueGray = other.blueGray
        amber = other.amber
        fuchsia = other.fuchsia
        white = other.white
        black = other.black
    }

    /** The scheme itself, for screens that read the theme's colours as `AppTheme.colors.current`. */
    val current: ColorScheme get() = this
    /**
     * Each wrapper getter here builds a new object around this scheme on every access and caches
     * nothing, so two reads return two distinct instances. neutral and neutralColors both build
     * SchemeNeutral.
     */
    val content get() = SchemeContent(this)
    val colors get() = SchemeColors(this)
    val palette get() = SchemePalette(this)
    val accent get() = SchemeAccent(this)
    val grey get() = SchemeGrey(this)
    val contentColors get() = SchemeContentColors(this)
    val backgroundColors get() = SchemeBackgroundColors(this)
    val textPalette get() = SchemeTextPalette(this)
    val accentPalette get() = SchemeAccentPalette(this)
    val accents get() = SchemeAccents(this)
    val neutral get() = SchemeNeutral(this)
    val neutralColors get() = SchemeNeutral(this)
    val alerts get() = SchemeAlerts(this)
    val link get() = SchemeLink(this)
    val background get() = SchemeBackground(this)
    val iconColors get() = SchemeIconColors(this)
    val borderColors get() = SchemeBorderColors(this)
    val textColors get() = SchemeTextColors(this)
    val typography get() = SchemeTypography(this)
    val border get() = SchemeBorder(this)
    val accentColors get() = SchemeAccentColors(this)
    val surface get() = SchemeSurface(this)
    val topAppBar get() = SchemeTopAppBar(this)
    val divider get() = SchemeDivider(this)
    val switchControl get() = SchemeSwitchControl(this)
    val messageText get() = SchemeMessageText(this)
    val progress get() = SchemeProgress(this)
    val overlayColors get() = SchemeOverlayColors(this)
    val icons get() = SchemeIcons(this)
    val texts get() = SchemeTexts(this)
    val surfaces get() = SchemeSurfaces(this)
    val indicators get() = SchemeIndicators(this)
    val status get() = SchemeStatus(this)
    val outlines get() = SchemeOutlines(this)
    val borders get() = SchemeBorders(this)
    val secondary get() = SchemeSecondary(this)
    val primary get() = SchemePrimary(this)
    val captionColor get() = SchemeCaptionColor(this)
    val labelColors get() = SchemeLabelColors(this)
    val fillColors get() = SchemeFillColors(this)
    val surfaceColors get() = SchemeSurfaceColors(this)
    val statusColors get() = SchemeStatusColors(this)
    val elements get() = SchemeElements(this)
    val info get() = SchemeInfo(this)
    val buttons get() = SchemeButtons(this)
    val selected get() = SchemeSelected(this)
    val state get() = SchemeState(this)
    val controls get() = SchemeControls(this)
    val components get() = SchemeComponents(this)
    val inputs get() = SchemeInputs(this)
    val lines get() = SchemeLines(this)
    val typeColor get() = SchemeTypeColor(this)
    val grays get() = SchemeGrays(this)
    /**
     * Not a wrapper: this reads text through its state-backed getter. A composable reading
     * lightGray therefore recomposes when updateColorsFrom replaces text with an unequal group.
     */
    val lightGray: Color get() = text.secondary
    val lineColors get() = SchemeLineColors(this)
    val brand get() = SchemeBrand(this)
    val backgrounds get() = SchemeBackgrounds(this)
    val label get() = SchemeLabel(this)
    val grayMain get() = SchemeGrayMain(this)
    val enabledButton get() = SchemeEnabledButton(this)
    val bodyColor get() = SchemeBodyColor(this)
    val disabledButton get() = SchemeDisabledButton(this)
    val headlineColor get() = SchemeHeadlineColor(this)
    val card get() = SchemeCard(this)
    val buttonSurface get() = SchemeButtonSurface(this)
    val captions get() = SchemeCaptions(this)
    /**
     * These four return shared objects that do not depend on this scheme's state.
     * heightSpacerSizes and widthSpacerSizes are the same SpacerSizes.
     */
    val heightSpacerSizes get() = SpacerSizes
    val widthSpacerSizes get() = SpacerSizes
    val paddings get() = Paddings
    val iconSizes get() = IconSizes
    /**
     * Function forms of the properties above. Each just returns its property, so it reads the same
     * state or builds the same kind of wrapper, and Kotlin callers may use either accent() or
     * accent.
     */
    fun accent() = accent
    fun accents() = accents
    fun background() = background
    @JvmName("black_") fun getBlack() = black
    @JvmName("bodyColor_") fun getBodyColor() = bodyColor
    fun borderColors() = borderColors
    @JvmName("button_") fun getButton() = button
    @JvmName("captionColor_") fun getCaptionColor() = captionColor
    fun colors() = colors
    @JvmName("container_") fun getContainer() = container
    @JvmName("divider_") fun getDivider() = divider
    fun fillColors() = fillColors
    @JvmName("form_") fun getForm() = form
    /**
     * gray() and getGray() return the same group, as text() and getText() do below.
     */
    fun gray() = gray
    @JvmName("gray_") fun getGray() = gray
    @JvmName("status_") fun getStatus() = status
    @JvmName("green_") fun getGreen() = green
    @JvmName("headlineColor_") fun getHeadlineColor() = headlineColor
    fun icon() = icon
    fun labelColors() = labelColors
    @JvmName("lightBlue_") fun getLightBlue() = lightBlue
    @JvmName("messageText_") fun getMessageText() = messageText
    @JvmName("neutral_") fun getNeutral() = neutral
    fun overlayColors() = overlayColors
    fun palette() = palette
    @JvmName("progress_") fun getProgress() = progress
    @JvmName("red_") fun getRed() = red
    @JvmName("ruler_") fun getRuler() = ruler
    fun statusColors() = statusColors
    @JvmName("surface_") fun getSurface() = surface
    fun surfaceColors() = surfaceColors
    @JvmName("surfaces_") fun getSurfaces() = surfaces
    fun switchControl() = switchControl
    fun text() = text
    @JvmName("text_") fun getText() = text
    fun textColors() = textColors
    @JvmName("typography_") fun getTypography() = typography
    @JvmName("white_") fun getWhite() = white

    /**
     * Fixed colours of the light scheme, for the few drawings that read the scheme by its class
     * name instead of through the composition local.
     */
    companion object {
        /**
         * Reads the palette object directly, the same object create passes as gray, so on a
         * freshly created scheme this equals gray.x200. updateColorsFrom on an instance never
         * changes it.
         */
        val placeholder: Color get() = LightBluePalette.colors.x200
        /**
         * Inside the class body an unqualified green resolves to the instance property, so this
         * value is reached as ColorScheme.green. The same applies to form and text below.
         */
        val green: Color get() = GreenPalette.colors.x500
        /**
         * Computed on each read from LightColors.form, not from any instance's form state.
         */
        val form: Color get() = LightColors.form.border.focus
        val text: Color get() = LightColors.text.primary
    }
}
