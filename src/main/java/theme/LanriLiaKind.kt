package theme

/** The kind of home charge box, which picks its illustration. */
enum class LanriLiaKind { ConnectedCable, Wallbox }
