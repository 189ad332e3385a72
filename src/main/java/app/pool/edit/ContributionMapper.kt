/*
 * Maps each connector type to its image through JsonFieldReader.imageOf.
 */
package app.pool.edit

import app.json.JsonFieldReader
import app.model.ConnectorType

internal val ContributionMapper = { type: ConnectorType -> JsonFieldReader.imageOf(type) }
