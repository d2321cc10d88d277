/*
 * Declares request-level callbacks for Fresco ImageRequests on top of f1_2. Start, success and
 * failure events are keyed by a request id and carry a boolean named xia, and a separate callback
 * fires when the ultimate producer for a request id is reached.
 */
package image.listener;

import com.facebook.imagepipeline.producers.f1_2;
import com.facebook.imagepipeline.request.ImageRequest;

public interface RequestEventListener extends f1_2 {
    void onRequestStart(ImageRequest request, String requestId,boolean xia);
    void onRequestSuccess(ImageRequest request, Object imageInfo, String requestId, boolean xia);
    void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean xia);
    void onUltimateProducerReached(String requestId);
}
