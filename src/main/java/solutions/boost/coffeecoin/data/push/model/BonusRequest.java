/*
 * Holds a bonus request carried inside a push message, read and written by Gson: the id comes from
 * the "_id" key, and each field is marked with Expose, so the fields still take part when Gson is
 * set to skip fields without that mark. Plain getters and setters give access, and toString prints
 * all three fields for logging.
 */
package solutions.boost.coffeecoin.data.push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Структура запроса на получение бонусов
 */
public class BonusRequest {
    /**
     * ID запроса
     */
    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * Количество бонусов в запросе
     */
    @Expose
    @SerializedName("count")
    private int count;
    /**
     * Тип запроса
     */
    @Expose
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The count is a primitive int, so a payload without "count" leaves it at 0 rather than null.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BonusRequest{" +
                "id='" + id + '\'' +
                ", count=" + count +
                ", type='" + type + '\'' +
                '}';
    }
}
