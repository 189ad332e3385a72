package chargeview

import app.charging.model.TelreFenModel

/** This charge when its session is [sessionUid], else null. */
fun TelreFenModel.getSessionById(sessionUid: String): TelreFenModel? = takeIf { it.sessionUid == sessionUid }
