/*
 * A size helper plus a recursive delete driven by a bottom-up file walk.
 */
package files

import java.io.File
import kotlin.io.FileWalkDirection

internal fun<T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection) this.size else 10

fun File.deleteRecursively() {
    // the result is tracked but not returned
    var result = true
    // Contents come before their directory, e.g. a/b then a.
    FileTreeWalk(this, FileWalkDirection.BOTTOM_UP).forEach { f ->
        if (!f.delete() && f.exists())
            result = false
    }
}
