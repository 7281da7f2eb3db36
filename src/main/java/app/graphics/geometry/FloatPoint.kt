package app.graphics.geometry

/**
 * A structure representing a 2D point with Float coordinates.
 *
 * @property centerX x-coordinate of the point.
 * @property centerY y-coordinate of the point.
 */
class FloatPoint(
    val centerX: Float,
    val centerY: Float,
    // Accepted but not kept.
    radius: Float
)
