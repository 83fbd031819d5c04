/*
 * Pairs a User with the bonus count they hold in the current shop. The name and avatar getters
 * delegate to that User, and equality and hash use the User's own equals together with the count.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.Objects;

/**
 * A user who is in the coffee shop now, with the coins they have there.
 */
public class Visitor {

    private User user;
    private int bonusCount;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    /**
     * Throws NullPointerException when no user has been set, as does getAvatarUrl.
     */
    public String getFullName() {
        return user.getFullName();
    }

    public String getAvatarUrl() {
        return user.getAvatarUrl();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Visitor visitor = (Visitor) o;
        // Two visitors are equal only when the counts match and User.equals holds across all of
        // the user's fields.
        return bonusCount == visitor.bonusCount && Objects.equals(user, visitor.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, bonusCount);
    }

    @Override
    public String toString() {
        return "Visitor{" +
                "user=" + user +
                ", bonusCount=" + bonusCount +
                '}';
    }
}
