package app.ui.click

/** Time of day a calendar is moved to: start of day, end of day, or left as is. */
enum class DateTiming { NONE, START, END }
