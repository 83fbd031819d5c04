/*
 * Short data about a coffee house, nested in a push: Gson reads the id from the "_id" key, and the
 * name and avatarUrl from keys of the same names. Unlike BonusRequest it has no Expose marks, so a
 * Gson set to require Expose would skip all three fields.
 */
package solutions.boost.coffeecoin.data.push.model;

import com.google.gson.annotations.SerializedName;

/**
 * Краткая информация о кофейне
 */
public class ShortCoffeeHouse {
    /**
     * ID
     */
    @SerializedName("_id")
    private String id;
    /**
     * Имя
     */
    @SerializedName("name")
    private String name;
    /**
     * URL фотографии
     */
    @SerializedName("avatarUrl")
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
    public String toString() {
        // Each value is printed as is, so missing ones show as 'null' inside the quotes.
        return "ShortCoffeeHouse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
