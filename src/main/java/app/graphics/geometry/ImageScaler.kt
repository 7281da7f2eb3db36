/*
 * Maps an image into a view under an Android ImageView ScaleType. The result is an x and y scale,
 * an x and y offset in view pixels, and a flag for which ratio set a uniform scale. Callers run
 * applyScaleType after a size change and then read the properties, which only this class can
 * write.
 */
package app.graphics.geometry

import android.widget.ImageView.ScaleType

class ImageScaler {

    var scaleX = 1f
        private set
    var scaleY = 1f
        private set
    var offsetX = 0f
        private set
    var offsetY = 0f
        private set
    /**
     * True when the view-to-image width ratio sets a uniform scale; under FIT_XY it means the
     * horizontal scale is larger.
     */
    var scaleByHeight = false
        private set

    fun reset() {
        scaleX = 1f
        scaleY = 1f
        offsetX = 0f
        offsetY = 0f
        scaleByHeight = false
    }

    fun applyScaleType(
        viewWidth: Float,
        viewHeight: Float,
        imageWidth: Float,
        imageHeight: Float,
        scaleType: ScaleType
    ) {
        // A zero size returns before reset, so the previous mapping is kept and the ratios below
        // never divide by zero.
        if (viewWidth == 0f || viewHeight == 0f ||
            imageWidth == 0f || imageHeight == 0f) return

        // Each branch sets only the fields it needs, so reset clears values left by an earlier
        // scale type.
        reset()

        val dx = (viewWidth - imageWidth) / 2f
        val dy = (viewHeight - imageHeight) / 2f

        val imageAspect = imageWidth / imageHeight
        val viewAspect = viewWidth / viewHeight

        val viewToImageWidth = viewWidth / imageWidth
        val viewToImageHeight = viewHeight / imageHeight

        when (scaleType) {
            // Uniform scale by the tighter ratio, then centre on the other axis: a view of 100x100
            // and an image of 200x100 give aspect 2 > 1, scale 0.5, scaled height 50 and offsetY
            // 25.
            ScaleType.FIT_CENTER -> {
                if (imageAspect > viewAspect) {
                    scaleByHeight = true
                    scaleX = viewToImageWidth
                    scaleY = viewToImageWidth
                    val dh = viewHeight - (imageHeight * scaleY)
                    offsetY = dh / 2f
                } else {
                    scaleByHeight = false
                    scaleX = viewToImageHeight
                    scaleY = viewToImageHeight
                    val dw = viewWidth - (imageWidth * scaleX)
                    offsetX = dw / 2f
                }
            }

            // Uses FIT_CENTER's scale with zero offsets, which places the image at the top-left.
            ScaleType.FIT_START -> {
                if (imageAspect > viewAspect) {
                    scaleByHeight = true
                    scaleX = viewToImageWidth
                    scaleY = viewToImageWidth
                } else {
                    scaleByHeight = false
                    scaleX = viewToImageHeight
                    scaleY = viewToImageHeight
                }
            }

            // All leftover space goes before the image, which moves it to the bottom or right
            // edge.
            ScaleType.FIT_END -> {
                if (imageAspect > viewAspect) {
                    scaleByHeight = true
                    scaleX = viewToImageWidth
                    scaleY = viewToImageWidth
                    val dh = (viewHeight - (imageHeight * scaleY))
                    offsetY = dh
                } else {
                    scaleByHeight = false
                    scaleX = viewToImageHeight
                    scaleY = viewToImageHeight
                    val dw = (viewWidth - (imageWidth * scaleX))
                    offsetX = dw
                }
            }

            ScaleType.CENTER_INSIDE -> {
                // Both sides must be strictly smaller to skip scaling; otherwise this case matches
                // FIT_CENTER.
                if (imageWidth < viewWidth && imageHeight < viewHeight) {
                    offsetX = dx
                    offsetY = dy
                } else {
                    if (imageAspect > viewAspect) {
                        scaleByHeight = true
                        scaleX = viewToImageWidth
                        scaleY = viewToImageWidth
                        val dh = viewHeight - (imageHeight * scaleY)
                        offsetY = dh / 2f
                    } else {
                        scaleByHeight = false
                        scaleX = viewToImageHeight
                        scaleY = viewToImageHeight
                        val dw = viewWidth - (imageWidth * scaleX)
                        offsetX = dw / 2f
                    }
                }
            }

            ScaleType.CENTER_CROP -> {
                // Scales by the looser ratio so the image covers the view, and a negative offset
                // crops it: a view of 100x100 and an image of 200x100 give scale 1 and offsetX
                // -50.
                if (imageAspect > viewAspect) {
                    scaleByHeight = false
                    scaleX = viewToImageHeight
                    scaleY = viewToImageHeight
                    val dw = viewWidth - (imageWidth * scaleX)
                    offsetX = dw / 2f
                } else {
                    scaleByHeight = true
                    scaleX = viewToImageWidth
                    scaleY = viewToImageWidth
                    val dh = viewHeight - (imageHeight * scaleY)
                    offsetY = dh / 2f
                }
            }

            ScaleType.CENTER -> {
                offsetX = dx
                offsetY = dy
            }

            ScaleType.FIT_XY -> {
                // Independent axis ratios stretch the image to fill the view exactly, so its
                // aspect ratio is not kept.
                scaleX = viewToImageWidth
                scaleY = viewToImageHeight
                scaleByHeight = scaleX > scaleY
            }
            else -> {
                // Any other scale type, such as MATRIX, scales by the width ratio with no offset.
                scaleByHeight = true
                scaleX = viewToImageWidth
                scaleY = viewToImageWidth
            }
        }
    }
}
