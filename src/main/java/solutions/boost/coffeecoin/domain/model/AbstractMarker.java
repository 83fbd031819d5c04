package solutions.boost.coffeecoin.domain.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One shop pin on the map for the cluster manager. The position comes from the shop's lngLat,
 * which holds longitude at index 0 and latitude at index 1.
 */
public class AbstractMarker implements ClusterItem {

    private String key;
    private CoffeeShop coffeeShop;
    private User user;
    /**
     * Fixed at construction. A later change to the shop's lngLat does not move the pin.
     */
    private LatLng position;

    public AbstractMarker(String key, CoffeeShop coffeeShop, User user) {
        this.key = key;
        this.coffeeShop = coffeeShop;
        this.user = user;
        // LatLng takes latitude first, so index 1 goes first: lngLat [30.5, 50.4] gives
        // LatLng(50.4, 30.5). A null lngLat, or one with fewer than two entries, throws here.
        this.position = new LatLng(coffeeShop.getLngLat().get(1), coffeeShop.getLngLat().get(0));
    }

    public String getKey() {
        return key;
    }

    public CoffeeShop getCoffeeShop() {
        return coffeeShop;
    }

    public User getUser() {
        return user;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * No title or snippet from the item: the map's renderer names the pin itself and the info
     * window is the app's own view.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String toString() {
        return "AbstractMarker{" +
                "key='" + key + '\'' +
                ", position=" + position +
                '}';
    }
}
