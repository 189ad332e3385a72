package app.sheet

/** The state of an editor shown in a bottom sheet; [title] heads the sheet. */
interface BaseViewModel {
    val title: String
}
