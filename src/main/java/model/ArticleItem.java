package model;

/**
 * One article of articles.ArticlesQuery: id, title, summary (may be null) and category.
 */
public final class ArticleItem {
    public final String id;
    public final String title;
    public final String summary;
    public final String category;

    public ArticleItem(String id, String title, String summary, String category) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.category = category;
    }

    @Override
    public String toString() {
        return "Article(id=" + id + ", title=" + title + ", summary=" + summary + ", category=" + category + ')';
    }
}
