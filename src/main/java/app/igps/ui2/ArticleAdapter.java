/*
 * Feeds a RecyclerView with article rows. onCreateViewHolder inflates the item_view_articulo
 * layout into an ArticleViewHolder. onBindViewHolder fills that holder's title, a summary passed
 * through MapsHelper.truncate with a limit of 70, and an image looked up by article id in
 * ArticleImages. The item list is kept as given and read again on every call, so a null list makes
 * getItemCount fail through checkNotNull instead of reporting zero rows.
 */
package app.igps.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.igps.igpservicios.R;
import kotlin.jvm.internal.Intrinsics;
import icons.ArticleIcon;
import app.maps.MapsHelper;
import model.ArticleItem;
import androidx.recyclerview.widget.RecyclerView;

public final class ArticleAdapter extends RecyclerView.Adapter {

    public final List items;

    public ArticleAdapter(Context context, List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list gives a null count, which checkNotNull rejects with an exception instead of
        // returning 0.
        List list = items;
        Integer valueOf;
        if (list != null) {
            valueOf = list.size();
        } else {
            valueOf = null;
        }
        Intrinsics.checkNotNull(valueOf);
        return valueOf;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        ArticleViewHolder articleHolder = (ArticleViewHolder) baseHolder;

        List list = items;
        ArticleItem article = null;

        if (list != null) {
            article = (ArticleItem) list.get(i);
        }

        TextView titleView = articleHolder.titleView;

        // A null element at position i fails here, before any view of the row is changed.
        Intrinsics.checkNotNull(article);
        titleView.setText(article.title);
        articleHolder.summaryView.setText(MapsHelper.truncate(article.summary, 70));
        // When no icon is found for the article id, the image view is emptied as in the layout, so a
        // recycled row does not keep the previous article's image.
        ArticleIcon icon = ArticleImages.all().get(article.id);

        if (icon != null) {
            articleHolder.imageView.setImageResource(icon.imageRes);
        } else {
            articleHolder.imageView.setImageDrawable(null);
        }

        Intrinsics.checkNotNull(list);
        list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_articulo, parent, false);

        Intrinsics.checkNotNull(inflate);

        return new ArticleViewHolder(inflate);
    }
}
