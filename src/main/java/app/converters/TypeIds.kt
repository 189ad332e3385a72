package app.converters

import app.model.ConnectorType

/** The connector type with this id, null when none has it. */
fun connectorTypeFromId(id: Long): ConnectorType? = ConnectorType.entries.firstOrNull { it.id == id }
