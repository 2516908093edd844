package com.chat.male.moudel.chat.adapter

import android.media.MediaMetadataRetriever
import android.widget.TextView

/**
 * Shows a voice clip's length in whole seconds on [textView], read with [retriever] off the main
 * thread. The view shows "0‘" until then, and keeps it when the source cannot be read; a result
 * that arrives after the view was bound to another clip is dropped.
 */
internal fun showVoiceLength(retriever: MediaMetadataRetriever, url: String, textView: TextView) {
    // The tag marks which clip this view shows. A recycled view gets a new tag, and the check
    // below drops the stale result.
    textView.tag = url
    textView.text = "0\u2018"
    Thread {
        // The retriever is shared, so only one data source is set and read at a time.
        val duration = synchronized(retriever) {
            try {
                // The empty header map selects the overload that treats content as a URL.
                retriever.setDataSource(url, emptyMap())
                // The duration is in milliseconds. If the metadata is missing, it falls back to 0.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0L
            } catch (e: Exception) {
                // Any failure to open or parse the source leaves the length at 0.
                0L
            }
        }
        textView.post {
            if (textView.tag == url) {
                // Whole seconds, truncated: 4500 ms shows as "4‘".
                textView.text = (duration / 1000).toString() + "\u2018"
            }
        }
    }.start()
}
