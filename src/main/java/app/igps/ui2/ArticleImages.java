package app.igps.ui2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.igps.igpservicios.R;
import icons.ArticleIcon;

/**
 * The app's image gallery table: article id to the picture shown for it. Only the articles listed
 * here appear in the gallery.
 */
public final class ArticleImages {
    private static final Map<Object, ArticleIcon> IMAGES;

    static {
        Map<Object, ArticleIcon> images = new LinkedHashMap<>();
        images.put("1", new ArticleIcon(R.drawable.article_1));
        images.put("2", new ArticleIcon(R.drawable.article_2));
        images.put("3", new ArticleIcon(R.drawable.article_3));
        images.put("4", new ArticleIcon(R.drawable.article_4));
        IMAGES = Collections.unmodifiableMap(images);
    }

    private ArticleImages() {
    }

    public static Map<Object, ArticleIcon> all() {
        return IMAGES;
    }
}
