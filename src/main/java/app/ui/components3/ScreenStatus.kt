package app.ui.components3

/** Status part of ScreenState; no caller reads a member of it yet. */
class ScreenStatus

/** Request part of ScreenState; no caller reads a member of it yet. */
class HttpRequestBuilder2
