/*
 * Extends the queue operations with a fusion request that takes an int tag and returns an int.
 */
package fusion;

public interface FusionRequest<T> extends Queue<T> {
    int requestFusion(int qsTag);
}
