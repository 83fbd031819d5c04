/*
 * A plain holder for one invited friend's row: five fields, each with a getter and setter, and a
 * toString for logging. It has no equality or ordering of its own, so two copies with the same
 * data are still unequal.
 */
package solutions.boost.coffeecoin.domain.model;

/**
 * A friend who signed up with the user's referral id, with their coins and the coins a free
 * coffee costs.
 */
public class InvitedFriend {

    private String id;
    private String name;
    private String avatarUrl;
    /**
     * Both counts are primitive ints and stay 0 until a setter runs.
     */
    private int coins;
    private int coinsToExchange;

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

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoinsToExchange() {
        return coinsToExchange;
    }

    public void setCoinsToExchange(int coinsToExchange) {
        this.coinsToExchange = coinsToExchange;
    }

    @Override
    public String toString() {
        // Prints all five fields, "null" for any unset string.
        return "InvitedFriend{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", coins=" + coins +
                ", coinsToExchange=" + coinsToExchange +
                '}';
    }
}
