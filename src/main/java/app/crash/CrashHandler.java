/*
 * Keeps the app running after uncaught exceptions. install posts a task to the main looper that
 * keeps re-entering Looper.loop, so a throwable from any main-thread message is caught and
 * reported to the listener. install also replaces the default handler that other threads use.
 * uninstall restores the saved handler and posts a task throwing ExitException, which ends the
 * nested loop.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

import common.app.crash.ExitException;

public class CrashHandler {

    /**
     * Makes a repeated install or uninstall a no-op. Both methods are synchronized on the class.
     */
    public static boolean installed = false;

    public interface ExceptionListener {
        void onException(Thread thread, Throwable throwable);
    }

    public static ExceptionListener exceptionListener;

    public static ExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    public static Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized void install(ExceptionListener listener) {
        if (installed) {
            return;
        }
        installed = true;
        exceptionListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Runs inside a main-looper message, so it serves all later messages. When
                        // one throws, the catch reports it and the while loop enters Looper.loop
                        // again.
                        Looper.loop();
                    } catch (Throwable throwable) {
                        if (throwable instanceof ExitException) {
                            // Only the ExitException that uninstall posts ends the nested loop.
                            break;
                        } else {
                            if (getExceptionListener() != null) {
                                getExceptionListener().onException(Looper.getMainLooper().getThread(), throwable);
                            }
                        }
                    }
                }
            }
        });
        // Saved so that uninstall can put it back.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // The previous handler is not chained, so it never runs while this one is
                // installed.
                if (getExceptionListener() != null) {
                    getExceptionListener().onException(thread, throwable);
                }
            }
        });
    }

    public static synchronized void uninstall() {
        if (!installed) {
            return;
        }
        installed = false;
        exceptionListener = null;
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                throw new ExitException("Exit");
            }
        });
    }

}
