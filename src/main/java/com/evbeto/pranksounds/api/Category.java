package com.evbeto.pranksounds.api;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * One category, as Gson reads it from the server: {"id","title","url"}; url is its image.
 */
@Keep
public final class Category {

    private final long id;
    private final String title;
    private final String url;

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public Category(long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Category)) {
            return false;
        }
        Category category = (Category) other;
        return id == category.id && Objects.equals(title, category.title) && Objects.equals(url, category.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, url);
    }
}
