package app.dialog2

/** How an info dialog lays out its buttons: LINE puts them side by side. */
enum class ButtonsAlignment { LINE }
