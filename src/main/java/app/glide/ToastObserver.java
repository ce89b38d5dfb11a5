/*
 * Observes an Integer result and shows a short toast on the fragment's activity: 1 shows
 * rename_done and any other value shows rename_failed.
 */
package app.glide;

import android.app.Activity;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.tallelio.videodownloader.R;

import D7.Intrinsics;

public final class ToastObserver implements Observer {
    public final PrivateVideoFragment fragment;

    public ToastObserver(PrivateVideoFragment privateVideoFragment) {
        this.fragment = privateVideoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing to int means a null value throws NullPointerException before any toast.
        int intValue = (Integer) obj;
        PrivateVideoFragment privateVideoFragment = this.fragment;
        Intrinsics.X(privateVideoFragment, "this$0");
        int i;
        if (intValue == 1) {
            i = R.string.rename_done;
        } else {
            i = R.string.rename_failed;
        }
        Activity activity = privateVideoFragment.getActivity();
        // A fragment with no activity, such as a detached one, gets no toast; otherwise the toast
        // is posted through the activity's UI thread.
        if (activity != null) {
            final int message = i;
            activity.runOnUiThread(() -> Toast.makeText(privateVideoFragment.requireContext(), privateVideoFragment.getString(message), Toast.LENGTH_SHORT).show());
        }
    }
}
