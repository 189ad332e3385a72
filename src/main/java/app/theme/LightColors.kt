/*
 * Holds the light theme's colour groups as members of one object, each built by picking shades
 * from five private ramps, apart from the fixed colours at the end. A Kotlin object initialises on
 * first access in declaration order, so the ramps stay above the groups that read them. Each
 * ramp-based group mirrors its counterpart in DarkColors shade for shade, x50 with x900, x100 with
 * x800 down to x400 with x500, and a change in either file has to keep that pairing.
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

/**
 * The light theme's groups: dark text and icons on light surfaces, taken from the light ramps
 * (x50 lightest); each state (disabled, hover, pressed, error, positive, warning) has its own shade.
 */
object LightColors {
    /**
     * The same five ramp objects DarkColors reads; private, so outside code reaches them only
     * through the groups.
     */
    private val blue = BluePresets.preset
    private val gray = LightBluePalette.colors
    /**
     * Read in RedColors.RED's own order, as the dark groups read it.
     */
    private val red = RedColors.RED
    private val green = GreenPalette.colors
    private val amber = PalettePresets.preset

    /** Yellow ramp running light to dark, x50 lightest. */
    val yellow = with(YellowPresets.yellow) { YellowColor(x900, x800, x700, x600, x500, x400, x300, x200, x100, x50) }

    /**
     * Same shades as container.footer below but a separate instance. Icons and links idle at
     * gray.x700, hover at x800, drop to gray.x400 when disabled and switch to blue.x600 on focus.
     */
    val badge = ContainerFooter(
        background = gray.x50,
        border = gray.x200,
        icon = ContainerFooterColor(
            disabled = gray.x400,
            hover = gray.x800,
            idle = gray.x700,
            focus = blue.x600,
        ),
        link = ContainerFooterColor(
            disabled = gray.x400,
            hover = gray.x800,
            idle = gray.x700,
            focus = blue.x600,
        ),
    )

    /**
     * Coloured slots idle at x600, hover at x700 and press at x800, each state one step further
     * toward x900; neutral slots instead idle at gray.x300, hover at gray.x600 and press at
     * gray.x700. Labels on filled buttons sit at the other end (x50 idle, x100 hover, x200
     * pressed, x400 disabled), disabled fills use x200, and borders go x200 idle, x300 hover, x400
     * pressed. Secondary buttons set only a pressed label, gray.x800.
     */
    val button = Button(
        emphasis = ButtonEmphasis(
            branding = ButtonEmphasisColor(
                hover = blue.x700,
                idle = blue.x600,
                pressed = blue.x800,
            ),
            negative = ButtonEmphasisColor(
                hover = red.x700,
                idle = red.x600,
                pressed = red.x800,
            ),
            neutral = ButtonEmphasisColor(
                hover = gray.x600,
                idle = gray.x300,
                pressed = gray.x700,
            ),
            positive = ButtonEmphasisColor(
                hover = green.x700,
                idle = green.x600,
                pressed = green.x800,
            ),
            warning = ButtonEmphasisColor(
                hover = amber.x700,
                idle = amber.x600,
                pressed = amber.x800,
            ),
        ),
        floating = ButtonFloating(
            disabled = gray.x200,
            border = ButtonFloatingBorder(
                disabled = gray.x200,
                hover = gray.x300,
                idle = gray.x200,
                pressed = gray.x400,
            ),
            branding = ButtonFloatingBranding(
                hover = blue.x700,
                idle = blue.x600,
                pressed = blue.x800,
            ),
            label = ButtonFloatingLabel(
                disabled = gray.x400,
                hover = gray.x100,
                idle = gray.x50,
                pressed = gray.x200,
            ),
            neutral = ButtonFloatingNeutral(
                hover = gray.x600,
                idle = gray.x300,
                pressed = gray.x700,
            ),
        ),
        primary = ButtonPrimary(
            branding = ButtonPrimaryBranding(
                disabled = blue.x200,
                hover = blue.x700,
                idle = blue.x600,
                pressed = blue.x800,
                label = ButtonPrimaryBrandingLabel(
                    disabled = blue.x400,
                    hover = blue.x100,
                    idle = blue.x50,
                    pressed = blue.x200,
                ),
            ),
            neutral = ButtonPrimaryNeutral(
                disabled = gray.x200,
                hover = gray.x600,
                idle = gray.x300,
                pressed = gray.x700,
                label = ButtonPrimaryNeutralLabel(
                    disabled = gray.x400,
                    hover = gray.x100,
                    idle = gray.x50,
                    pressed = gray.x200,
                ),
                border = ButtonPrimaryNeutralBorder(
                    disabled = gray.x200,
                    hover = gray.x300,
                    idle = gray.x200,
                    pressed = gray.x400,
                ),
            ),
        ),
        secondary = ButtonSecondary(
            branding = ButtonSecondaryColor(
                hover = blue.x700,
                idle = blue.x600,
                pressed = blue.x800,
            ),
            disabled = gray.x200,
            label = ButtonSecondaryLabel(
                pressed = gray.x800,
            ),
            negative = ButtonSecondaryColor(
                hover = red.x700,
                idle = red.x600,
                pressed = red.x800,
            ),
            neutral = ButtonSecondaryColor(
                hover = gray.x600,
                idle = gray.x300,
                pressed = gray.x700,
            ),
            positive = ButtonSecondaryColor(
                hover = green.x700,
                idle = green.x600,
                pressed = green.x800,
            ),
            warning = ButtonSecondaryColor(
                hover = amber.x700,
                idle = amber.x600,
                pressed = amber.x800,
            ),
        ),
        tertiary = ButtonTertiary(
            branding = ButtonTertiaryColor(
                hover = blue.x700,
                idle = blue.x600,
                pressed = blue.x800,
            ),
            disabled = gray.x200,
            negative = ButtonTertiaryColor(
                hover = red.x700,
                idle = red.x600,
                pressed = red.x800,
            ),
            neutral = ButtonTertiaryColor(
                hover = gray.x600,
                idle = gray.x300,
                pressed = gray.x700,
            ),
            positive = ButtonTertiaryColor(
                hover = green.x700,
                idle = green.x600,
                pressed = green.x800,
            ),
            warning = ButtonTertiaryColor(
                hover = amber.x700,
                idle = amber.x600,
                pressed = amber.x800,
            ),
        ),
    )

    /**
     * Pass and wallbox circles share blue.x100 and the connected cable takes green.x100, mirroring
     * the dark x800.
     */
    val utils = Utils(
        pass = Pass(
            circleBackground = CircleBackground(
                pass = blue.x100,
                wallbox = blue.x100,
                connectedCable = green.x100,
            ),
        ),
    )

    /**
     * Emphasis backgrounds are x100 of their hue (neutral gray.x50, disabled gray.x100) behind
     * x600 content and titles (neutral gray.x700, disabled gray.x400). Screen, primary and idle
     * secondary backgrounds are gray.x50 with gray.x200 borders; selection turns the background
     * blue.x100 and the border blue.x500, and every coloured secondary border is x500.
     */
    val container = Container(
        emphasis = ContainerEmphasis(
            background = ContainerEmphasisColor(
                branding = blue.x100,
                disabled = gray.x100,
                negative = red.x100,
                neutral = gray.x50,
                positive = green.x100,
                warning = amber.x100,
            ),
            content = ContainerEmphasisColor(
                branding = blue.x600,
                disabled = gray.x400,
                negative = red.x600,
                neutral = gray.x700,
                positive = green.x600,
                warning = amber.x600,
            ),
            title = ContainerEmphasisColor(
                branding = blue.x600,
                disabled = gray.x400,
                negative = red.x600,
                neutral = gray.x700,
                positive = green.x600,
                warning = amber.x600,
            ),
        ),
        footer = ContainerFooter(
            background = gray.x50,
            border = gray.x200,
            icon = ContainerFooterColor(
                disabled = gray.x400,
                hover = gray.x800,
                idle = gray.x700,
                focus = blue.x600,
            ),
            link = ContainerFooterColor(
                disabled = gray.x400,
                hover = gray.x800,
                idle = gray.x700,
                focus = blue.x600,
            ),
        ),
        main = ContainerMain(
            menu = ContainerMainMenu(
                background = gray.x50,
                border = gray.x200,
                icon = ContainerMainMenuColor(
                    disabled = gray.x400,
                    hover = gray.x800,
                    idle = gray.x700,
                    focus = blue.x600,
                ),
                link = ContainerMainMenuColor(
                    disabled = gray.x400,
                    hover = gray.x800,
                    idle = gray.x700,
                    focus = blue.x600,
                ),
            ),
        ),
        primary = ContainerPrimary(
            background = gray.x50,
            backgroundSelected = blue.x100,
            border = gray.x200,
            borderSelected = blue.x500,
        ),
        screen = ContainerScreen(
            background = gray.x50,
        ),
        secondary = ContainerSecondary(
            background = ContainerSecondaryColor(
                disabled = gray.x100,
                idle = gray.x50,
                info = blue.x100,
                negative = red.x100,
                neutral = gray.x50,
                positive = green.x100,
                selected = blue.x100,
                warning = amber.x100,
            ),
            border = ContainerSecondaryColor(
                disabled = gray.x200,
                idle = gray.x200,
                info = blue.x500,
                negative = red.x500,
                neutral = gray.x200,
                positive = green.x500,
                selected = blue.x500,
                warning = amber.x500,
            ),
        ),
    )

    /**
     * Idle fields are gray.x50 with gray.x200 borders; focus and error tint the background x100
     * and the border x500 in blue or red, and disabled fields are gray.x100. Typed text idles at
     * gray.x900, labels at gray.x700, helper and placeholder at gray.x500, and every focus or
     * error text is x600.
     */
    val form = Form(
        background = FormBackground(
            disabled = gray.x100,
            error = red.x100,
            idle = gray.x50,
            focus = blue.x100,
        ),
        border = FormBorder(
            disabled = gray.x200,
            error = red.x500,
            idle = gray.x200,
            focus = blue.x500,
        ),
        chat = FormChat(
            background = FormChatColor(
                branding = blue.x100,
                neutral = gray.x50,
                partners = gray.x50,
            ),
            texts = FormChatColor(
                branding = blue.x600,
                neutral = gray.x700,
                partners = gray.x700,
            ),
        ),
        input = FormInput(
            contents = FormInputContents(
                disabled = gray.x400,
                helper = FormInputContentsHelper(
                    error = red.x600,
                    focus = blue.x600,
                    idle = gray.x500,
                ),
                inputText = FormInputContentsInputText(
                    disabled = gray.x400,
                    error = red.x600,
                    focus = blue.x600,
                    idle = gray.x900,
                ),
                label = FormInputContentsLabel(
                    error = red.x600,
                    focus = blue.x600,
                    idle = gray.x700,
                ),
                placeholderText = FormInputContentsPlaceholderText(
                    error = red.x600,
                    focus = blue.x600,
                    idle = gray.x500,
                ),
            ),
        ),
    )

    /**
     * Only the neutral slot changes between levels (gray.x900, x600, x500); every coloured slot is
     * x600 and disabled is gray.x400.
     */
    val icon = Icon(
        disabled = gray.x400,
        primary = IconColor(
            branding = blue.x600,
            negative = red.x600,
            neutral = gray.x900,
            positive = green.x600,
            warning = amber.x600,
        ),
        secondary = IconColor(
            branding = blue.x600,
            negative = red.x600,
            neutral = gray.x600,
            positive = green.x600,
            warning = amber.x600,
        ),
        tertiary = IconColor(
            branding = blue.x600,
            negative = red.x600,
            neutral = gray.x500,
            positive = green.x600,
            warning = amber.x600,
        ),
    )

    /**
     * Same two shades as text.primary and text.secondary, gray.x900 and gray.x600.
     */
    val ionity = Ionity(
        primary = gray.x900,
        secondary = gray.x600,
    )

    /**
     * Both levels share gray.x200 and turn blue.x500 when selected, like selected container
     * borders.
     */
    val ruler = Ruler(
        primary = gray.x200,
        primarySelected = blue.x500,
        secondary = gray.x200,
        secondarySelected = blue.x500,
    )

    /**
     * The handle fill steps gray.x500, x600 on hover, x700 when pressed, and its border x200,
     * x300, x400 like button borders; the branding handle pairs a blue.x600 fill with a blue.x500
     * border, and both tracks are gray.x200 idle and blue.x500 active.
     */
    val slider = Slider(
        handler = SliderHandler(
            background = SliderHandlerBackground(
                branding = blue.x600,
                neutral = gray.x500,
                hover = gray.x600,
                pressed = gray.x700,
            ),
            border = SliderHandlerBorder(
                branding = blue.x500,
                neutral = gray.x200,
                hover = gray.x300,
                pressed = gray.x400,
            ),
        ),
        slide = SliderColor(
            active = blue.x500,
            idle = gray.x200,
        ),
        step = SliderColor(
            active = blue.x500,
            idle = gray.x200,
        ),
    )

    /**
     * Active is a blue.x600 fill with a blue.x500 border and idle a gray.x300 fill with a
     * gray.x200 border; disabled is gray.x200 for both.
     */
    val switch = Switch(
        background = SwitchColor(
            active = blue.x600,
            disabled = gray.x200,
            idle = gray.x300,
        ),
        border = SwitchColor(
            active = blue.x500,
            disabled = gray.x200,
            idle = gray.x200,
        ),
    )

    /**
     * Status neutral equals primary, gray.x900; coloured statuses are x600, like icons and focused
     * or erroneous form text.
     */
    val text = TextColor(
        primary = gray.x900,
        secondary = gray.x600,
        status = TextStatus(
            negative = red.x600,
            neutral = gray.x900,
            positive = green.x600,
            warning = amber.x600,
        ),
    )

    /**
     * Fixed literals from no ramp, repeated unchanged as darkSocial.
     */
    val social = Social(facebook = Color(0xFF1877F2), googleBlue = Color(0xFF4285F4), googleRed = Color(0xFFEA4335), linkedIn = Color(0xFF0A66C2), twitter = Color(0xFF1DA1F2), teslaRed = Color(0xFFE31937))

    /**
     * Black at alpha 0.5 for both; copy(alpha) keeps the colour channels and swaps only alpha.
     */
    val overlay = Overlay(
        bottomsheet = Color.Black.copy(alpha = 0.5f),
        dialog = Color.Black.copy(alpha = 0.5f),
    )

    /**
     * Opaque white plus white at alpha 0.2 and 0.4, the same three values as darkWhite.
     */
    val white = White(permanentWhite = Color.White, x20 = Color.White.copy(alpha = 0.2f), x40 = Color.White.copy(alpha = 0.4f))

    /**
     * Fixed literals equal to darkBlack; true needs backticks because it is a Kotlin keyword.
     */
    val black = Black(deep = Color(0xFF09090B), soft = Color(0xFF27272A), `true` = Color.Black)
}
