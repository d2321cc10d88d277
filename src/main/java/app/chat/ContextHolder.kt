/*
 * Holds a single Context in a read-only property.
 */
package app.chat

import android.content.Context

class ContextHolder(val context: Context)
