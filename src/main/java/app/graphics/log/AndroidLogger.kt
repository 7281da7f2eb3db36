/*
 * Implements Logger by forwarding each call to android.util.Log at the matching priority;
 * logThrowable logs an error with an empty message and the throwable.
 */
package app.graphics.log

import android.util.Log

class AndroidLogger : Logger {
    override fun logThrowable(tag: String, error: Throwable) {
        Log.e(tag, "", error)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun errorWithThrowable(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
