package player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.net2.BackgroundTask;

/**
 * Video surface of a spin entry animation: a TextureView added to a parent, whose Surface the
 * player draws into; detach removes it again (BackgroundTask type 2).
 */
public final class SpinEntry {

    /** The view and surface the player renders to. */
    public static final class ViewState {
        public TextureView textureView;
        public Surface surface;
        public boolean surfaceAvailable;
    }

    public final ViewState viewState = new ViewState();

    public void attach(ViewGroup parent) {
        TextureView view = new TextureView(parent.getContext());
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                // The Surface exists only between these two callbacks. Before the texture is
                // available, surface is null and surfaceAvailable is false.
                viewState.surface = new Surface(texture);
                viewState.surfaceAvailable = true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                // The flag is cleared and the field nulled around release, so a released Surface
                // is not left in viewState.
                viewState.surfaceAvailable = false;
                if (viewState.surface != null) viewState.surface.release();
                viewState.surface = null;
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
        viewState.textureView = view;
        // The view fills the parent. Drawing can start only after onSurfaceTextureAvailable.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the surface from parent on the UI thread. */
    public void detach(ViewGroup parent) {
        // Removal runs after the work already queued on the parent, not during this call.
        parent.post(new BackgroundTask(2, this, parent));
    }
}
