package app.dialog2

/** How an info dialog lays out its buttons: LINE puts them side by side, STACKED one above the other. */
enum class ButtonsAlignment { LINE, STACKED }
