package app.theme

/** The theme the user picks; [value] is the AppCompatDelegate night mode stored for it. */
enum class ThemeMode(val value: Int) {
    LIGHT(1),
    DARK(2),
    SYSTEM(-1),
}
