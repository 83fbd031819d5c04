package solutions.boost.coffeecoin.global.event;

/**
 * Posted on the EventBus when a location refresh has ended, with or without a new shop list, so
 * the list can stop its pull-to-refresh spinner.
 */
public class FinishLocationRefreshEvent {
}
