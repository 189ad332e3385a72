package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Holds every color group the theme exposes; each constructor argument backs one read-only
 * property of the same name.
 */
class ColorScheme(
    badge: ContainerFooter,
    button: ButtonStyle,
    utils: Utils,
    container: Container,
    form: FormColors,
    icon: IconSet,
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
    white: WhiteColor,
    black: Black,
) {
    /**
     * Each group sits in snapshot state with structural equality, so a replacement equal to the
     * current value triggers no recomposition of readers. Only this class can write the state,
     * since the delegated properties are vals.
     */
    val badge by mutableStateOf(badge, structuralEqualityPolicy())
    val button by mutableStateOf(button, structuralEqualityPolicy())
    val utils by mutableStateOf(utils, structuralEqualityPolicy())
    val container by mutableStateOf(container, structuralEqualityPolicy())
    val form by mutableStateOf(form, structuralEqualityPolicy())
    val icon by mutableStateOf(icon, structuralEqualityPolicy())
    val ionity by mutableStateOf(ionity, structuralEqualityPolicy())
    val ruler by mutableStateOf(ruler, structuralEqualityPolicy())
    val slider by mutableStateOf(slider, structuralEqualityPolicy())
    val switch by mutableStateOf(switch, structuralEqualityPolicy())
    val text by mutableStateOf(text, structuralEqualityPolicy())
    val social by mutableStateOf(social, structuralEqualityPolicy())
    val overlay by mutableStateOf(overlay, structuralEqualityPolicy())
    val branding by mutableStateOf(branding, structuralEqualityPolicy())
    val lightBlue by mutableStateOf(lightBlue, structuralEqualityPolicy())
    val blue by mutableStateOf(blue, structuralEqualityPolicy())
    val cyan by mutableStateOf(cyan, structuralEqualityPolicy())
    val turquoise by mutableStateOf(turquoise, structuralEqualityPolicy())
    val green by mutableStateOf(green, structuralEqualityPolicy())
    val teal by mutableStateOf(teal, structuralEqualityPolicy())
    val lime by mutableStateOf(lime, structuralEqualityPolicy())
    val indigo by mutableStateOf(indigo, structuralEqualityPolicy())
    val purple by mutableStateOf(purple, structuralEqualityPolicy())
    val violet by mutableStateOf(violet, structuralEqualityPolicy())
    val pink by mutableStateOf(pink, structuralEqualityPolicy())
    val rose by mutableStateOf(rose, structuralEqualityPolicy())
    val red by mutableStateOf(red, structuralEqualityPolicy())
    val yellow by mutableStateOf(yellow, structuralEqualityPolicy())
    val orange by mutableStateOf(orange, structuralEqualityPolicy())
    val gray by mutableStateOf(gray, structuralEqualityPolicy())
    val blueGray by mutableStateOf(blueGray, structuralEqualityPolicy())
    /**
     * The amber slot takes the general ColorPalette type rather than a dedicated amber type, so
     * any ColorPalette value fits here.
     */
    val amber by mutableStateOf(amber, structuralEqualityPolicy())
    val fuchsia by mutableStateOf(fuchsia, structuralEqualityPolicy())
    val white by mutableStateOf(white, structuralEqualityPolicy())
    val black by mutableStateOf(black, structuralEqualityPolicy())
}
