/*
 * Holds one collection service, exposed as the connector source.
 */
package app.usecases

import app.remote.CollectionService

class ConnectorRepositoryHolder(
    val connectorSource: CollectionService
)
