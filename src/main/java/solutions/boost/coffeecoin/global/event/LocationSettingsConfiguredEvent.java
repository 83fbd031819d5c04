package solutions.boost.coffeecoin.global.event;

/**
 * Posted on the EventBus once the location permission is granted and a location provider is on,
 * so the map can show the user's position.
 */
public class LocationSettingsConfiguredEvent {
}
