/*
 * Handles clicks on a PDF article screen, with the behaviour fixed by the action code given at
 * construction. Code 0 builds a plain-text message from the fragment's title, summary and PDF URL
 * and starts an ACTION_SEND activity with it. Code 1 downloads the PDF once write-storage
 * permission is granted, and otherwise asks for that permission. Any other code calls showLoading.
 * The title, summary and URL are read from the fragment at click time, so they must be assigned
 * before the click or the Kotlin lateinit check throws.
 */
package app.igps.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.maps.MapsHelper;

public final class ArticleActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 have their own branches, and every other value falls
     * through to showLoading.
     */
    public final int action;
    public final PdfPreviewFragment article;

    public ArticleActionListener(PdfPreviewFragment article, int action) {
        this.action = action;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The finished text has the form "*Repositorio Geofísico Nacional*\nTítulo:
                // T\n\nResumen: S\n\nLeer más: U\n", where S is the summary after truncateAtWord
                // has cut it with a limit of 200.
                StringBuilder sb = new StringBuilder("*Repositorio Geofísico Nacional*\nTítulo: ");
                String title = article.articleTitle;

                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("articleTitle");
                    throw null;
                }

                sb.append(title);
                sb.append("\n\nResumen: ");
                String summary = article.articleSummary;

                if (summary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("articleSummary");
                    throw null;
                }

                summary = MapsHelper.truncateAtWord(summary, 200);
                sb.append(summary);
                sb.append("\n\nLeer más: ");
                String pdfUrl = article.pdfUrl;

                if (pdfUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("urlPdf");
                    throw null;
                }

                sb.append(pdfUrl);
                sb.append('\n');

                String message = sb.toString();

                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", message);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // requireActivity throws when the fragment is not attached to an activity, so a
                // click after detachment fails here and no share activity starts.
                article.requireActivity().startActivity(intent);
                return;
            case 1:
                PdfPreviewFragment pdfFragment = article;

                // Without the permission, only the permission request is launched and the download
                // is not started on this click.
                if (ContextCompat.checkSelfPermission(
                        pdfFragment.requireActivity(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED) {
                    pdfFragment.requestLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    String urlPdf = pdfFragment.pdfUrl;
                    if (urlPdf == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("urlPdf");
                        throw null;
                    }
                    pdfFragment.downloadPdf(urlPdf);
                }
                return;
            default:
                article.showLoading();
        }
    }
}
