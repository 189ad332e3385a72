package app.data2

import a50.c_2
import app.community.SuccessCheckinModel

/**
 * A c_2 subtype that wraps a single SuccessCheckinModel payload.
 */
internal class WrapperModel(
    val payload: SuccessCheckinModel,
): c_2()
