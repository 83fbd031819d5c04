/*
 * Short coffee house reference with value semantics: equality and hash cover the id, name and
 * avatar URL together. Null fields are allowed and compare equal to null.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.Objects;

/**
 * The coffee house a notification is about, in short form.
 */
public class ShortCoffeeHouseModel {

    private String id;
    private String name;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        // A reference check skips field comparison when both sides are the same object.
        if (this == o) return true;
        // Exact class match: a subclass object is never equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        ShortCoffeeHouseModel that = (ShortCoffeeHouseModel) o;
        // A house with the same id but a changed name or avatar is not equal, so all three fields
        // decide.
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(avatarUrl, that.avatarUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal objects in the same hash bucket.
        return Objects.hash(id, name, avatarUrl);
    }

    @Override
    public String toString() {
        return "ShortCoffeeHouseModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
