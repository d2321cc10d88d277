package requesttag;

import kotlin.coroutines.CoroutineContext;

/** Request tag holding the coroutine context element a Net request belongs to. */
public final class ConverterHolder {

    /**
     * The element is set once at construction, and the holder carries no other state.
     */
    public final CoroutineContext.Element element;

    public ConverterHolder(CoroutineContext.Element element) {
        this.element = element;
    }
}
