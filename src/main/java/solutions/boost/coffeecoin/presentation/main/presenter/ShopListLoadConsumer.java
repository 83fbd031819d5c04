/*
 * Forwards each item it receives to the view's onShopListLoadSuccess, cast to a raw List;
 * instances are made only through create, which wraps the given MainView.
 */
package solutions.boost.coffeecoin.presentation.main.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import solutions.boost.coffeecoin.presentation.main.view.MainView;

final class ShopListLoadConsumer implements Consumer {
    private final MainView view;

    private ShopListLoadConsumer(MainView view) {
        this.view = view;
    }

    static Consumer create(MainView view) {
        return new ShopListLoadConsumer(view);
    }

    @Override
    public void accept(Object o) {
        // The unchecked cast throws ClassCastException when the item is not a List.
        view.onShopListLoadSuccess((List) o);
    }
}
