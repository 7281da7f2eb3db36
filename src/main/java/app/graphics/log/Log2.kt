/*
 * Acts as a static logging front end. Each call is dropped unless LogConfig.enabled is true, then
 * passed to LogConfig.logger, and skipped silently if that logger is null. Both settings are read
 * on every call, so changing them takes effect at once.
 */
package app.graphics.log

object Log2 {

    fun debug(tag: String, msg: String) {
        if (LogConfig.enabled) {
            LogConfig.logger?.debug(tag, msg)
        }
    }

    fun error(tag: String, msg: String) {
        if (LogConfig.enabled) {
            LogConfig.logger?.error(tag, msg)
        }
    }

    fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        if (LogConfig.enabled) {
            LogConfig.logger?.errorWithThrowable(tag, msg, error)
        }
    }

    fun logThrowable(tag: String, error: Throwable) {
        if (LogConfig.enabled) {
            LogConfig.logger?.logThrowable(tag, error)
        }
    }

    fun info(tag: String, msg: String) {
        if (LogConfig.enabled) {
            LogConfig.logger?.info(tag, msg)
        }
    }
}
