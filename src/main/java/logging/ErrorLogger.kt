package logging

import android.util.Log

/**
 * The app's error log. Nothing is written until install has run.
 */
object ErrorLogger {

    /** What the log writes under. */
    class LogConfig(val tag: String = "ErrorLogger")

    /** Writes under its own tag. */
    class Logger(private val tag: String) {
        fun log(message: String) {
            // Loggers write under their own tag, but still only after install.
            if (config != null) Log.i(tag, message)
        }
    }

    private var config: LogConfig? = null

    fun install(config: LogConfig) {
        // Calling install again only changes the tag; nothing logged before install is kept.
        this.config = config
    }

    fun logger(tag: String) = Logger(tag)

    fun log(message: Any) {
        config?.let { Log.i(it.tag, message.toString()) }
    }

    fun logDetail(message: String) {
        config?.let { Log.d(it.tag, message) }
    }

    fun logEvent(message: String) {
        config?.let { Log.i(it.tag, message) }
    }
}
