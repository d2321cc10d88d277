package live.kotlin.code.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Re-posts the current list after a short delay so observers redraw it
suspend fun MessageViewModel.refreshBindUserLetterData() {
            // The 500 ms wait runs off the caller's thread; only the reassignment switches to
            // Main.
            delay(500)
            withContext(Dispatchers.Main) {
                // Reassigning the same list notifies observers even though its contents did not
                // change.
                bindUserLetterData.value = bindUserLetterData.value
            }
        }
