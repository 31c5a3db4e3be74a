/*
 * Runs one of three unrelated jobs as a Runnable, chosen by kind, with its three inputs passed as
 * untyped objects that each branch casts to the types it expects. Kind 0 copies a loaded article
 * title and summary from Kotlin Ref holders into a PdfPreviewFragment, shows them and enables its
 * download and share buttons. Kind 1 starts EmojiCompat metadata loading on a given executor. Any
 * other kind runs an IntentTask on an Intent and then completes a TaskCompletionSource. Arguments
 * passed in an order other than the one the chosen branch casts them in cause a
 * ClassCastException.
 */
package app.igps.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.f2_2;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import config.EmojiConfig;
import androidx.emoji2.text.EmojiCompat;
import messaging.IntentTask;
import metadata.FontMetadataLoader;
import metadata.LoaderCallback;
import runtime.FontLoaderTask;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ArticleTaskRunner implements Runnable {

    /**
     * Decides both the job and how first, second and third are cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ArticleTaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PdfPreviewFragment fragment = (PdfPreviewFragment) first;
                Ref.ObjectRef titleRef = (Ref.ObjectRef) second;
                Ref.ObjectRef summaryRef = (Ref.ObjectRef) third;

                String title = (String) titleRef.element;
                // Each value is stored in the fragment before its view is updated, and the buttons
                // are enabled only after both values are stored and shown, so the share action,
                // which reads articleTitle and articleSummary, finds them set once the buttons
                // respond.
                fragment.articleTitle = title;

                TextView titleView = fragment.titleText;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleText");
                    throw null;
                }
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("articleTitle");
                    throw null;
                }
                titleView.setText(title);

                String summary = (String) summaryRef.element;
                fragment.articleSummary = summary;

                TextView summaryView = fragment.authorText;
                if (summaryView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authorText");
                    throw null;
                }
                if (summary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("articleSummary");
                    throw null;
                }
                summaryView.setText(summary);

                View downloadBtn = fragment.downloadButton;
                if (downloadBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadButton");
                    throw null;
                }
                downloadBtn.setEnabled(true);

                View shareBtn = fragment.shareButton;
                if (shareBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareButton");
                    throw null;
                }
                shareBtn.setEnabled(true);
                return;
            case 1:
                FontLoaderTask request = (FontLoaderTask) first;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;

                try {
                    EmojiConfig fetched = f2_2.b(request.context);

                    // A null config means no loader is available. The RuntimeException is caught
                    // below and reported through the callback instead of escaping run.
                    if (fetched == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) fetched.loader;
                    // The executor is assigned while holding the loader's lock, before load is
                    // called, so the loader already holds it when loading starts.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    ((EmojiCompat.MetadataRepoLoader) fetched.loader).load(new LoaderCallback(callback, executor));

                    return;
                } catch (Throwable throwable) {
                    // Any failure in the try block, including a failed cast or load call, goes to
                    // onFailed, and the executor is then shut down so it accepts no further tasks.
                    callback.onFailed(throwable);
                    executor.shutdown();
                    return;
                }
            default:
                IntentTask task = (IntentTask) first;
                Intent intent = (Intent) second;
                TaskCompletionSource completer = (TaskCompletionSource) third;

                try {
                    task.handleIntent(intent);
                } finally {
                    // Runs in finally, so the task completes with a null result even when
                    // handleIntent throws. The exception still propagates out of run.
                    completer.setResult(null);
                }
        }
    }
}
