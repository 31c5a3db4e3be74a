package model;

/**
 * One article of articles.ArticlesQuery: id, title and summary (may be null).
 */
public final class ArticleItem {
    public final String id;
    public final String title;
    public final String summary;

    public ArticleItem(String id, String title, String summary) {
        this.id = id;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "Article(id=" + id + ", title=" + title + ", summary=" + summary + ')';
    }
}
