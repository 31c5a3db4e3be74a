/*
 * Holds the article list that a query response decodes into, with each article printed through the
 * list's toString.
 */
package model;

import com.apollographql.apollo3.api.Query;

import java.util.List;

/**
 * Data of articles.ArticlesQuery; articles may be null.
 */
public final class ArticlesData implements Query.Data {
    public final List<ArticleItem> articles;

    public ArticlesData(List<ArticleItem> articles) {
        this.articles = articles;
    }

    @Override
    public String toString() {
        return "Data(articles=" + articles + ')';
    }
}
