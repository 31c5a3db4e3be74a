package icons;

/**
 * The picture shown for one gallery article.
 */
public final class ArticleIcon {
    public final int imageRes;

    public ArticleIcon(int imageRes) {
        this.imageRes = imageRes;
    }
}
