package plugin

import android.content.Context

/**
 * Start-up hook for the optional platform plug-ins; none is bundled with this build, so it only
 * keeps the application context for them.
 */
object PluginManager {
    var context: Context? = null
        private set

    fun init(context: Context) {
        // The application context is kept rather than the one passed in, so an activity given here
        // is not held.
        this.context = context.applicationContext
    }
}
