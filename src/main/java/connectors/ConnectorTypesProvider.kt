package connectors

import app.model.ConnectorType

/** Provides the connector types the app knows, in declaration order. */
object ConnectorTypesProvider : Function0<List<ConnectorType>> {
    override fun invoke(): List<ConnectorType> = ConnectorType.entries
}
