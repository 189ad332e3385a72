package app.core2

/** Corner radii, in pixels, for rounding a downloaded image. */
data class FourCornerCurvature(val topLeft: Float, val topRight: Float, val bottomLeft: Float, val bottomRight: Float)
