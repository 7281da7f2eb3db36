/*
 * Holds one Path instance for the whole process, shared by every caller.
 */
package app.graphics.shared

import android.graphics.Path

object SharedPath {
    val path: Path = Path()
}
