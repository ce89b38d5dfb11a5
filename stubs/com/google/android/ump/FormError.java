// Stand-in for Google's consent SDK (not rebuilt here): an error of a consent request or form.
package com.google.android.ump;

public final class FormError {
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}
