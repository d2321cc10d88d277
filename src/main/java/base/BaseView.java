package base;

/**
 * Marker for the view side of an MVP pair (see com.live.fox.common.BasePresenter).
 */
public interface BaseView {
}
