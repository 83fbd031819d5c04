/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement
 * that the launcher and the tests start on a loopback port. One port serves both parts the app
 * uses: the REST calls of ApiInterface under <base>/mobile/ (BackendState holds the rules and the
 * in-memory state, HttpApiHandler answers them) and the socket.io 1.x socket of
 * CoffeeCoinApp.getSocket at <base>?token=<token> (netty-socketio). It starts from the coffee
 * houses of seed.json beside this file and keeps everything else from the requests it gets. Point
 * the app at it with the system property coffeecoin.server set to getBaseUrl().
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.Channel;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    /** Where start() reads the seed, relative to the project directory (the working directory). */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** Receives every notification the server records, as the data map of its push message. */
    public interface PushListener {
        void onPush(String uid, String deviceToken, Map<String, String> data);
    }

    private final SocketIOServer server;
    private final BackendState state;
    private final String baseUrl;

    private BackendServer(SocketIOServer server, BackendState state, String baseUrl) {
        this.server = server;
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** Starts on a free port of 127.0.0.1 with the seed at {@link #DEFAULT_SEED}. */
    public static BackendServer start() {
        return start(new File(DEFAULT_SEED));
    }

    public static BackendServer start(File seed) {
        String seedJson;
        try {
            seedJson = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend seed " + seed.getAbsolutePath(), e);
        }
        BackendState state = new BackendState(seedJson);
        for (int attempt = 1; ; attempt++) {
            int port = freePort();
            SocketIOServer server = createServer(state, port);
            try {
                server.start();
            } catch (RuntimeException e) {
                // Another process took the port between the probe and the bind.
                server.stop();
                if (attempt == 5) {
                    throw e;
                }
                continue;
            }
            String baseUrl = "http://127.0.0.1:" + port;
            state.setBaseUrl(baseUrl);
            return new BackendServer(server, state, baseUrl);
        }
    }

    /** For example http://127.0.0.1:41234, without a trailing slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Closes the port at once; netty's threads end after their quiet period of a few seconds, on a
     * thread of their own, so a test need not wait for them.
     */
    public void stop() {
        Thread stopper = new Thread(server::stop, "backend-stop");
        stopper.setDaemon(true);
        stopper.start();
    }

    /** The coins of the user with this Firebase uid, or -1 when there is no such user. */
    public int getCoins(String uid) {
        return state.getCoins(uid);
    }

    public void setCoins(String uid, int coins) {
        state.setCoins(uid, coins);
    }

    /** The device token the user's pushes go to, or null before one is uploaded. */
    public String getDeviceToken(String uid) {
        return state.getDeviceToken(uid);
    }

    /** The user's notifications as JSON, oldest first. */
    public List<String> getNotifications(String uid) {
        return state.getNotifications(uid);
    }

    /** Whether a socket of the user is connected now. */
    public boolean isOnline(String uid) {
        return state.isOnline(uid);
    }

    public void setPushListener(PushListener pushListener) {
        state.setPushListener(pushListener);
    }

    private static SocketIOServer createServer(BackendState state, int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        // The connection's ?token= names the user; an unknown token is refused.
        config.setAuthorizationListener(data -> state.uidOfToken(data.getSingleUrlParam("token")) != null);
        SocketIOServer server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                super.initChannel(ch);
                ch.pipeline().addBefore(AUTHORIZE_HANDLER, "mobileApi", new HttpApiHandler(state));
            }
        });
        server.addConnectListener(client -> state.connected(client.getSessionId(), uidOf(state, client)));
        server.addEventListener("inCoffeeHouse", String.class,
                (client, shopId, ack) -> enterShop(server, state, client, shopId));
        server.addDisconnectListener(client -> leaveShop(server, state, client, true));
        return server;
    }

    /**
     * The user is now in the shop: a visitor is recorded (its visit time too) and announced to the
     * others in the shop with newUserInCoffeeHouse; an admin of the shop only watches. Either way
     * the client gets listOfCurrentVisitors.
     */
    private static void enterShop(SocketIOServer server, BackendState state, SocketIOClient client,
                                  String shopId) {
        if (!state.isShop(shopId)) {
            return;
        }
        synchronized (state) {
            leaveShop(server, state, client, false);
            client.joinRoom(shopId);
            if (!state.isAdmin(uidOf(state, client), shopId)) {
                Map<String, Object> newVisitor = state.enter(client.getSessionId(), shopId);
                if (newVisitor != null) {
                    server.getRoomOperations(shopId).sendEvent("newUserInCoffeeHouse", client, newVisitor);
                }
            }
            client.sendEvent("listOfCurrentVisitors", state.visitorsJson(shopId));
        }
    }

    /** Tells the others in the shop userLeaveCoffeeHouse (the user's id) once the user has left. */
    private static void leaveShop(SocketIOServer server, BackendState state, SocketIOClient client,
                                  boolean disconnected) {
        synchronized (state) {
            String[] left = state.leave(client.getSessionId(), disconnected);
            if (!disconnected) {
                for (String room : new ArrayList<>(client.getAllRooms())) {
                    if (!room.isEmpty()) {
                        client.leaveRoom(room);
                    }
                }
            }
            if (left != null) {
                server.getRoomOperations(left[0]).sendEvent("userLeaveCoffeeHouse", client, left[1]);
            }
        }
    }

    private static String uidOf(BackendState state, SocketIOClient client) {
        return state.uidOfToken(client.getHandshakeData().getSingleUrlParam("token"));
    }

    private static int freePort() {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("No free port on 127.0.0.1", e);
        }
    }
}
