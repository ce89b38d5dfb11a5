/*
 * Copies a downloaded item's file into shared storage and reports the outcome through the view
 * model's toastEvent. invokeSuspend checks the file, calls copyToPublic and closes the popup last.
 * copyToPublic uses MediaStore on API 29 and later, and a direct file write followed by a media
 * scan before that; both paths stream bytes through copy. A successful copy posts no toast.
 */
package app.glide;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.skydoves.balloon.Balloon;
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.event.Event;
import app.model.VideoTaskItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Make public" from a downloaded item's popup: the file is copied into the shared Movies (or
 * Pictures) folder and announced to the media store. toastEvent gets true when the file is gone and
 * false when the copy fails. The popup closes either way.
 */
public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateVideoFragment fragment;
    public final VideoTaskItem item;
    public final Balloon balloon;

    public MediaScanCoroutine(PrivateVideoFragment fragment, VideoTaskItem item, Balloon balloon, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
        this.balloon = balloon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaScanCoroutine(fragment, item, balloon, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MediaScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PrivateVideoViewModel viewModel = fragment.getViewModel();
        // A null path is treated like a missing file, so both cases post Event(true).
        File source = item.filePath == null ? null : new File(item.filePath);
        if (source == null || !source.exists()) {
            viewModel.getToastEvent().setValue(new Event<>(true));
        } else {
            try {
                // Only the type "image" goes to Pictures and the images collection; every other
                // type, including null, is handled as video.
                copyToPublic(fragment.requireContext(), source, "image".equals(item.getType()));
            } catch (Exception e) {
                // Any exception from the copy, including a refused insert, posts Event(false).
                viewModel.getToastEvent().setValue(new Event<>(false));
            }
        }
        // The popup is dismissed after the work in both branches, so it stays open while the copy
        // runs.
        balloon.dismiss();
        return Unit.INSTANCE;
    }

    private static void copyToPublic(Context context, File source, boolean image) throws Exception {
        String folder = image ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES;
        // From API 29 on, RELATIVE_PATH places the new entry under the shared folder without a
        // file path, and because insert registers the entry with the store, no scan follows.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            Uri collection = image ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri target = resolver.insert(collection, values);
            // A null Uri means the store would not create the entry; throwing turns that into the
            // false toast.
            if (target == null) {
                throw new IllegalStateException("MediaStore refused " + source.getName());
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
                copy(in, out);
            }
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(folder);
            // The mkdirs result is not checked: an existing folder also returns false, and a real
            // failure surfaces when the stream is opened.
            dir.mkdirs();
            // FileOutputStream overwrites any file of the same name already in the folder.
            File target = new File(dir, source.getName());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            // The scan runs after both streams are closed, so the scanner sees the complete file.
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        // Copies in 8 KiB chunks and writes only the bytes each read returned; a 10000-byte file
        // is written as 8192 then 1808 bytes, and a read of -1 ends the loop.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
