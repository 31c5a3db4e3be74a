/*
 * An immutable record of one community from the communities response; the adapter test shows that
 * a missing name is read as null.
 */
package model;

/**
 * One community of the repository, as read by adapters.NamedItemAdapter.
 */
public final class Community {
    public final String id;
    public final String name;
    public final String description;

    public Community(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Community(id=" + id + ", name=" + name + ", description=" + description + ')';
    }
}
