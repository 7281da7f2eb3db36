/*
 * Logging back end that Log2 calls; AndroidLogger is the default implementation.
 */
package app.graphics.log

interface Logger {
    fun logThrowable(tag: String, error: Throwable)
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String)
    fun errorWithThrowable(tag: String, msg: String, error: Throwable)
    fun info(tag: String, msg: String)
}
