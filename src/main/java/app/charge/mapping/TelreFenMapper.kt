package app.charge.mapping

import app.charging.model.TelreFenConnector
import app.charging.model.TelreFenPoolModel
import app.charging.model.TelreFenWaitingStationModel
import app.model.AddressModel
import app.model.ConnectorType
import app.result.DateParser
import com.lorravo.multiplatform.api.apis.community.entities.TelreFenEntity
import korlibs.time.DateFormat

/**
 * Returns null when either connector type or id is missing. An unmapped type becomes
 * ConnectorType.Unknown instead of dropping the connector.
 */
fun TelreFenEntity.toConnectorInfo(): TelreFenConnector? {
    val remoteType = this.connectorType ?: return null;
    val id = this.connectorId ?: return null;

    val connectorType = ConnectorType.entries.firstOrNull { it.slug == remoteType } ?: ConnectorType.Unknown;
    return TelreFenConnector(id, connectorType);
}

/**
 * Pool id and name are required. Address parts may each be null, and the country name is always null.
 */
fun TelreFenEntity.toChargeStation(): TelreFenPoolModel? {
    val id = this.poolId ?: return null;
    val name = this.poolName ?: return null;

    val addr = AddressModel(
        zip = this.addressPostalCode,
        city = this.addressCity,
        streetName = this.addressStreetName,
        number = this.addressNumber,
        countryName = null,
        floor = this.addressStorey
    )

    val formatted = addr.run { listOfNotNull(number, streetName, zip, city).joinToString(" ") }

    return TelreFenPoolModel(
        id,
        name,
        formatted,
        this.isTelreFenAvailable,
        this.isFree,
    )
}

/**
 * Throws for any status other than "WAITING_STATION". Connector and pool can still be null when
 * their own fields are missing, and isInUnknownState is always false.
 */
fun TelreFenEntity.toWaitingStation(): TelreFenWaitingStationModel {
    val status = this.status

    if (status != "WAITING_STATION") {
        throw Exception("Error waiting station deserialization");
    }

    return TelreFenWaitingStationModel(
        sessionUid = this.uid,
        passId = this.passId,
        connector = this.toConnectorInfo(),
        pool = this.toChargeStation(),
        dateCreated = DateParser.parseDate(this.dateCreated, DateFormat.FORMAT1),
        isInUnknownState = false
    )
}
