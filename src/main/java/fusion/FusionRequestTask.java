/*
 * Combines a fusion-capable queue with a Reactive Streams Subscription.
 */
package fusion;

import org.reactivestreams.Subscription;

public interface FusionRequestTask<T> extends FusionRequest<T>, Subscription {}
