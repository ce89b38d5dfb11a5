package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.n_2;

public abstract class WebPageBinding extends n_2 {

	public final FrameLayout container;

	public final ImageView image;

	public final WebView webView;

	/**
	 * Parameter order (image, container, webView) differs from field order, but the three distinct
	 * types make a swapped argument a compile error.
	 */
	public WebPageBinding(final View root, final ImageView image,
                             final FrameLayout container, final WebView webView) {
		super(root, 0, null);

		this.image = image;
		this.container = container;
		this.webView = webView;
	}
}
