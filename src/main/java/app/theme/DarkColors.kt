/*
 * Builds the dark theme's colour groups as top-level values, each filled from five ramps picked
 * once near the top of the file. Every ramp-based group has the same shape as its counterpart in
 * LightColors and picks the mirror shade, so a shade moved in one file needs the matching move in
 * the other. Fixed colours that come from no ramp follow the groups, and the file ends with the
 * dark ramps, some read as they stand and some rebuilt with their shades flipped.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.theme.Button.*
import app.theme.Button.ButtonEmphasis.ButtonEmphasisColor
import app.theme.Button.ButtonFloating.*
import app.theme.Button.ButtonPrimary.*
import app.theme.Button.ButtonPrimary.ButtonPrimaryBranding.ButtonPrimaryBrandingLabel
import app.theme.Button.ButtonPrimary.ButtonPrimaryNeutral.*
import app.theme.Button.ButtonSecondary.*
import app.theme.Button.ButtonTertiary.ButtonTertiaryColor
import app.theme.Container.*
import app.theme.Container.ContainerEmphasis.ContainerEmphasisColor
import app.theme.Container.ContainerFooter.ContainerFooterColor
import app.theme.Container.ContainerMain.ContainerMainMenu
import app.theme.Container.ContainerMain.ContainerMainMenu.ContainerMainMenuColor
import app.theme.Container.ContainerSecondary.ContainerSecondaryColor
import app.theme.Form.*
import app.theme.Form.FormChat.FormChatColor
import app.theme.Form.FormInput.FormInputContents
import app.theme.Form.FormInput.FormInputContents.*
import app.theme.Icon.IconColor
import app.theme.Slider.*
import app.theme.Slider.SliderHandler.*
import app.theme.Switch.SwitchColor
import app.theme.TextColor.TextStatus
import app.theme.Utils.Pass
import app.theme.Utils.Pass.CircleBackground

/*
 * The dark theme's groups mirror the light ones on the same ramps (x50 <-> x900): light text and
 * icons on dark surfaces. The permanent white, black, social and overlay colours stay as they are.
 */
private val blue = BluePresets.preset
/**
 * With blue above, these are the ramps every group below reads; top-level initializers run in
 * textual order, so they stay above the first group that uses them. They are the same objects
 * LightColors reads, so the dark look comes only from the shades picked.
 */
private val gray = LightBluePalette.colors
/**
 * Read in RedColors.RED's own order; darkRedPalette at the end flips the same ramp, but no group
 * here uses that one.
 */
private val red = RedColors.RED
private val green = GreenPalette.colors
private val amber = PalettePresets.preset

/**
 * Same shades as the footer inside darkContainer but a separate instance, so editing one leaves
 * the other unchanged. Icons and links idle at gray.x200, hover one step toward x50 at gray.x100,
 * drop to gray.x500 when disabled, and switch hue to blue.x300 on focus.
 */
val darkBadge = ContainerFooter(
    background = gray.x900,
    border = gray.x700,
    icon = ContainerFooterColor(
        disabled = gray.x500,
        hover = gray.x100,
        idle = gray.x200,
        focus = blue.x300,
    ),
    link = ContainerFooterColor(
        disabled = gray.x500,
        hover = gray.x100,
        idle = gray.x200,
        focus = blue.x300,
    ),
)

/**
 * Every coloured slot idles at x300, hovers at x200 and presses at x100 (the mirrors of
 * LightColors' x600, x700, x800), each state one step further toward x50. Neutral slots instead
 * use gray.x600 idle, gray.x300 hover, gray.x200 pressed. Labels on filled buttons sit at the far
 * end of the ramp (x900 idle, x800 hover, x700 pressed, x500 disabled), disabled fills use x700,
 * and borders go x700 idle, x600 hover, x500 pressed.
 */
val darkButton = Button(
    emphasis = ButtonEmphasis(
        branding = ButtonEmphasisColor(
            hover = blue.x200,
            idle = blue.x300,
            pressed = blue.x100,
        ),
        negative = ButtonEmphasisColor(
            hover = red.x200,
            idle = red.x300,
            pressed = red.x100,
        ),
        neutral = ButtonEmphasisColor(
            hover = gray.x300,
            idle = gray.x600,
            pressed = gray.x200,
        ),
        positive = ButtonEmphasisColor(
            hover = green.x200,
            idle = green.x300,
            pressed = green.x100,
        ),
        warning = ButtonEmphasisColor(
            hover = amber.x200,
            idle = amber.x300,
            pressed = amber.x100,
        ),
    ),
    floating = ButtonFloating(
        disabled = gray.x700,
        border = ButtonFloatingBorder(
            disabled = gray.x700,
            hover = gray.x600,
            idle = gray.x700,
            pressed = gray.x500,
        ),
        branding = ButtonFloatingBranding(
            hover = blue.x200,
            idle = blue.x300,
            pressed = blue.x100,
        ),
        label = ButtonFloatingLabel(
            disabled = gray.x500,
            hover = gray.x800,
            idle = gray.x900,
            pressed = gray.x700,
        ),
        neutral = ButtonFloatingNeutral(
            hover = gray.x300,
            idle = gray.x600,
            pressed = gray.x200,
        ),
    ),
    primary = ButtonPrimary(
        branding = ButtonPrimaryBranding(
            disabled = blue.x700,
            hover = blue.x200,
            idle = blue.x300,
            pressed = blue.x100,
            label = ButtonPrimaryBrandingLabel(
                disabled = blue.x500,
                hover = blue.x800,
                idle = blue.x900,
                pressed = blue.x700,
            ),
        ),
        neutral = ButtonPrimaryNeutral(
            disabled = gray.x700,
            hover = gray.x300,
            idle = gray.x600,
            pressed = gray.x200,
            label = ButtonPrimaryNeutralLabel(
                disabled = gray.x500,
                hover = gray.x800,
                idle = gray.x900,
                pressed = gray.x700,
            ),
            border = ButtonPrimaryNeutralBorder(
                disabled = gray.x700,
                hover = gray.x600,
                idle = gray.x700,
                pressed = gray.x500,
            ),
        ),
    ),
    secondary = ButtonSecondary(
        branding = ButtonSecondaryColor(
            hover = blue.x200,
            idle = blue.x300,
            pressed = blue.x100,
        ),
        disabled = gray.x700,
        label = ButtonSecondaryLabel(
            pressed = gray.x100,
        ),
        negative = ButtonSecondaryColor(
            hover = red.x200,
            idle = red.x300,
            pressed = red.x100,
        ),
        neutral = ButtonSecondaryColor(
            hover = gray.x300,
            idle = gray.x600,
            pressed = gray.x200,
        ),
        positive = ButtonSecondaryColor(
            hover = green.x200,
            idle = green.x300,
            pressed = green.x100,
        ),
        warning = ButtonSecondaryColor(
            hover = amber.x200,
            idle = amber.x300,
            pressed = amber.x100,
        ),
    ),
    tertiary = ButtonTertiary(
        branding = ButtonTertiaryColor(
            hover = blue.x200,
            idle = blue.x300,
            pressed = blue.x100,
        ),
        disabled = gray.x700,
        negative = ButtonTertiaryColor(
            hover = red.x200,
            idle = red.x300,
            pressed = red.x100,
        ),
        neutral = ButtonTertiaryColor(
            hover = gray.x300,
            idle = gray.x600,
            pressed = gray.x200,
        ),
        positive = ButtonTertiaryColor(
            hover = green.x200,
            idle = green.x300,
            pressed = green.x100,
        ),
        warning = ButtonTertiaryColor(
            hover = amber.x200,
            idle = amber.x300,
            pressed = amber.x100,
        ),
    ),
)

/**
 * Pass and wallbox circles share blue.x800 and the connected cable takes green.x800, mirroring the
 * x100 shades in LightColors.
 */
val darkUtils = Utils(
    pass = Pass(
        circleBackground = CircleBackground(
            pass = blue.x800,
            wallbox = blue.x800,
            connectedCable = green.x800,
        ),
    ),
)

/**
 * Emphasis containers pair an x800 background with x300 content and title in the same hue, except
 * neutral (gray.x900 behind gray.x200) and disabled (gray.x800 behind gray.x500). Screen and
 * primary backgrounds are gray.x900 with gray.x700 borders; selection turns them blue.x800 and
 * blue.x400. Secondary backgrounds repeat the emphasis backgrounds, and their coloured borders sit
 * at x400.
 */
val darkContainer = Container(
    emphasis = ContainerEmphasis(
        background = ContainerEmphasisColor(
            branding = blue.x800,
            disabled = gray.x800,
            negative = red.x800,
            neutral = gray.x900,
            positive = green.x800,
            warning = amber.x800,
        ),
        content = ContainerEmphasisColor(
            branding = blue.x300,
            disabled = gray.x500,
            negative = red.x300,
            neutral = gray.x200,
            positive = green.x300,
            warning = amber.x300,
        ),
        title = ContainerEmphasisColor(
            branding = blue.x300,
            disabled = gray.x500,
            negative = red.x300,
            neutral = gray.x200,
            positive = green.x300,
            warning = amber.x300,
        ),
    ),
    footer = ContainerFooter(
        background = gray.x900,
        border = gray.x700,
        icon = ContainerFooterColor(
            disabled = gray.x500,
            hover = gray.x100,
            idle = gray.x200,
            focus = blue.x300,
        ),
        link = ContainerFooterColor(
            disabled = gray.x500,
            hover = gray.x100,
            idle = gray.x200,
            focus = blue.x300,
        ),
    ),
    main = ContainerMain(
        menu = ContainerMainMenu(
            background = gray.x900,
            border = gray.x700,
            icon = ContainerMainMenuColor(
                disabled = gray.x500,
                hover = gray.x100,
                idle = gray.x200,
                focus = blue.x300,
            ),
            link = ContainerMainMenuColor(
                disabled = gray.x500,
                hover = gray.x100,
                idle = gray.x200,
                focus = blue.x300,
            ),
        ),
    ),
    primary = ContainerPrimary(
        background = gray.x900,
        backgroundSelected = blue.x800,
        border = gray.x700,
        borderSelected = blue.x400,
    ),
    screen = ContainerScreen(
        background = gray.x900,
    ),
    secondary = ContainerSecondary(
        background = ContainerSecondaryColor(
            disabled = gray.x800,
            idle = gray.x900,
            info = blue.x800,
            negative = red.x800,
            neutral = gray.x900,
            positive = green.x800,
            selected = blue.x800,
            warning = amber.x800,
        ),
        border = ContainerSecondaryColor(
            disabled = gray.x700,
            idle = gray.x700,
            info = blue.x400,
            negative = red.x400,
            neutral = gray.x700,
            positive = green.x400,
            selected = blue.x400,
            warning = amber.x400,
        ),
    ),
)

/**
 * Idle fields are gray.x900 with gray.x700 borders; focus and error tint the background x800 and
 * the border x400 in blue or red, with x300 text. Typed text idles at gray.x50, labels at
 * gray.x200, helper and placeholder at gray.x400, and disabled contents at gray.x500. Neutral and
 * partner chat bubbles are identical.
 */
val darkForm = Form(
    background = FormBackground(
        disabled = gray.x800,
        error = red.x800,
        idle = gray.x900,
        focus = blue.x800,
    ),
    border = FormBorder(
        disabled = gray.x700,
        error = red.x400,
        idle = gray.x700,
        focus = blue.x400,
    ),
    chat = FormChat(
        background = FormChatColor(
            branding = blue.x800,
            neutral = gray.x900,
            partners = gray.x900,
        ),
        texts = FormChatColor(
            branding = blue.x300,
            neutral = gray.x200,
            partners = gray.x200,
        ),
    ),
    input = FormInput(
        contents = FormInputContents(
            disabled = gray.x500,
            helper = FormInputContentsHelper(
                error = red.x300,
                focus = blue.x300,
                idle = gray.x400,
            ),
            inputText = FormInputContentsInputText(
                disabled = gray.x500,
                error = red.x300,
                focus = blue.x300,
                idle = gray.x50,
            ),
            label = FormInputContentsLabel(
                error = red.x300,
                focus = blue.x300,
                idle = gray.x200,
            ),
            placeholderText = FormInputContentsPlaceholderText(
                error = red.x300,
                focus = blue.x300,
                idle = gray.x400,
            ),
        ),
    ),
)

/**
 * The three levels differ only in their neutral shade (gray.x50, x300, x400); every coloured slot
 * is x300 and disabled is gray.x500.
 */
val darkIcon = Icon(
    disabled = gray.x500,
    primary = IconColor(
        branding = blue.x300,
        negative = red.x300,
        neutral = gray.x50,
        positive = green.x300,
        warning = amber.x300,
    ),
    secondary = IconColor(
        branding = blue.x300,
        negative = red.x300,
        neutral = gray.x300,
        positive = green.x300,
        warning = amber.x300,
    ),
    tertiary = IconColor(
        branding = blue.x300,
        negative = red.x300,
        neutral = gray.x400,
        positive = green.x300,
        warning = amber.x300,
    ),
)

/**
 * Same two shades as darkText's primary and secondary.
 */
val darkPartner = Ionity(
    primary = gray.x50,
    secondary = gray.x300,
)

/**
 * Both levels share gray.x700 and turn blue.x400 when selected, the pair used by selected
 * container borders.
 */
val darkRuler = Ruler(
    primary = gray.x700,
    primarySelected = blue.x400,
    secondary = gray.x700,
    secondarySelected = blue.x400,
)

/**
 * The handle fill steps gray.x400, x300 on hover, x200 when pressed, and its border x700, x600,
 * x500 like button borders; the slide and step tracks share gray.x700 idle and blue.x400 active.
 */
val darkSlider = Slider(
    handler = SliderHandler(
        background = SliderHandlerBackground(
            branding = blue.x300,
            neutral = gray.x400,
            hover = gray.x300,
            pressed = gray.x200,
        ),
        border = SliderHandlerBorder(
            branding = blue.x400,
            neutral = gray.x700,
            hover = gray.x600,
            pressed = gray.x500,
        ),
    ),
    slide = SliderColor(
        active = blue.x400,
        idle = gray.x700,
    ),
    step = SliderColor(
        active = blue.x400,
        idle = gray.x700,
    ),
)

/**
 * Fill and border part only when active (blue.x300 over blue.x400) and idle (gray.x600 over
 * gray.x700); disabled is gray.x700 for both.
 */
val darkSwitch = Switch(
    background = SwitchColor(
        active = blue.x300,
        disabled = gray.x700,
        idle = gray.x600,
    ),
    border = SwitchColor(
        active = blue.x400,
        disabled = gray.x700,
        idle = gray.x700,
    ),
)

/**
 * Status neutral equals primary, gray.x50; coloured statuses are x300, as on icons.
 */
val darkText = TextColor(
    primary = gray.x50,
    secondary = gray.x300,
    status = TextStatus(
        negative = red.x300,
        neutral = gray.x50,
        positive = green.x300,
        warning = amber.x300,
    ),
)

/**
 * Fixed literals from no ramp, written out identically in LightColors.social, so both themes show
 * the same colours.
 */
val darkSocial = Social(facebook = Color(0xFF1877F2), googleBlue = Color(0xFF4285F4), googleRed = Color(0xFFEA4335), linkedIn = Color(0xFF0A66C2), twitter = Color(0xFF1DA1F2), teslaRed = Color(0xFFE31937))

/**
 * Both overlays are black at alpha 0.5; copy(alpha) keeps the colour channels and replaces only
 * alpha.
 */
val darkOverlay = Overlay(
    bottomsheet = Color.Black.copy(alpha = 0.5f),
    dialog = Color.Black.copy(alpha = 0.5f),
)

/**
 * Opaque white plus white at alpha 0.2 and 0.4.
 */
val darkWhite = White(permanentWhite = Color.White, x20 = Color.White.copy(alpha = 0.2f), x40 = Color.White.copy(alpha = 0.4f))

/**
 * Fixed literals equal to LightColors.black; true needs backticks because it is a Kotlin keyword.
 */
val darkBlack = Black(deep = Color(0xFF09090B), soft = Color(0xFF27272A), `true` = Color.Black)

/* Dark ramps: each hue reversed, so x50 is its darkest shade. */
val darkBrandingPalette = BrandingColors.BRANDING
/**
 * Refers to the ramp object as it stands; only the with(...) lines below rebuild a ramp in flipped
 * order.
 */
val darkLightBluePalette = GreenPalette2.palette
val darkBluePalette = DarkBluePalette.colors
val darkCyanPalette = CyanColors.CYAN
val darkTurquoisePalette = TurquoisePalette.turquoise
val darkGreenPalette = GreenColors.GREEN
/**
 * Passes SliderColors.slider's shades to TealColor in reverse, so the result's x50 is the source's
 * x900 and its x500, the sixth argument, is the source's x400.
 */
val darkTealPalette = with(SliderColors.slider) { TealColor(x900, x800, x700, x600, x500, x400, x300, x200, x100, x50) }
val darkLimePalette = TealPalette.palette
val darkIndigoPalette = BluePalette2.palette
/**
 * Same flip for PurpleColors.PURPLE: its x900 becomes x50 and its x50 becomes x900.
 */
val darkPurplePalette = with(PurpleColors.PURPLE) { PurpleColor(x900, x800, x700, x600, x500, x400, x300, x200, x100, x50) }
val darkVioletPalette = VioletPalette.violetColor
val darkPinkPalette = IndigoPalette2.palette
val darkRosePalette = with(RoseColors.rose) { RoseColor(x900, x800, x700, x600, x500, x400, x300, x200, x100, x50) }
/**
 * Flips the ramp the private red above reads unflipped, so darkRedPalette.x300, the fourth
 * argument, is RedColors.RED's x600.
 */
val darkRedPalette = with(RedColors.RED) { RedColor(x900, x800, x700, x600, x500, x400, x300, x200, x100, x50) }
/**
 * Taken as the preset stands, whereas LightColors.yellow is the flipped build of the same preset.
 */
val darkYellowPalette = YellowPresets.yellow
val darkOrangePalette = AmberPalette2.palette
/**
 * GrayColors.GRAY itself, not the ramp the groups above read as gray.
 */
val darkGrayPalette = GrayColors.GRAY
val darkBlueGrayPalette = BlueGrayColors.BLUE_GRAY
val darkAmberPalette = DarkAmberPalette.colors
val darkFuchsiaPalette = FuchsiaColors.FUCHSIA
