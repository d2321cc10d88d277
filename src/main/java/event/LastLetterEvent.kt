package event

/** Channel event: the newest letter of a conversation after loading it (content and time in ms). */
data class LastLetterEvent(val content: String, val time: Long)
