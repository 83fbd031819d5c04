/*
 * Describes one push notification: a title, a body, a type key and optional payloads such as the
 * bonus request, the sender, the coffee house and an admin request id. The type methods sort a
 * push by comparing key with fixed strings. Their key sets don't overlap, so at most one of them
 * returns true for any push. The nested models print through their own toString when the whole
 * push is logged.
 */
package solutions.boost.coffeecoin.data.push.model;

public class PushModel {

    /**
     * Public so other code can compare against the same key values that typeCoinConfirmed and
     * typeCoinRequestCallback test.
     */
    public static final String PUSH_TYPE_BR_COIN_CONFIRMED = "bonusRequestCoinConfirmed";
    public static final String PUSH_TYPE_BR_FREE_REJECTED = "bonusRequestFreeRejected";

    /**
     * ID пуша
     */
    private String id;
    /**
     * Заголовок
     */
    private String title;
    /**
     * Текст
     */
    private String body;
    /**
     * Тип пуша
     */
    private String key;
    /**
     * Бонус, на который пришел запрос
     */
    private BonusRequest bonusRequest;
    /**
     * Информация об отправителе
     */
    private ShortUser sender;
    /**
     * Информация о кофейне
     */
    private ShortCoffeeHouse coffeeHouse;
    /**
     * Информация о запросе администрирования
     */
    private String adminRequest;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public BonusRequest getBonusRequest() {
        return bonusRequest;
    }

    public void setBonusRequest(BonusRequest bonusRequest) {
        this.bonusRequest = bonusRequest;
    }

    public ShortUser getSender() {
        return sender;
    }

    public void setSender(ShortUser sender) {
        this.sender = sender;
    }

    public ShortCoffeeHouse getCoffeeHouse() {
        return coffeeHouse;
    }

    public void setCoffeeHouse(ShortCoffeeHouse coffeeHouse) {
        this.coffeeHouse = coffeeHouse;
    }

    public String getAdminRequest() {
        return adminRequest;
    }

    public void setAdminRequest(String adminRequest) {
        this.adminRequest = adminRequest;
    }

    /**
     * A null key gives false here and in every type method, because the fixed string is the
     * receiver of equals.
     */
    public boolean typeFriendRegistered() {
        return "friendRegistered".equals(key);
    }

    public boolean typeAdminRequest() {
        return "adminRequest".equals(key);
    }

    /**
     * Matches two keys, so both request kinds take the same branch; longer keys such as
     * "bonusRequestCoinConfirmed" don't match, because equals compares whole strings.
     */
    public boolean typeCoinRequest() {
        return "bonusRequestCoin".equals(key) || "bonusRequestFree".equals(key);
    }

    public boolean typeCoinConfirmed() {
        return PUSH_TYPE_BR_COIN_CONFIRMED.equals(key);
    }

    /**
     * Groups three answer keys: free confirmed, free rejected and coin rejected. A confirmed coin
     * request is left to typeCoinConfirmed, so these two methods never both return true.
     */
    public boolean typeCoinRequestCallback() {
        return "bonusRequestFreeConfirmed".equals(key)
                || PUSH_TYPE_BR_FREE_REJECTED.equals(key)
                || "bonusRequestCoinRejected".equals(key);
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null ones print as "null".
        return "PushModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", key='" + key + '\'' +
                ", bonusRequest=" + bonusRequest +
                ", sender=" + sender +
                ", coffeeHouse=" + coffeeHouse +
                ", adminRequest='" + adminRequest + '\'' +
                '}';
    }
}
