/*
 * Holds typed references to an image view, a frame layout and a WebView of one layout, each
 * assigned once in the constructor from arguments a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

	public final FrameLayout container;

	public final ImageView image;

	public final WebView webView;

	public WebPageBinding(final View root, final ImageView image,
                             final FrameLayout container, final WebView webView) {
		super(null, root, 0);

		this.image = image;
		this.container = container;
		this.webView = webView;
	}
}
