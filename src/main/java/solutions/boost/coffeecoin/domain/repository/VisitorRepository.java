package solutions.boost.coffeecoin.domain.repository;

import solutions.boost.coffeecoin.data.repository.VisitorRepositoryImpl;

/**
 * The visitors in a coffee shop now, over the socket.
 */
public interface VisitorRepository {
    /**
     * Updates arrive on the listener until disconnectFromSockets is called.
     */
    void connectToVisitorsSocket(String coffeeShopID, VisitorRepositoryImpl.OnVisitorUpdateListener onVisitorUpdateListener);

    void disconnectFromSockets();
}
