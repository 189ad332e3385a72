package app.evrero

import app.picker.valueOrThrow
import app.remote.CollectionService
import java.util.Locale
import kotlinx.coroutines.flow.flow

/** The station manufacturers the station step offers. */
fun CollectionService.observeStations() = flow { emit(getStationManufacturers("").valueOrThrow()) }

/** The connector types of the station [id] for the connector step. */
fun CollectionService.observeConnectors(id: Long = 0) =
    flow { emit(getConnectorTypes(id, Locale.getDefault().language).valueOrThrow()) }

fun android.content.Context.getStringRes(@androidx.annotation.StringRes id: Int): String = getString(id)

/** A success dialog with [message] as content and [positiveText] on its one button, the tertiary action's. */
fun successDialog(message: String, positiveText: String? = null) =
    app.dialog2.DialogStates.successDialog(content = message, button1Title = positiveText)

fun app.core2.ResourceAccess.getPluralRes(@androidx.annotation.PluralsRes id: Int, quantity: Int) =
    getPluralString(id, quantity, quantity.toString())

fun app.core2.ResourceAccess.getStringResource(@androidx.annotation.StringRes id: Int): String = ctx.getString(id)
