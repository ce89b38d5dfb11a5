package com.tallelio.videodownloader.ui;

import androidx.activity.OnBackPressedCallback;

import app.binding.WebPageBinding;

/**
 * A back handler of the app; kind picks the screen. Kind 2 is the mini game: back goes back in the
 * game's page history, and closes the screen at its start.
 */
public final class MiniGameBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public MiniGameBackCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        MiniGameActivity activity = (MiniGameActivity) owner;
        WebPageBinding binding = (WebPageBinding) activity.getBinding();
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
