/*
 * Stand-in for the app's backend server (part of stubs/backend, see BackendServer): the in-memory
 * state and the rules of every REST call of ApiInterface. Started from seed.json; everything else
 * comes from the requests it gets. All methods are synchronized on this object, because netty runs
 * the REST calls and the socket events on several threads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class BackendState {

    /** An HTTP status and the object written as its JSON body. */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    static final class Shop {
        String id, name, address, description, avatarUrl;
        double lng, lat;
        List<String> bannerUrls = new ArrayList<>();
        Map<String, String> socials = new LinkedHashMap<>();
        Set<String> admins = new LinkedHashSet<>();
        String ssid, bssid, wifiPassword, welcomeMessage;
    }

    static final class User {
        String uid, name, avatarUrl, referralId;
        /** uid of the user whose referral id this one signed up or linked with. */
        String invitedBy;
        boolean inviteBonusClaimed;
        int coins;
        String deviceId, deviceToken;
        final Map<String, Long> lastVisit = new HashMap<>();
        final Map<String, Integer> earnedCoins = new HashMap<>();
    }

    static final class BonusRequest {
        String id, shopId, uid, type, status;
        int count;
        long createdAt, updatedAt;
    }

    static final class AdminRequest {
        String id, uid, shopId, status;
        long createdAt, updatedAt;
    }

    private final Gson gson = new Gson();
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, BonusRequest> bonusRequests = new LinkedHashMap<>();
    private final Map<String, AdminRequest> adminRequests = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    /** Socket session id to the shop its user is visiting (admins of that shop only watch). */
    private final Map<UUID, String> visits = new HashMap<>();
    private final Map<UUID, String> sessionUsers = new HashMap<>();
    private final int coinsToExchange;
    private final int inviteBonus;
    private final double nearbyRadiusMeters;
    private String baseUrl = "";
    private BackendServer.PushListener pushListener;
    private long sequence;

    BackendState(String seedJson) {
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        coinsToExchange = seed.get("coinsToExchange").getAsInt();
        inviteBonus = seed.get("inviteBonus").getAsInt();
        nearbyRadiusMeters = seed.get("nearbyRadiusMeters").getAsDouble();
        for (JsonElement element : seed.getAsJsonArray("coffeeHouses")) {
            JsonObject o = element.getAsJsonObject();
            Shop shop = new Shop();
            shop.id = str(o, "_id");
            shop.name = str(o, "name");
            shop.address = str(o, "address");
            shop.description = str(o, "description");
            shop.avatarUrl = str(o, "avatarUrl");
            JsonArray location = o.getAsJsonArray("location");
            shop.lng = location.get(0).getAsDouble();
            shop.lat = location.get(1).getAsDouble();
            for (JsonElement url : o.getAsJsonArray("bannerUrls")) {
                shop.bannerUrls.add(url.getAsString());
            }
            for (Map.Entry<String, JsonElement> social : o.getAsJsonObject("socials").entrySet()) {
                shop.socials.put(social.getKey(), social.getValue().getAsString());
            }
            JsonObject wifi = o.getAsJsonObject("wifi");
            shop.ssid = str(wifi, "ssid");
            shop.bssid = str(wifi, "bssid");
            shop.wifiPassword = str(wifi, "wifiPassword");
            shop.welcomeMessage = str(wifi, "welcomeMessage");
            shops.put(shop.id, shop);
            long now = System.currentTimeMillis();
            // Seeded admins hold an accepted admin request, so the admin panel can discharge them.
            for (JsonElement admin : o.getAsJsonArray("admins")) {
                shop.admins.add(admin.getAsString());
                newAdminRequest(admin.getAsString(), shop, "ACCEPTED", now);
            }
            for (JsonElement invited : o.getAsJsonArray("adminInvites")) {
                AdminRequest request = newAdminRequest(invited.getAsString(), shop, "CREATED", now);
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("adminRequest", request.id);
                addNotification(invited.getAsString(), "adminRequest", shop, null, null, extra,
                        "Admin request", "You are invited to be an admin of " + shop.name + ".");
            }
        }
    }

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    synchronized void setPushListener(BackendServer.PushListener pushListener) {
        this.pushListener = pushListener;
    }

    // ---------------------------------------------------------------- REST

    /**
     * Answers one call under /mobile/. path is the part after /mobile/, query the decoded query
     * parameters, authorization the Authorization header and body the request text.
     */
    synchronized Reply handle(String method, String path, Map<String, List<String>> query,
                              String authorization, String body) {
        String[] p = path.split("/");
        JsonObject json = parseBody(body);
        if (json == null) {
            return error(400, "Malformed JSON body");
        }
        if (is(method, "POST", p, "user", "login")) {
            return login(json);
        }
        if (is(method, "POST", p, "user")) {
            return signUp(json);
        }
        User me = userOfToken(tokenOf(authorization));
        if (me == null) {
            return error(401, "Unauthorized");
        }
        if (is(method, "GET", p, "user")) {
            return ok(userJson(me));
        }
        if (is(method, "PUT", p, "user")) {
            return updateUser(me, json);
        }
        if (is(method, "POST", p, "user", "link")) {
            return link(me, json);
        }
        if (is(method, "GET", p, "user", "invited")) {
            return invitedFriends(me);
        }
        if (is(method, "POST", p, "user", "invited", null)) {
            return claimInviteBonus(me, p[2]);
        }
        if (is(method, "GET", p, "coffeeHouse", "coords")) {
            return nearbyShops(me, query, false);
        }
        if (is(method, "GET", p, "coffeeHouse", "wifi")) {
            return nearbyShops(me, query, true);
        }
        if (is(method, "POST", p, "coffeeHouse", "discharge", null)) {
            return discharge(me, p[2]);
        }
        if (is(method, "GET", p, "coffeeHouse", null)) {
            return shopDetails(me, p[1]);
        }
        if (is(method, "POST", p, "bonusRequest")) {
            return createBonusRequest(me, json);
        }
        if (is(method, "GET", p, "bonusRequest", null)) {
            return listBonusRequests(me, p[1]);
        }
        if (is(method, "POST", p, "bonusRequest", "confirm", null)) {
            return answerBonusRequest(me, p[2], true);
        }
        if (is(method, "POST", p, "bonusRequest", "reject", null)) {
            return answerBonusRequest(me, p[2], false);
        }
        if (is(method, "GET", p, "adminRequest")) {
            return listAdminRequests(me);
        }
        if (is(method, "POST", p, "adminRequest", "accept", null)) {
            return answerAdminRequest(me, p[2], true);
        }
        if (is(method, "POST", p, "adminRequest", "decline", null)) {
            return answerAdminRequest(me, p[2], false);
        }
        if (is(method, "GET", p, "notification")) {
            return listNotifications(me);
        }
        if (is(method, "PUT", p, "deviceToken")) {
            return updateDeviceToken(me, json);
        }
        return error(404, "No such endpoint: " + method + " /mobile/" + path);
    }

    private Reply login(JsonObject json) {
        User user = users.get(str(json, "_id"));
        if (user == null) {
            return error(404, "User not found");
        }
        return authReply(user, "Logged in");
    }

    private Reply signUp(JsonObject json) {
        String uid = str(json, "_id");
        if (uid == null || uid.isEmpty()) {
            return error(400, "_id is required");
        }
        if (users.containsKey(uid)) {
            return error(409, "User already exists");
        }
        User user = new User();
        user.uid = uid;
        user.name = str(json, "name");
        user.avatarUrl = str(json, "avatarUrl");
        user.referralId = newReferralId();
        users.put(uid, user);
        // An unknown referral id does not stop the sign-up; the profile screen checks it later.
        User inviter = userOfReferralId(str(json, "referalID"));
        if (inviter != null) {
            linkToInviter(user, inviter);
        }
        return authReply(user, "Signed up");
    }

    private Reply updateUser(User me, JsonObject json) {
        String name = str(json, "name");
        if (name != null) {
            if (name.trim().isEmpty()) {
                return error(400, "Name must not be empty");
            }
            me.name = name;
        }
        String avatarUrl = str(json, "avatarUrl");
        if (avatarUrl != null) {
            me.avatarUrl = avatarUrl;
        }
        return ok(userJson(me));
    }

    private Reply link(User me, JsonObject json) {
        String uid = str(json, "_id");
        if (uid != null && !uid.equals(me.uid)) {
            return error(403, "Cannot link another user");
        }
        User inviter = userOfReferralId(str(json, "referalID"));
        if (inviter == null) {
            return error(404, "Referral ID not found");
        }
        if (inviter == me) {
            return error(400, "Own referral ID");
        }
        if (me.invitedBy != null && !me.invitedBy.equals(inviter.uid)) {
            return error(409, "Already linked to another user");
        }
        if (me.invitedBy == null) {
            linkToInviter(me, inviter);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("user", userJson(me));
        reply.put("message", "Linked to " + inviter.name);
        return ok(reply);
    }

    private Reply invitedFriends(User me) {
        List<Object> list = new ArrayList<>();
        for (User friend : users.values()) {
            if (me.uid.equals(friend.invitedBy) && !friend.inviteBonusClaimed) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("_id", friend.uid);
                o.put("name", friend.name);
                o.put("avatarUrl", friend.avatarUrl);
                o.put("coins", friend.coins);
                o.put("coffeeHouseCoins", coinsToExchange);
                list.add(o);
            }
        }
        return ok(list);
    }

    /** The inviter's bonus for a friend is paid once, when the friend has coins for a coffee. */
    private Reply claimInviteBonus(User me, String friendUid) {
        User friend = users.get(friendUid);
        if (friend == null || !me.uid.equals(friend.invitedBy)) {
            return error(404, "No such invited friend");
        }
        if (friend.inviteBonusClaimed) {
            return bonusError(409, "Bonus already received", me);
        }
        if (friend.coins < coinsToExchange) {
            return bonusError(400, "Friend has not collected enough coins yet", me);
        }
        friend.inviteBonusClaimed = true;
        me.coins += inviteBonus;
        return bonusReply(true, "Bonus received", me.coins);
    }

    private Reply nearbyShops(User me, Map<String, List<String>> query, boolean wifi) {
        double lng, lat;
        try {
            lng = Double.parseDouble(first(query, "lng"));
            lat = Double.parseDouble(first(query, "lat"));
        } catch (NumberFormatException | NullPointerException e) {
            return error(400, "lng and lat are required numbers");
        }
        List<Shop> near = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (distanceMeters(lat, lng, shop.lat, shop.lng) <= nearbyRadiusMeters) {
                near.add(shop);
            }
        }
        near.sort((a, b) -> Double.compare(distanceMeters(lat, lng, a.lat, a.lng),
                distanceMeters(lat, lng, b.lat, b.lng)));
        List<Object> list = new ArrayList<>();
        for (Shop shop : near) {
            if (wifi) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("_id", shop.id);
                o.put("avatarUrl", url(shop.avatarUrl));
                o.put("name", shop.name);
                o.put("location", lngLat(shop));
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("bssid", shop.bssid);
                w.put("ssid", shop.ssid);
                w.put("wifiPassword", shop.wifiPassword);
                w.put("welcomeMessage", shop.welcomeMessage);
                o.put("wifi", w);
                list.add(o);
            } else {
                Map<String, Object> o = shopJson(shop, me);
                o.put("distance", (int) Math.round(distanceMeters(lat, lng, shop.lat, shop.lng)));
                list.add(o);
            }
        }
        return ok(list);
    }

    private Reply shopDetails(User me, String shopId) {
        Shop shop = shops.get(shopId);
        if (shop == null) {
            return error(404, "Coffee house not found");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", shop.id);
        o.put("avatarUrl", url(shop.avatarUrl));
        o.put("description", shop.description);
        o.put("coins", coinsToExchange);
        o.put("address", shop.address);
        o.put("name", shop.name);
        o.put("socials", shop.socials);
        List<String> banners = new ArrayList<>();
        for (String banner : shop.bannerUrls) {
            banners.add(url(banner));
        }
        o.put("bannerUrls", banners);
        o.put("lastVisit", lastVisit(me, shop));
        Integer earned = me.earnedCoins.get(shop.id);
        o.put("allCoinsCount", earned == null ? 0 : earned);
        return ok(o);
    }

    private Reply discharge(User me, String shopId) {
        Shop shop = shops.get(shopId);
        if (shop == null) {
            return error(404, "Coffee house not found");
        }
        if (!shop.admins.remove(me.uid)) {
            return adminReply(400, false, "You are not an admin of " + shop.name);
        }
        for (AdminRequest request : adminRequests.values()) {
            if (request.uid.equals(me.uid) && request.shopId.equals(shopId)
                    && "ACCEPTED".equals(request.status)) {
                request.status = "FIRED";
                request.updatedAt = System.currentTimeMillis();
            }
        }
        addNotification(me.uid, "fired", shop, null, null, null,
                shop.name, "You are no longer an admin of " + shop.name + ".");
        return adminReply(200, true, "Discharged from " + shop.name);
    }

    /**
     * COIN asks the shop for count coins, paid when an admin confirms. FREE spends the price of a
     * coffee (coinsToExchange, the same at every shop) at once (refused when the user has fewer
     * coins) and an admin's reject gives them back.
     */
    private Reply createBonusRequest(User me, JsonObject json) {
        Shop shop = shops.get(str(json, "coffeeHouseID"));
        if (shop == null) {
            return bonusError(404, "Coffee house not found", me);
        }
        String type = str(json, "type");
        int count = json.has("count") ? json.get("count").getAsInt() : 0;
        if ("COIN".equals(type)) {
            if (count <= 0) {
                return bonusError(400, "count must be positive", me);
            }
        } else if ("FREE".equals(type)) {
            if (me.coins < coinsToExchange) {
                return bonusError(400, "Not enough coins for a free coffee", me);
            }
            me.coins -= coinsToExchange;
            count = 0;
        } else {
            return bonusError(400, "type must be COIN or FREE", me);
        }
        long now = System.currentTimeMillis();
        BonusRequest request = new BonusRequest();
        request.id = newId();
        request.shopId = shop.id;
        request.uid = me.uid;
        request.type = type;
        request.count = count;
        request.status = "PENDING";
        request.createdAt = now;
        request.updatedAt = now;
        bonusRequests.put(request.id, request);
        boolean coin = "COIN".equals(type);
        addNotification(me.uid, coin ? "bonusRequestCoinSent" : "bonusRequestFreeSent", shop,
                request, null, null, shop.name,
                coin ? "You asked for " + count + " coins." : "You asked for a free coffee.");
        for (String admin : shop.admins) {
            addNotification(admin, coin ? "bonusRequestCoin" : "bonusRequestFree", shop, request,
                    me, null, me.name,
                    coin ? "asks for " + count + " coins." : "asks for a free coffee.");
        }
        return bonusReply(true, "Request sent", me.coins);
    }

    private Reply listBonusRequests(User me, String shopId) {
        Shop shop = shops.get(shopId);
        if (shop == null) {
            return error(404, "Coffee house not found");
        }
        if (!shop.admins.contains(me.uid)) {
            return error(403, "You are not an admin of " + shop.name);
        }
        List<Object> list = new ArrayList<>();
        for (BonusRequest request : bonusRequests.values()) {
            if (request.shopId.equals(shopId) && "PENDING".equals(request.status)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("_id", request.id);
                o.put("coffeeHouseID", request.shopId);
                o.put("count", request.count);
                o.put("userID", userJson(users.get(request.uid)));
                o.put("type", request.type);
                o.put("status", request.status);
                o.put("createdAt", request.createdAt);
                list.add(o);
            }
        }
        return ok(list);
    }

    private Reply answerBonusRequest(User me, String requestId, boolean confirm) {
        BonusRequest request = bonusRequests.get(requestId);
        if (request == null) {
            return error(404, "Request not found");
        }
        Shop shop = shops.get(request.shopId);
        User requester = users.get(request.uid);
        if (!shop.admins.contains(me.uid)) {
            return error(403, "You are not an admin of " + shop.name);
        }
        if (!"PENDING".equals(request.status)) {
            return bonusError(409, "Request already " + request.status.toLowerCase(), requester);
        }
        request.status = confirm ? "CONFIRMED" : "REJECTED";
        request.updatedAt = System.currentTimeMillis();
        boolean coin = "COIN".equals(request.type);
        // The notification's bonusRequest count is what the push adds to the user's coins.
        Map<String, Object> pushed = bonusRequestJson(request);
        String key;
        String body;
        if (coin && confirm) {
            requester.coins += request.count;
            Integer earned = requester.earnedCoins.get(shop.id);
            requester.earnedCoins.put(shop.id, (earned == null ? 0 : earned) + request.count);
            key = "bonusRequestCoinConfirmed";
            body = "You got " + request.count + " coins.";
        } else if (coin) {
            pushed.put("count", 0);
            key = "bonusRequestCoinRejected";
            body = "Your request for " + request.count + " coins was rejected.";
        } else if (confirm) {
            key = "bonusRequestFreeConfirmed";
            body = "Enjoy your free coffee!";
        } else {
            requester.coins += coinsToExchange;
            pushed.put("count", coinsToExchange);
            key = "bonusRequestFreeRejected";
            body = "Your free coffee request was rejected; the coins are back.";
        }
        addNotificationWith(requester.uid, key, shop, pushed, me, null, shop.name, body);
        return bonusReply(true, confirm ? "Request confirmed" : "Request rejected", requester.coins);
    }

    private Reply listAdminRequests(User me) {
        List<Object> list = new ArrayList<>();
        for (AdminRequest request : adminRequests.values()) {
            if (request.uid.equals(me.uid)
                    && ("CREATED".equals(request.status) || "ACCEPTED".equals(request.status))) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("_id", request.id);
                o.put("updatedAt", request.updatedAt);
                o.put("createdAt", request.createdAt);
                o.put("status", request.status);
                o.put("coffeeHouseID", shopJson(shops.get(request.shopId), me));
                list.add(o);
            }
        }
        return ok(list);
    }

    private Reply answerAdminRequest(User me, String requestId, boolean accept) {
        AdminRequest request = adminRequests.get(requestId);
        if (request == null || !request.uid.equals(me.uid)) {
            return adminReply(404, false, "Admin request not found");
        }
        if (!"CREATED".equals(request.status)) {
            return adminReply(409, false, "Admin request already " + request.status.toLowerCase());
        }
        Shop shop = shops.get(request.shopId);
        request.status = accept ? "ACCEPTED" : "DECLINED";
        request.updatedAt = System.currentTimeMillis();
        if (accept) {
            shop.admins.add(me.uid);
            addNotification(me.uid, "adminRequestConfirmed", shop, null, null, null,
                    shop.name, "You are now an admin of " + shop.name + ".");
        }
        return adminReply(200, true, accept ? "Accepted" : "Declined");
    }

    /** Newest first. */
    private Reply listNotifications(User me) {
        List<Map<String, Object>> list = new ArrayList<>(notificationsOf(me.uid));
        Collections.reverse(list);
        return ok(list);
    }

    private Reply updateDeviceToken(User me, JsonObject json) {
        String deviceToken = str(json, "deviceToken");
        if (deviceToken == null || deviceToken.isEmpty()) {
            return error(400, "deviceToken is required");
        }
        me.deviceId = str(json, "deviceUId");
        me.deviceToken = deviceToken;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("message", "Device token saved");
        return ok(reply);
    }

    // ---------------------------------------------------------------- socket visitors

    /** The user of a socket token, or null when the token is unknown. */
    synchronized String uidOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized void connected(UUID session, String uid) {
        sessionUsers.put(session, uid);
    }

    synchronized boolean isShop(String shopId) {
        return shopId != null && shops.containsKey(shopId);
    }

    synchronized boolean isAdmin(String uid, String shopId) {
        return shops.get(shopId).admins.contains(uid);
    }

    /**
     * Puts the session's user in the shop and records the visit. Returns the user's JSON when the
     * user was not in the shop before (the others are told), else null.
     */
    synchronized Map<String, Object> enter(UUID session, String shopId) {
        String uid = sessionUsers.get(session);
        boolean wasThere = visitorUids(shopId).contains(uid);
        visits.put(session, shopId);
        users.get(uid).lastVisit.put(shopId, System.currentTimeMillis());
        return wasThere ? null : userJson(users.get(uid));
    }

    /**
     * Takes the session out of the shop it visits. Returns {shopId, uid} when its user is no
     * longer in that shop (the others are told), else null.
     */
    synchronized String[] leave(UUID session, boolean disconnected) {
        String uid = sessionUsers.get(session);
        if (disconnected) {
            sessionUsers.remove(session);
        }
        String shopId = visits.remove(session);
        if (shopId == null || visitorUids(shopId).contains(uid)) {
            return null;
        }
        return new String[]{shopId, uid};
    }

    synchronized List<Object> visitorsJson(String shopId) {
        List<Object> list = new ArrayList<>();
        for (String uid : visitorUids(shopId)) {
            list.add(userJson(users.get(uid)));
        }
        return list;
    }

    private Set<String> visitorUids(String shopId) {
        Set<String> uids = new LinkedHashSet<>();
        for (Map.Entry<UUID, String> visit : visits.entrySet()) {
            if (visit.getValue().equals(shopId)) {
                uids.add(sessionUsers.get(visit.getKey()));
            }
        }
        return uids;
    }

    // ---------------------------------------------------------------- accessors for tests

    synchronized boolean isOnline(String uid) {
        return sessionUsers.containsValue(uid);
    }

    synchronized int getCoins(String uid) {
        User user = users.get(uid);
        return user == null ? -1 : user.coins;
    }

    synchronized void setCoins(String uid, int coins) {
        users.get(uid).coins = coins;
    }

    synchronized String getDeviceToken(String uid) {
        return users.get(uid).deviceToken;
    }

    synchronized List<String> getNotifications(String uid) {
        List<String> list = new ArrayList<>();
        for (Map<String, Object> notification : notificationsOf(uid)) {
            list.add(gson.toJson(notification));
        }
        return list;
    }

    synchronized String toJson(Object body) {
        return gson.toJson(body);
    }

    // ---------------------------------------------------------------- helpers

    private Reply authReply(User user, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.uid);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("user", userJson(user));
        reply.put("token", token);
        reply.put("message", message);
        return ok(reply);
    }

    private void linkToInviter(User user, User inviter) {
        user.invitedBy = inviter.uid;
        addNotification(inviter.uid, "friendRegistered", null, null, user, null,
                user.name, user.name + " joined by your invitation.");
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", user.uid);
        o.put("name", user.name);
        o.put("avatarUrl", user.avatarUrl);
        o.put("referalID", user.referralId);
        o.put("coins", user.coins);
        List<String> adminIn = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (shop.admins.contains(user.uid)) {
                adminIn.add(shop.id);
            }
        }
        o.put("adminInCoffeeHouses", adminIn);
        o.put("coffeeHouseCoins", coinsToExchange);
        int created = 0;
        for (AdminRequest request : adminRequests.values()) {
            if (request.uid.equals(user.uid) && "CREATED".equals(request.status)) {
                created++;
            }
        }
        o.put("adminRequestsCount", created);
        return o;
    }

    private Map<String, Object> shopJson(Shop shop, User me) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", shop.id);
        o.put("avatarUrl", url(shop.avatarUrl));
        o.put("location", lngLat(shop));
        o.put("address", shop.address);
        o.put("name", shop.name);
        o.put("lastVisit", lastVisit(me, shop));
        return o;
    }

    private Map<String, Object> shortShopJson(Shop shop) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", shop.id);
        o.put("name", shop.name);
        o.put("avatarUrl", url(shop.avatarUrl));
        return o;
    }

    private Map<String, Object> bonusRequestJson(BonusRequest request) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", request.id);
        o.put("count", request.count);
        o.put("type", request.type);
        return o;
    }

    private static long lastVisit(User me, Shop shop) {
        Long visit = me.lastVisit.get(shop.id);
        return visit == null ? 0 : visit;
    }

    private static List<Double> lngLat(Shop shop) {
        List<Double> location = new ArrayList<>();
        location.add(shop.lng);
        location.add(shop.lat);
        return location;
    }

    private void addNotification(String uid, String key, Shop shop, BonusRequest request,
                                 User sender, Map<String, Object> extra, String title,
                                 String body) {
        addNotificationWith(uid, key, shop, request == null ? null : bonusRequestJson(request),
                sender, extra, title, body);
    }

    /** Records a notification for uid and hands it to the push listener, if any. */
    private void addNotificationWith(String uid, String key, Shop shop,
                                     Map<String, Object> bonusRequest, User sender,
                                     Map<String, Object> extra, String title, String body) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", newId());
        o.put("key", key);
        o.put("title", title);
        o.put("body", body);
        o.put("createdAt", System.currentTimeMillis());
        if (bonusRequest != null) {
            o.put("bonusRequest", bonusRequest);
        }
        if (shop != null) {
            o.put("coffeeHouseID", shortShopJson(shop));
        }
        if (sender != null) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("_id", sender.uid);
            s.put("name", sender.name);
            s.put("avatarUrl", sender.avatarUrl);
            o.put("sender", s);
        }
        if (extra != null) {
            o.putAll(extra);
        }
        notificationsOf(uid).add(o);
        if (pushListener != null) {
            // A push's data values are strings; nested objects travel as JSON text.
            Map<String, String> data = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : o.entrySet()) {
                Object value = entry.getValue();
                data.put(entry.getKey(), value instanceof String ? (String) value : gson.toJson(value));
            }
            User user = users.get(uid);
            pushListener.onPush(uid, user == null ? null : user.deviceToken, data);
        }
    }

    private List<Map<String, Object>> notificationsOf(String uid) {
        List<Map<String, Object>> list = notifications.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            notifications.put(uid, list);
        }
        return list;
    }

    private AdminRequest newAdminRequest(String uid, Shop shop, String status, long now) {
        AdminRequest request = new AdminRequest();
        request.id = newId();
        request.uid = uid;
        request.shopId = shop.id;
        request.status = status;
        request.createdAt = now;
        request.updatedAt = now;
        adminRequests.put(request.id, request);
        return request;
    }

    private User userOfToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    private User userOfReferralId(String referralId) {
        if (referralId == null || referralId.trim().isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (referralId.trim().equalsIgnoreCase(user.referralId)) {
                return user;
            }
        }
        return null;
    }

    /** Short codes such as CC1001, the part of the invite link others type into their profile. */
    private String newReferralId() {
        return "CC" + (1001 + users.size());
    }

    /** 24 hex digits, the shape of the ids the app's server gives. */
    private String newId() {
        return String.format("5c0f%020x", ++sequence);
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path : path;
    }

    private static String tokenOf(String authorization) {
        if (authorization == null || !authorization.startsWith("JWT ")) {
            return null;
        }
        return authorization.substring(4).trim();
    }

    private static boolean is(String method, String wanted, String[] path, String... pattern) {
        if (!method.equals(wanted) || path.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i] == null ? path[i].isEmpty() : !pattern[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private JsonObject parseBody(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("success", false);
        o.put("message", message);
        return new Reply(status, o);
    }

    /** A refused bonus call, still telling the user's coins. */
    private static Reply bonusError(int status, String message, User user) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("coins", user.coins);
        o.put("success", false);
        o.put("message", message);
        return new Reply(status, o);
    }

    private static Reply bonusReply(boolean success, String message, int coins) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("coins", coins);
        o.put("success", success);
        o.put("message", message);
        return ok(o);
    }

    private static Reply adminReply(int status, boolean success, String message) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("success", success);
        o.put("message", message);
        return new Reply(status, o);
    }
}
