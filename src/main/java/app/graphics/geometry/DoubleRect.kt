package app.graphics.geometry

/**
 * A structure representing a rectangle with Double precision bounds.
 * Only the last two bounds passed in are kept.
 *
 * @property left Left bound.
 * @property top Top bound.
 */
class DoubleRect(
    right: Double,
    bottom: Double,
    val left: Double,
    val top: Double
)
