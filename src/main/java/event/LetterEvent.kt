package event

/** Channel event: a letter arrived in the open chat (content and time in ms). */
data class LetterEvent(val content: String?, val time: Long)
