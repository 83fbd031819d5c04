/*
 * A value object compared field by field: equals and hashCode use the same three fields, which
 * keeps AppNotification's equals and hash code consistent when they include this model.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.Objects;

/**
 * The bonus request a notification is about: type COIN with a count, or FREE.
 */
public class BonusRequestModel {

    private String id;
    private String type;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BonusRequestModel that = (BonusRequestModel) o;
        // Objects.equals lets id or type be null on either side; count compares as a plain int.
        return Objects.equals(id, that.id)
                && Objects.equals(type, that.type)
                && count == that.count;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals checks, so equal models share a hash code.
        return Objects.hash(id, type, count);
    }

    @Override
    public String toString() {
        return "BonusRequestModel{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", count=" + count +
                '}';
    }
}
