package g5;

import java.io.File;

/** Visitor of a directory walk (see ResponseConverters.walkDirectory). */
public interface a_2 {

    /** A plain file. */
    void a(File file);

    /** Entering a directory, before its children. */
    void b(File directory);

    /** Leaving a directory, after its children. */
    void c(File directory);
}
