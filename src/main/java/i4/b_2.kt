package i4

/** Minified name of the Net body converter. */
typealias b_2 = app.net.BodyConverter
