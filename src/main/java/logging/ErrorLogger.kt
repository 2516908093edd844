package logging

import android.util.Log

/**
 * The app's error log. Nothing is written until install has run.
 */
object ErrorLogger {

    /** What the log writes under. */
    class LogConfig(val tag: String = "ErrorLogger")

    private var config: LogConfig? = null

    fun install(config: LogConfig) {
        this.config = config
    }
}
