package app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.SettingsBinding;
import app.prefs.PreferenceHelper;
import app.util.FileUtil;

/**
 * Settings page (pager page 3): language, rate the app, share the app, privacy policy. Each row
 * runs its ViewClickListener action.
 */
public final class SettingsFragment extends HiltFragment<SettingsBinding> {
    public PreferenceHelper preferenceHelper;
    public FileUtil fileUtil;
    /** Set once the share chooser is started, so a second tap does not open another one. */
    public boolean shareStarted;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsBinding binding = getBinding();
        binding.languageButton.setOnClickListener(new ViewClickListener(this, 0));
        binding.rateButton.setOnClickListener(new ViewClickListener(this, 1));
        binding.shareButton.setOnClickListener(new ViewClickListener(this, 2));
        binding.privacyButton.setOnClickListener(new ViewClickListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share chooser (request 1900) is closed again: sharing may be started anew.
        if (requestCode == 1900) {
            shareStarted = false;
        }
    }
}
