/*
 * Holds the title, summary and image views of one article row, looked up once in the inflated item
 * view so binding does not search the view tree again. Each lookup is checked for null, so a
 * layout that lacks article_title, article_summary or article_image fails when the holder is
 * constructed.
 */
package app.igps.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView summaryView;
    public final ImageView imageView;

    public ArticleViewHolder(View item) {
        super(item);

        View findViewById = item.findViewById(R.id.article_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        titleView = (TextView) findViewById;

        View findViewById2 = item.findViewById(R.id.article_summary);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        summaryView = (TextView) findViewById2;

        View findViewById3 = item.findViewById(R.id.article_image);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        imageView = (ImageView) findViewById3;
    }
}
