package app.repository

import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenFailedModel
import app.charging.model.TelreFenManuallyClosedModel
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenStoppedModel
import app.charging.model.TelreFenWaitingStartModel
import app.charging.model.TelreFenWaitingStationModel
import app.mapping.TelreFenMapper
import app.result.DateParser

/**
 * Récupère les recharges à distance en cours.
 */
suspend fun APIUsersRepository.getLiveRemoteCharges(userId: Long, token: String): Result<List<TelreFenModel>> {
    // A failed call passes through unchanged; the mapping below runs only on success.
    return userApi.getRemoteCharges(userId, token).map { telreFenEntities ->
        telreFenEntities.mapNotNull { entityItem ->
            val statement = entityItem.q
            // The first matching branch wins. Any state not listed, or a listed state missing a
            // required field, maps to null and is dropped by mapNotNull.
            when {
                statement == "WAITING_STATION" -> TelreFenMapper.toWaitingStation(entityItem)

                (statement == "CHARGE_STARTED" || statement == "CHARGE_PROCESSING" || statement == "REMOTE_CHARGE_STOP_REJECTED") && entityItem.n != null -> {
                    // Charging states need n as the amount. p is divided by 1000, so 12500 gives
                    // 12.5, and a missing p gives 0.0.
                    TelreFenChargingModel(
                        id = entityItem.a, idPool = entityItem.c, connector = TelreFenMapper.toConnector(
                            entityItem
                        ), pool = TelreFenMapper.toPool(entityItem), dateTime = DateParser.parseDouble(
                            entityItem.m, Utf8Charset.charset
                        ), currentBalance = entityItem.p?.toDouble()?.div(1000)
                            ?: 0.0, amount = DateParser.parseDouble(
                            entityItem.n, Utf8Charset.charset
                        ), limitDateTime = System.currentTimeMillis().toDouble()
                    )

                }

                // This model is built only so the filter below can remove it, so rejected starts
                // never appear in the result.
                statement == "REMOTE_CHARGE_START_REJECTED" -> TelreFenFailedModel(
                    id = entityItem.a,
                    idPool = entityItem.c,
                    connector = TelreFenMapper.toConnector(entityItem),
                    pool = TelreFenMapper.toPool(entityItem),
                    dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset)
                )

                // An unknown start state is shown as waiting at the station, with hasError set to
                // true.
                statement == "REMOTE_CHARGE_START_UNKNOWN_STATE" -> TelreFenWaitingStationModel(
                    id = entityItem.a,
                    idPool = entityItem.c,
                    connector = TelreFenMapper.toConnector(entityItem),
                    pool = TelreFenMapper.toPool(entityItem),
                    dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset),
                    hasError = true
                )

                (statement == "CHARGE_STOPPED" || statement == "REMOTE_CHARGE_STOP_ACCEPTED") && entityItem.n != null -> {
                    // Uses o as the limit date when present, and falls back to the current time
                    // otherwise.
                    TelreFenStoppedModel(
                        id = entityItem.a,
                        idPool = entityItem.c,
                        connector = TelreFenMapper.toConnector(entityItem),
                        pool = TelreFenMapper.toPool(entityItem),
                        dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset),
                        currentBalance = entityItem.p?.toDouble()?.div(1000) ?: 0.0,
                        amount = DateParser.parseDouble(entityItem.n, Utf8Charset.charset),
                        limitDateTime = entityItem.o?.let { DateParser.parseDouble(it, Utf8Charset.charset) }
                            ?: System.currentTimeMillis().toDouble()
                    )
                }

                // An accepted start waits for the charge to begin, with hasError set to false.
                statement == "REMOTE_CHARGE_START_ACCEPTED" -> TelreFenWaitingStartModel(
                    id = entityItem.a,
                    idPool = entityItem.c,
                    connector = TelreFenMapper.toConnector(entityItem),
                    pool = TelreFenMapper.toPool(entityItem),
                    dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset),
                    hasError = false
                )

                // A computed price needs both n (amount) and o (limit date). If either is missing,
                // the entry is dropped.
                statement == "CHARGE_PRICE_COMPUTED" && entityItem.n != null && entityItem.o != null -> {
                    TelreFenStoppedModel(
                        id = entityItem.a,
                        idPool = entityItem.c,
                        connector = TelreFenMapper.toConnector(entityItem),
                        pool = TelreFenMapper.toPool(entityItem),
                        dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset),
                        currentBalance = entityItem.p?.toDouble()?.div(1000) ?: 0.0,
                        amount = DateParser.parseDouble(entityItem.n, Utf8Charset.charset),
                        limitDateTime = DateParser.parseDouble(entityItem.o, Utf8Charset.charset)
                    )
                }

                // Here o is parsed as the amount, not as a limit date.
                statement == "MANUALLY_STOPPED" && entityItem.o != null -> {
                    TelreFenManuallyClosedModel(
                        id = entityItem.a,
                        idPool = entityItem.c,
                        connector = TelreFenMapper.toConnector(entityItem),
                        pool = TelreFenMapper.toPool(entityItem),
                        dateTime = DateParser.parseDouble(entityItem.m, Utf8Charset.charset),
                        amount = DateParser.parseDouble(entityItem.o, Utf8Charset.charset),
                    )
                }

                else -> null
            }
        }.filter { telreFen ->
            telreFen !is TelreFenStoppedModel
                    && telreFen !is TelreFenManuallyClosedModel
                    && telreFen !is TelreFenFailedModel
        }.sortedWith(DistanceComparator())
    }
}
