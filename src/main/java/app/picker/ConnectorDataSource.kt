package app.picker

import app.model.ConnectorType
import app.usecases.RemoteSourceHolder
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.picker.PickerViewModel

/** Supplies the connector type picker with the connector types of the station [id]. */
class ConnectorDataSource(val source: RemoteSourceHolder) : PickerViewModel<ConnectorType>() {

    var id: Long = 0

    override fun loadItems(): Flow<List<ConnectorType>> =
        flow { emit(source.source.getConnectorTypes(id, Locale.getDefault().language).valueOrThrow()) }
}
