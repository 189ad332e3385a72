package app.gallery.upload

import java.io.File

/** A photo of a charge receipt ticket, waiting to be uploaded. */
class TicketPhoto(val file: File)
