/*
 * Declares per-producer callbacks for the Fresco image pipeline. A start event takes a c1_2
 * context, and result, failure and cancellation events take a j1_2 context.
 */
package image.listener;

import com.facebook.imagepipeline.producers.c1_2;
import com.facebook.imagepipeline.producers.e1;
import com.facebook.imagepipeline.producers.j1_2;

public interface ImageProducerListener extends e1 {
    void onStart(c1_2 producerContext);
    void onNewResult(j1_2 producerContext);
    void onFailure(j1_2 producerContext, Throwable t);
    void onCancellation(j1_2 producerContext);
}
