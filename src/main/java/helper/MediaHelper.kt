package helper

import android.content.Context

/** Built by RadioService.onCreate; nothing calls into it. */
class MediaHelper(private val context: Context)
