/*
 * Holds the two navigation arguments of the category detail screen, a category id and a title, and
 * rebuilds them from a Bundle. fromBundle requires both keys and a non-null title, and throws
 * IllegalArgumentException otherwise. Equality and hashing use both fields.
 */
package app.scroll;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetailFragmentArgs implements NavArgs {
    public final long categoryId;
    public final String title;

    public static final CategoryDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(CategoryDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("categoryId")) {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        }
        // The id is read only after containsKey passes, because getLong returns 0 for an absent
        // key and a real id of 0 could not be told apart.
        long categoryId = bundle.getLong("categoryId");
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String str = bundle.getString("title");
        // A present title key holding null is rejected separately from a missing key.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        return new CategoryDetailFragmentArgs(categoryId, str);
    }

    public CategoryDetailFragmentArgs(long categoryId, String title) {
        // The constructor rejects a null title as well, so every instance has a non-null title.
        Intrinsics.checkNotNullParameter(title, "title");
        this.categoryId = categoryId;
        this.title = title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDetailFragmentArgs)) {
            return false;
        }
        CategoryDetailFragmentArgs other = (CategoryDetailFragmentArgs) obj;
        if (this.categoryId == other.categoryId && Intrinsics.areEqual(this.title, other.title)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // This uses the usual multiply-by-31 combination. For categoryId 5 and title "A", the
        // result is 5 * 31 + 65 = 220.
        int result = Long.hashCode(this.categoryId);
        String title = this.title;
        return (result * 31) + (title != null ? title.hashCode() : 0);
    }

    public String toString() {
        return "CategoryDetailFragmentArgs(categoryId=" + this.categoryId + ", title=" + this.title + ")";
    }
}
