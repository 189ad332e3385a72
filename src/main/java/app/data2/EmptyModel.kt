package app.data2

import a50.c_2

/**
 * A c_2 subtype with no payload, kept apart from ResultModel.
 */
internal class EmptyModel: c_2()
