/*
 * Hands out increasing ids from one shared atomic counter; the first call returns 11.
 */
package solutions.boost.coffeecoin.data.push;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private final static AtomicInteger counter = new AtomicInteger(10);

    public static int getID() {
        return counter.incrementAndGet();
    }
}
