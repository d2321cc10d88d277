package sdkutil;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the stored SDK reports of one kind: 1 crash, 2 crash shield, 3 thread check, else analysis. */
public final class CrashLogFilter implements FilenameFilter {

    private final String prefix;

    public CrashLogFilter(int type) {
        // Any type outside 1 to 3, 0 included, selects the analysis reports.
        switch (type) {
            case 1: prefix = "crash_log_"; break;
            case 2: prefix = "shield_log_"; break;
            case 3: prefix = "thread_check_log_"; break;
            default: prefix = "analysis_log_"; break;
        }
    }

    @Override
    public boolean accept(File dir, String name) {
        // Both the prefix and ".json" must match: for type 1, "crash_log_1.json" passes but
        // "crash_log_1.txt" does not.
        return name.startsWith(prefix) && name.endsWith(".json");
    }
}
