package tag;

/** Request tag holding the expected result type of a Net request. */
public final class RequestTypeTag {

    /**
     * Declared as Object, so either a Class or a reflective Type can be stored.
     */
    public final Object type;

    public RequestTypeTag(Object type) {
        this.type = type;
    }
}
