package imageloading;

import android.widget.ImageView;

/**
 * The image loader under the name the screens' Java observers call it by: load hands on to
 * app.image.ImageLoader.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url) {
        app.image.ImageLoader.INSTANCE.load(imageView, url);
    }
}
