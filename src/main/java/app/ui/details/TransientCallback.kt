package app.ui.details

import app.dialogs2.InfoRoute

// Relies on the listener's default click and dismiss handling.
class TransientCallback : InfoRoute.InfoListener
