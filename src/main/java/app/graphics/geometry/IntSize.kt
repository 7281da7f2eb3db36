/*
 * Declares width and height with getters only and no stored state.
 */
package app.graphics.geometry

class IntSize {
    val width: Int
        get() = throw NullPointerException()

    val height: Int
        get() = throw NullPointerException()
}
