/*
 * Finishes a YoutubeDL run by turning its response and the worker's temporary directory into one
 * VideoTaskItem for the worker's onTaskFinished. A run succeeds only when the exit code is 0 and
 * an .mp4 file exists somewhere under tmpFile. That file is then copied into outputDir under a
 * name that overwrites nothing. cleanupFile is deleted on both paths, but the temporary directory
 * is removed only after a successful copy. tmpFile is read several times and must already be
 * assigned.
 */
package download.worker;

import extensions.FilesUtils;
import extensions.ListUtils;
import files.FileUtil;
import functions.ConsumerAction;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;
import app.model.VideoTaskItem;
import sequences.FileSequence;
import sequences.FileSequenceIterator;
import sequences.SequenceUtils;
import text.StringExtensions;

import com.tallelio.videodownloader.util.downloaders.youtubedl_downloader.YoutubeDlDownloaderWorker;
import com.yausername.youtubedl_android.YoutubeDLResponse;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadResponseHandler implements ConsumerAction {
    public final YoutubeDlDownloaderWorker this$0;
    public final File $outputDir;
    public final String $taskName;

    public DownloadResponseHandler(YoutubeDlDownloaderWorker youtubeDlDownloaderWorker, File outputDir, String taskName) {
        this.this$0 = youtubeDlDownloaderWorker;
        this.$outputDir = outputDir;
        this.$taskName = taskName;
    }

    @Override
    public final void accept(Object obj) {
        File leftoverFile = null;
        YoutubeDLResponse youtubeDLResponse = (YoutubeDLResponse) obj;
        Intrinsics.checkNotNullParameter(youtubeDLResponse, "dlResponse");
        File tmpDir = this.this$0.tmpFile;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached, and an unassigned tmpFile stops the handler before any result is
        // reported.
        if (tmpDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
            throw null;
        }
        File[] tmpFiles = tmpDir.listFiles();
        File downloadedFile;
        // listFiles returns null when tmpFile is not a readable directory; that case and an empty
        // directory both leave downloadedFile null, which forces the failure branch.
        if (tmpFiles == null || tmpFiles.length == 0) {
            downloadedFile = null;
        } else {
            File walkRoot = this.this$0.tmpFile;
            if (walkRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                throw null;
            }
            // First .mp4 file found anywhere below the temporary directory
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            // The first element the iterator yields is taken, so with clips in two nested folders
            // the one reached first in top-down order wins.
            FileSequence mp4Files = SequenceUtils.filter(kotlin.io.FilesKt.walk(walkRoot, direction), Mp4FileFilter.INSTANCE);
            FileSequenceIterator iterator = new FileSequenceIterator(mp4Files);
            downloadedFile = (File) (!iterator.hasNext() ? null : iterator.next());
        }
        // A non-zero exit code fails the task even when an .mp4 was produced, and a zero exit code
        // with no .mp4 fails it as well.
        if (youtubeDLResponse.getExitCode() != 0 || downloadedFile == null) {
            tmpDir = this.this$0.tmpFile;
            if (tmpDir == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                throw null;
            }
            File[] remainingFiles = tmpDir.listFiles();
            // Only the top level of tmpFile is scanned here, unlike the recursive walk above, and
            // names containing "part" are skipped: a directory holding clip.webm.part and
            // clip.webm yields clip.webm.
            List keptFiles = remainingFiles != null ? new ArrayList() : null;
            if (remainingFiles != null) {
                for (File candidate : remainingFiles) {
                    String name = candidate.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (!StringExtensions.contains(name, "part", false)) {
                        if (keptFiles != null) {
                            keptFiles.add(candidate);
                        }
                    }
                }
            }
            File cleanup = this.this$0.cleanupFile;
            if (cleanup != null) {
                cleanup.delete();
            }
            if (keptFiles != null) {
                leftoverFile = (File) ListUtils.firstOrNull(keptFiles);
            }
            // Both failure items carry failed = 1 and status 6; they differ only in whether
            // fileName names a leftover file.
            if (leftoverFile == null) {
                String namee = this.$taskName;
                Log.d("ntt", "startDownload: ");
                VideoTaskItem videoTaskItem = new VideoTaskItem(namee);
                videoTaskItem.failed = 1;
                videoTaskItem.status = 6;
                this.this$0.onTaskFinished(videoTaskItem);
                return;
            }
            String newName = leftoverFile.getName();
            Intrinsics.checkNotNullExpressionValue(newName, "getName(...)");
            VideoTaskItem videoTaskItem = new VideoTaskItem(this.$taskName);
            videoTaskItem.fileName = newName;
            videoTaskItem.failed = 1;
            videoTaskItem.status = 6;
            this.this$0.onTaskFinished(videoTaskItem);
            return;
        }
        // The target keeps the downloaded file's name but lives in outputDir, so tmp/sub/clip.mp4
        // maps to /out/clip.mp4.
        StringBuilder newFileBuilder = new StringBuilder();
        newFileBuilder.append(this.$outputDir.getAbsolutePath());
        newFileBuilder.append("/");
        newFileBuilder.append(downloadedFile.getName());
        String newFile = newFileBuilder.toString();
        Intrinsics.checkNotNullParameter(newFile, "fileName");
        File targetFile = new File(newFile);
        String absolutePath;
        // Pick a free name, appending "_cp" while the name is taken
        if (!targetFile.exists()) {
            // When the plain target is free, the path is rebuilt with a lowercase .mp4 extension,
            // so clip.MP4 becomes clip.mp4, and that path is checked again because it may already
            // exist.
            StringBuilder pathBuilder = new StringBuilder().append(targetFile.getParent()).append("/").append(FilesUtils.nameWithoutExtension(targetFile));
            pathBuilder.append(".mp4");
            String candidatePath = pathBuilder.toString();
            File freeFile = new File(candidatePath);
            while (freeFile.exists()) {
                candidatePath = freeFile.getParent() + "/" + FilesUtils.nameWithoutExtension(freeFile) + "_cp.mp4";
                freeFile = new File(candidatePath);
            }
            absolutePath = freeFile.getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath);
        } else {
            StringBuilder pathBuilder = new StringBuilder().append(targetFile.getParent()).append("/").append(FilesUtils.nameWithoutExtension(targetFile));
            pathBuilder.append("_cp.mp4");
            String candidatePath = pathBuilder.toString();
            File firstCandidate = new File(candidatePath);
            File freeFile = firstCandidate;
            // Here the plain name is taken, so the first candidate already ends in _cp and each
            // further clash adds another, for example clip_cp.mp4 and then clip_cp_cp.mp4.
            while (freeFile.exists()) {
                candidatePath = freeFile.getParent() + "/" + FilesUtils.nameWithoutExtension(freeFile) + "_cp.mp4";
                freeFile = new File(candidatePath);
            }
            absolutePath = freeFile.getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath);
        }
        File destinationFile = new File(absolutePath);
        Uri destinationUri = Uri.fromFile(destinationFile);
        this.this$0.updateStorageInfo();
        Context applicationContext = this.this$0.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        Uri sourceUri = Uri.fromFile(downloadedFile);
        Intrinsics.checkNotNullExpressionValue(sourceUri, "fromFile(...)");
        Intrinsics.checkNotNull(destinationUri);
        // The boolean returned by copyFile decides the status, the failed flag, the recorded path
        // and whether the temporary directory is deleted.
        boolean copied = FileUtil.copyFile(applicationContext, sourceUri, destinationUri);
        File cleanup = this.this$0.cleanupFile;
        if (cleanup != null) {
            cleanup.delete();
        }
        String savedPath;
        // Only after a successful copy is the temporary directory deleted; a failed copy leaves
        // the downloaded file in place and records an empty path.
        if (copied) {
            File tmpDirToDelete = this.this$0.tmpFile;
            if (tmpDirToDelete == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tmpFile");
                throw null;
            }
            FilesUtils.deleteRecursively(tmpDirToDelete);
            savedPath = String.valueOf(destinationUri.getPath());
        } else {
            savedPath = "";
        }
        VideoTaskItem videoTaskItem = new VideoTaskItem(this.$taskName);
        videoTaskItem.filePath = savedPath;
        // The name is the last path segment with its extension, so /out/clip_cp.mp4 gives
        // clip_cp.mp4.
        String savedName = StringExtensions.substringAfterLast(savedPath, "/", savedPath);
        StringExtensions.substringBeforeLast(savedName, ".", savedName);
        StringExtensions.substringBeforeLast(savedPath, "/", savedPath);
        videoTaskItem.setName(savedName);
        String lastSegment = StringExtensions.substringAfterLast(savedPath, "/", savedPath);
        // The title drops the extension from that segment, giving clip_cp; an empty savedPath
        // gives an empty name and an empty title.
        String title = StringExtensions.substringBeforeLast(lastSegment, ".", lastSegment);
        StringExtensions.substringBeforeLast(savedPath, "/", savedPath);
        videoTaskItem.setTitle(title);
        int failed = 0;
        if (!copied) {
            failed = 1;
        }
        videoTaskItem.failed = failed;
        videoTaskItem.percent = 100.0f;
        // A successful copy reports failed = 0, percent 100 and status 5; a failed copy still
        // reports percent 100, but with failed = 1 and status 6.
        videoTaskItem.status = copied ? 5 : 6;
        this.this$0.onTaskFinished(videoTaskItem);
        return;
    }
}
