package app.data2

import a50.c_2

/**
 * A c_2 subtype that carries no data of its own.
 */
internal class ResultModel: c_2()
