package solutions.boost.coffeecoin.presentation.common.listeners;

/**
 * Implemented by the activity that hosts the bonus dialog; its pages send the user's choice here.
 */
public interface CoffeeRequestListener {

    /**
     * The user asks the shop for {@code count} coins.
     */
    void onBonusRequestSend(int count);

    /**
     * The user asks the shop for a free coffee.
     */
    void onFreeRequestSend();
}
