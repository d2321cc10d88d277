package d5;

/** Factory of database open helpers (R8-named; ApiConfig implements it). */
public interface g_2 {
    /**
     * Builds one helper from config; the fields are described on c_2.
     */
    f_2 a(c_2 config);
}
