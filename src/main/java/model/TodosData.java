package model;

import com.apollographql.apollo3.api.Query;

import common.PaginatedItems;

/**
 * Data of the itemsTodos query; itemsTodos may be null.
 */
public final class TodosData implements Query.Data {
    public final PaginatedItems itemsTodos;

    public TodosData(PaginatedItems itemsTodos) {
        this.itemsTodos = itemsTodos;
    }

    @Override
    public String toString() {
        return "Data(itemsTodos=" + itemsTodos + ')';
    }
}
