package target;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide target that asks for the resource at a fixed width and height in pixels.
 */
public abstract class SizedTarget<T> extends CustomTarget<T> {

    /**
     * Sizes must be positive or Target.SIZE_ORIGINAL, otherwise CustomTarget throws.
     */
    public SizedTarget(int width, int height) {
        super(width, height);
    }
}
