/*
 * Global logging switch, off by default, and the Logger that Log2 uses.
 */
package app.graphics.log

object LogConfig {
    var enabled = false
    var logger: Logger? = AndroidLogger()
}
