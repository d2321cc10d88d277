package live.kotlin.code.base

import app.net.request.MultipartRequest
import java.io.File

fun postFileMapBlock(
    params: Map<String, String>,
    filePath: String?,
): (MultipartRequest.() -> Unit)? {
    // The returned block is never null despite the nullable return type.
    return {
        // entries with a null value are skipped
        for (key in params.keys) {
            params[key]?.let {
                formBuilder.add(key, it)
            }
        }
        // A file part is added only when a file path is given.
        if (!filePath.isNullOrEmpty()) addFile(File(filePath))
    }
}
