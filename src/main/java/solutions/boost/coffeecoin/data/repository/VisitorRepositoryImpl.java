package solutions.boost.coffeecoin.data.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.entity.UserEntity;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.UserToVisitorListMapper;
import solutions.boost.coffeecoin.domain.model.Visitor;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;

import timber.log.Timber;

/**
 * Вся информация о посетителях получается через сокет
 * <p>
 * 1. При входе в экран заходим в сокет
 * 2. Ждем событие получения списка текущих посетителей
 * 3. Ждем событие подключения новых посетителей
 * 4. Ждем событие выхода посетителя
 * 5. При отключении отписываемся от всех событий
 */
public class VisitorRepositoryImpl implements VisitorRepository {

    private final Socket socket;
    private final Gson gson;
    private String coffeeShopId;
    private OnVisitorUpdateListener visitorUpdateListener;
    private UserToVisitorListMapper userListToVisitorListMapper;

    public VisitorRepositoryImpl(Gson gson,
                                 UserToVisitorListMapper userListToVisitorListMapper,
                                 IPrefStorage storage) {
        this.gson = gson;
        // The socket is obtained once, with the token stored at construction time; a later token
        // change does not reach it.
        this.socket = CoffeeCoinApp.getSocket(storage.getUserToken());
        this.userListToVisitorListMapper = userListToVisitorListMapper;
    }

    /**
     * Создание канала для сокета
     *
     * @param coffeeShopID                 id кофейни
     * @param onVisitorUpdateListener лисенер приемника данных
     */
    @Override
    public void connectToVisitorsSocket(String coffeeShopID,
                                        OnVisitorUpdateListener onVisitorUpdateListener) {
        coffeeShopId = coffeeShopID;
        visitorUpdateListener = onVisitorUpdateListener;
        // The shop id and listener must be set before listening, because the connect handler joins
        // using them.
        listenToSocket();
    }

    private void listenToSocket() {
        // Handlers are added again on every call; removeSocketListeners takes them all off again.
        socket
                .on(Socket.EVENT_RECONNECTING,
                        args -> Timber.d("EVENT_RECONNECTING " + Arrays.toString(args)))
                .on(Socket.EVENT_RECONNECT,
                        args -> Timber.d("EVENT_RECONNECT " + Arrays.toString(args)))
                .on(Socket.EVENT_CONNECT_ERROR,
                        args -> Timber.d("EVENT_CONNECT_ERROR: " + Arrays.toString(args)))
                .on(Socket.EVENT_CONNECT_TIMEOUT,
                        args -> Timber.d("EVENT_CONNECT_TIMEOUT: " + Arrays.toString(args)))
                .on(Socket.EVENT_DISCONNECT,
                        args -> Timber.d("EVENT_DISCONNECT: " + Arrays.toString(args)))
                .on(Socket.EVENT_CONNECT, connectedListener);
        // When already connected, the "connect" event will not fire again, so the room is joined
        // directly.
        if (!socket.connected()) {
            Timber.d("connectToSocket: ");
            socket.connect();
        } else {
            joinCoffeeHouse();
        }
    }

    /**
     * Удаление слушателей сокета и отключение от него
     */
    @Override
    public void disconnectFromSockets() {
        // Also while the socket is still connecting or reconnecting, so that it joins no more.
        if (socket != null) {
            removeSocketListeners();
            socket.disconnect();
        }
    }

    private void joinCoffeeHouse() {
        // The visitor listeners of an earlier join come off first, so a reconnect or a second join
        // leaves each registered once.
        socket.off("listOfCurrentVisitors", listOfVisitorsListener)
                .off("newUserInCoffeeHouse", newVisitorListener)
                .off("userLeaveCoffeeHouse", userLeftListener);
        socket.emit("inCoffeeHouse", coffeeShopId)
                .on("listOfCurrentVisitors", listOfVisitorsListener)
                .on("newUserInCoffeeHouse", newVisitorListener)
                .on("userLeaveCoffeeHouse", userLeftListener);
    }

    /**
     * Анализ запроса от сокета на получение списка текущих посетителей
     *
     * @param objects коллекция в виде листа, полученная от сокета
     */
    private void handleListOfVisitors(Object objects) {
        // The payload is parsed from its toString form; a null list means parsing failed, and the
        // listener's error callback is used for it.
        Timber.d("handleListOfVisitorsEvent: 1" + objects);
        List<UserEntity> visitorList = parseVisitorsList(objects.toString());
        Timber.d("handleListOfVisitorsEvent: 2" + visitorList);
        if (visitorList == null) {
            visitorUpdateListener.receivedListOfVisitorsError();
        } else {
            List<Visitor> transformedList = userListToVisitorListMapper.transform(visitorList);
            Timber.d("handleListOfVisitorsEvent: 3" + transformedList);
            visitorUpdateListener.receivedListOfVisitors(transformedList);
        }
    }

    private void handleNewVisitor(Object newVisitor) {
        // Unlike the list parse, this path catches nothing, so malformed JSON throws from the
        // socket callback.
        UserEntity user = parseNewUser(newVisitor.toString());
        if (user != null) {
            Visitor visitor = userListToVisitorListMapper.transformUserToVisitor(user);
            visitorUpdateListener.newVisitorConnected(visitor);
        }
    }

    private void handleUserLeave(Object userID) {
        String id = userID.toString();
        Timber.d("handleUserLeaveEvent: " + id);
        visitorUpdateListener.visitorLeft(id);
    }

    private List<UserEntity> parseVisitorsList(String visitorListJson) {
        List<UserEntity> visitorList = null;
        try {
            Type listType = new TypeToken<ArrayList<UserEntity>>() {
            }.getType();
            Timber.d("parseVisitorsList: " + visitorListJson);
            visitorList = gson.fromJson(visitorListJson, listType);
        } catch (Exception e) {
            Timber.e(e, "parseVisitorsList: Error");
        }
        return visitorList;
    }

    private UserEntity parseNewUser(String newUserJson) {
        UserEntity user = gson.fromJson(newUserJson, UserEntity.class);
        // Gson returns null for an empty input, and this line then throws before the null check in
        // the caller.
        Timber.d("parseNewUser " + user.toString());
        return user;
    }

    private void removeSocketListeners() {
        // The socket is this repository's own, so the logging handlers of listenToSocket come off
        // by event.
        socket.off(Socket.EVENT_CONNECT, connectedListener)
                .off("listOfCurrentVisitors", listOfVisitorsListener)
                .off("newUserInCoffeeHouse", newVisitorListener)
                .off("userLeaveCoffeeHouse", userLeftListener)
                .off(Socket.EVENT_RECONNECTING)
                .off(Socket.EVENT_RECONNECT)
                .off(Socket.EVENT_CONNECT_ERROR)
                .off(Socket.EVENT_CONNECT_TIMEOUT)
                .off(Socket.EVENT_DISCONNECT);
    }

    /**
     * Kept as fields so the same instances can be passed to off(); new lambdas would fail to
     * unregister.
     */
    private Emitter.Listener listOfVisitorsListener = args -> handleListOfVisitors(args[0]);
    private Emitter.Listener newVisitorListener = args -> handleNewVisitor(args[0]);
    private Emitter.Listener connectedListener = args -> {
        Timber.d("CONNECTED");
        joinCoffeeHouse();
    };
    private Emitter.Listener userLeftListener = args -> handleUserLeave(args[0]);

    /**
     * Callbacks run on the socket's event thread, not on the main thread.
     */
    public interface OnVisitorUpdateListener {
        void receivedListOfVisitors(List<Visitor> visitorList);

        void receivedListOfVisitorsError();

        void newVisitorConnected(Visitor visitor);

        void visitorLeft(String visitorID);
    }
}
