// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): only the members this app calls (public names and the R8 names it uses).
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable banner: one page per item view. Each view is filled by the Adapter with its model,
 * and a tap on a page hands that page's model to the delegate.
 */
public class BGABanner extends FrameLayout {

    private final ViewPager viewPager;
    private List<View> views;
    private List<?> models;
    private Adapter adapter;
    private c_2 delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(c_2 delegate) {
        this.delegate = delegate;
    }

    public List<View> getViews() {
        return views;
    }

    /** Shows [views] with [models] at the same index; tips (page captions) are not shown. */
    public void setData(List<View> views, List<?> models, List<String> tips) {
        this.views = views != null ? new ArrayList<>(views) : new ArrayList<>();
        this.models = models != null ? models : new ArrayList<>();
        // This banner has no auto-play, looping or indicator dots, unlike the real BGABanner.
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    /** setData without tips. */
    public void c(List<View> views, List<?> models) {
        setData(views, models, null);
    }

    /** Fills a page view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Receives the model of a tapped page (onBannerItemClick). */
    public interface c_2 {
        void e(Object model);
    }

    private final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            Object model = position < models.size() ? models.get(position) : null;
            if (adapter != null) adapter.fillBannerItem(BGABanner.this, view, model, position);
            view.setOnClickListener(v -> {
                if (delegate != null) delegate.e(model);
            });
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
