package refresh;

/**
 * The refresh layout's side handed to a header or footer in {@link RefreshComponent#onInitialized};
 * no component here calls back into it yet.
 */
public interface RefreshKernel {
}
