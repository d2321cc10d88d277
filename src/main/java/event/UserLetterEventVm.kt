package event

/** Channel event: a letter was sent from the chat screen (content and time in ms). */
data class UserLetterEventVm(val content: String, val time: Long)
