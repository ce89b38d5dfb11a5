/*
 * Inflates the settings page and looks up its four setting rows by id, keeping them with the root
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.tallelio.videodownloader.R;

/** Settings page (SettingsFragment): the four setting rows (layout fragment_settings). */
public final class SettingsBinding implements ViewBinding {
    public final View root;
    public final TextView languageButton;
    public final TextView rateButton;
    public final TextView shareButton;
    public final TextView privacyButton;

    /**
     * Any id missing from the inflated layout leaves its field null, since findViewById returns
     * null instead of throwing.
     */
    public SettingsBinding(View root) {
        this.root = root;
        this.languageButton = root.findViewById(R.id.languageButton);
        this.rateButton = root.findViewById(R.id.rateButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.privacyButton = root.findViewById(R.id.privacyButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true the root is added to parent during inflation. With false the parent
     * only supplies layout params, and the caller must add the view itself.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SettingsBinding(inflater.inflate(R.layout.fragment_settings, parent, attachToParent));
    }
}
