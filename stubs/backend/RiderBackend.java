// Replacement for the rider backend (app.service.example and payments.service.example, /api/v1/),
// which can't be had: a small in-memory HTTP server on 127.0.0.1 serving the endpoints the app calls.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves from in-memory data, under /api/v1/, the endpoints of repository.RiderApi and of the
 * app's API interfaces (billing, feedback, fleet, history, media, notices, offers, profile,
 * purchase, rewards, ride, support, vehicle):
 * <ul>
 * <li>settings, sliders, config, location: app-wide content and position reports; localization: the app's texts;</li>
 * <li>user/profile, user/register, user/sms/request, user/sms/verify: one rider's account; the
 * SMS codes "sent" are printed and kept in {@link #sentCodes};</li>
 * <li>user/fleets (join, select), user/phone/verify;</li>
 * <li>user/vehicles, user/parking (nearest the last reported location), user/vehicles/reservation, user/ride (start, end, rate),
 * user/rides/history: a reserved or ridden vehicle is taken; an ended ride is charged to the
 * wallet (unlock price plus started minutes beyond the free minutes of held subscriptions), earns
 * loyalty points and enters the history;</li>
 * <li>user/wallet, user/promo-code, user/subscriptions, user/loyalty, user/notices,
 * user/support/items, user/vehicles/issues, user/media.</li>
 * </ul>
 * The wallet starts empty: money comes in only through the payment endpoints or a promo code that
 * the operator adds to {@link #promoCodes}. A refused request answers 4xx with {"error": "..."}. The state is kept across calls and can be
 * read and changed while it runs. Run it alone with main [port]; point the app at it with the
 * setting backend.url=http://127.0.0.1:PORT/.
 */
public final class RiderBackend {
    public static final String PREFIX = "/api/v1/";
    static final long RESERVATION_MILLIS = 15 * 60_000L;
    static final int POINTS_PER_RIDE = 10;

    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);
    private final JsonAdapter<Map<String, Object>> objectJson =
            moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private final SecureRandom random = new SecureRandom();

    public final Map<String, Object> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Map<String, Object>> sliders = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> updateConfig = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Map<String, Object>> locations = Collections.synchronizedList(new ArrayList<>());

    // The rider's data. Requests are served one at a time (see handle), so plain collections do.
    public final Map<String, Object> user = new LinkedHashMap<>();
    public boolean accountDeleted;
    /** The SMS codes sent, by phone number (the last one sent). */
    public final Map<String, String> sentCodes = new LinkedHashMap<>();
    final Map<String, String[]> smsRequests = new LinkedHashMap<>();
    public final List<Map<String, Object>> fleets = new ArrayList<>();
    public final Map<Integer, String> fleetCodes = new LinkedHashMap<>();
    public final List<Integer> joinedFleets = new ArrayList<>();
    public final List<Map<String, Object>> vehicles = new ArrayList<>();
    public final List<Map<String, Object>> stations = new ArrayList<>();
    public final List<Map<String, Object>> parkings = new ArrayList<>();
    public Map<String, Object> reservation;
    public Map<String, Object> ride;
    public final List<Map<String, Object>> history = new ArrayList<>();
    private int nextRideId = 1;
    public final Map<String, Object> wallet = new LinkedHashMap<>();
    /** The promo codes on offer and the credit each gives; none at the start. */
    public final Map<String, Double> promoCodes = new LinkedHashMap<>();
    public final List<Map<String, Object>> redeemed = new ArrayList<>();
    public final List<Map<String, Object>> plans = new ArrayList<>();
    public final List<Map<String, Object>> heldSubscriptions = new ArrayList<>();
    public int freeMinutesLeft;
    public int loyaltyPoints;
    public final List<Map<String, Object>> levels = new ArrayList<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final List<Map<String, Object>> supportItems = new ArrayList<>();
    public final List<Map<String, Object>> vehicleIssues = new ArrayList<>();
    public final List<Map<String, Object>> issueReports = new ArrayList<>();
    /** Uploads by id: kind, contentType, bytes. */
    public final Map<String, Object[]> media = new LinkedHashMap<>();

    /**
     * Each area's endpoints (sharing, rental, taxi, ...), kept in a file of its own beside this one:
     * asked first, in order; one answers a request or gives {@link #NOT_MINE}.
     */
    final List<Endpoints> areas = new ArrayList<>(Arrays.asList(new Endpoints[]{
            new SigninEndpoints(this),
            new RideEndpoints(this),
            new WalletEndpoints(this),
            new PaymentEndpoints(this),
            new RentalEndpoints(this),
            new SupportEndpoints(this),
            new SharingEndpoints(this),
            new TaxiEndpoints(this),
            new LocalizationEndpoints(),
    }));
    static final Object NOT_MINE = new Object();

    interface Endpoints {
        Object route(Request r);
    }

    private HttpServer server;

    public RiderBackend() {
        settings.put("blocked", false);
        settings.put("themeColor", "#FF2E7D32");
        settings.put("textColor", "#FF212121");
        settings.put("btnBackground", "#FF1565C0");
        settings.put("secondBtnBg", "#FFE0E0E0");
        settings.put("inputBg", "#FFF5F5F5");
        settings.put("badgeColor", "#FFC62828");
        settings.put("flow", List.of(map("key", "sharing", "title", "Sharing", "type", "SHARING"),
                map("key", "rental", "title", "Rental", "type", "RENTAL"), map("key", "taxi", "title", "Taxi", "type", "TAXI")));
        // The sharing map's large scan-to-ride button at the bottom.
        settings.put("scan_button_bottom", true);
        String[] colours = {"primary_hex_app_color", "2E7D32", "primary_hex_app_background_color", "FFFFFF",
                "primary_hex_app_text_color", "212121", "primary_hex_app_icon_color", "2E7D32", "active_text_hex_color", "FFFFFF",
                "active_button_hex_text_color", "FFFFFF", "sidebar_hex_icon_color", "2E7D32", "sidebar_share_button_hex_background_color", "2E7D32",
                "sidebar_share_button_hex_text_color", "FFFFFF", "sidebar_hex_text_color", "212121", "sidebar_hex_bg_color", "FFFFFF",
                "sidebar_hex_powered_by_text_color", "757575", "sidebar_hex_negative_price_color", "C62828", "sidebar_hex_positive_price_color", "2E7D32",
                "topup_active_button_color", "2E7D32", "zone_badge_background_color", "212121", "zone_badge_text_color", "FFFFFF",
                "map_top_bar_reservation_background_color", "1565C0", "map_top_bar_add_balance_background_color", "C62828",
                "map_side_buttons_bg_color", "FFFFFF", "map_side_buttons_icon_color", "212121", "scan_to_ride_button_bg_color", "2E7D32",
                "scan_to_ride_button_icon_color", "FFFFFF", "map_user_pin_color", "1565C0", "active_map_filter_color", "2E7D32"};
        for (int i = 0; i < colours.length; i += 2) {
            settings.put(colours[i], colours[i + 1]);
        }
        settings.put("termsLink", "https://app.service.example/legal/terms");
        settings.put("policyLink", "https://app.service.example/legal/privacy");
        settings.put("googleSignInServerClientId", "rider-web-client");
        sliders.add(map("title", "Find a vehicle", "text", "Vehicles, stations and zones are on the map."));
        sliders.add(map("title", "Ride", "text", "Reserve, start and end a ride with photos."));
        updateConfig.put("minVersionCode", 0);
        updateConfig.put("updateUrl", "");

        user.putAll(map("id", 1, "name", "Rider", "email", "rider@example.org", "phone", null,
                "phoneVerified", false, "language", "en", "userKey", "rider-1", "fleetId", 1));
        fleets.add(map("id", 1, "name", "City", "isPrivate", false));
        fleets.add(map("id", 2, "name", "Campus", "isPrivate", true));
        fleetCodes.put(2, "CAMPUS2");
        joinedFleets.add(1);
        vehicles.add(vehicle(1, "Scooter 101", 52.5200, 13.4050, 80, 1, 0.25, 1.0));
        vehicles.add(vehicle(2, "Scooter 102", 52.5210, 13.4070, 45, 1, 0.25, 1.0));
        vehicles.add(vehicle(3, "Bike 201", 52.5190, 13.4020, null, 1, 0.15, 0.5));
        vehicles.get(2).put("typeId", 2);
        vehicles.get(2).put("vehicleType", "bike");
        vehicles.get(2).put("manualUnlockMessage", "Pull the lock's lever to open it.");
        vehicles.add(vehicle(4, "Campus Scooter 301", 52.5120, 13.3260, 90, 2, 0.20, 0.0));
        stations.add(map("id", 1, "name", "Central Station", "coordinates", map("latitude", 52.5251, "longitude", 13.3694),
                "freeSlots", 4, "totalSlots", 10));
        parkings.add(map("id", 1, "name", "Alexanderplatz", "location", map("latitude", 52.5219, "longitude", 13.4132), "capacity", 20));
        parkings.add(map("id", 2, "name", "Museum Island", "location", map("latitude", 52.5169, "longitude", 13.4019), "capacity", 12));
        parkings.add(map("id", 3, "name", "Tiergarten", "location", map("latitude", 52.5145, "longitude", 13.3501), "capacity", 30));
        wallet.putAll(map("balance", 0.0, "currency", "EUR", "autoTopUpEnabled", false,
                "autoTopUp", null, "threshold", null));
        wallet.put("topUpOptions", new ArrayList<>(Arrays.asList(map("amount", 1000.0), map("amount", 2000.0), map("amount", 5000.0))));
        plans.add(map("id", 1, "name", "Day pass", "price", 5.0, "currency", "EUR", "validDays", 1, "freeMinutes", 60,
                "areaIds", Arrays.asList(1, 2), "vehicleTypes", Arrays.asList("SCOOTER", "BIKE")));
        plans.add(map("id", 2, "name", "Month pass", "price", 30.0, "currency", "EUR", "validDays", 30, "freeMinutes", 600,
                "areaIds", Arrays.asList(1), "vehicleTypes", Arrays.asList("SCOOTER")));
        levels.add(map("id", 1, "name", "Bronze", "icon", "bronze", "minPoints", 0, "level", 1, "price", 0.0));
        levels.add(map("id", 2, "name", "Silver", "icon", "silver", "minPoints", 100, "level", 2, "price", 0.02));
        levels.add(map("id", 3, "name", "Gold", "icon", "gold", "minPoints", 300, "level", 3, "price", 0.05));
        notices.add(map("id", 1, "title", "Welcome", "text", "Find a vehicle on the map and reserve it.",
                "createdAt", System.currentTimeMillis(), "read", false));
        notices.add(map("id", 2, "title", "Parking", "text", "End rides inside the zones shown on the map.",
                "createdAt", System.currentTimeMillis(), "read", false));
        supportItems.add(map("title", "How it works", "icon", "tutorial", "iconTint", "#FF1565C0", "type", "tutorial", "data", null));
        supportItems.add(map("title", "Questions", "icon", "web", "iconTint", "#FF1565C0", "type", "web",
                "data", map("title", "Questions", "url", PREFIX + "pages/faq")));
        supportItems.add(map("title", "Write to us", "icon", "email", "iconTint", "#FF1565C0", "type", "email",
                "data", map("email", "support@example.org")));
        supportItems.add(map("title", "Chat", "icon", "chat", "iconTint", "#FF1565C0", "type", "chat", "data", null));
        vehicleIssues.add(map("id", 1, "title", "Brakes"));
        vehicleIssues.add(map("id", 2, "title", "Flat tyre"));
        vehicleIssues.add(map("id", 3, "title", "Damaged"));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> vehicle(int id, String name, double lat, double lng, Integer battery,
                                               int fleetId, double perMinute, double unlock) {
        return map("id", id, "name", name, "coordinates", map("latitude", lat, "longitude", lng),
                "identifier", String.valueOf(100 + id), "typeId", 1, "vehicleType", "scooter", "batteryLevel", battery, "fleetId", fleetId,
                "available", true, "reserved", false, "pricePerMinute", perMinute, "unlockPrice", unlock);
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one). */
    public RiderBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
        // The web support entry points at this server's page.
        for (Map<String, Object> item : supportItems) {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) item.get("data");
            if (data != null && PREFIX.concat("pages/faq").equals(data.get("url"))) {
                data.put("url", url() + "api/v1/pages/faq");
            }
        }
        return this;
    }

    /** The server's address for the backend.url setting, e.g. http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A refused request: the status and the message sent as {"error": message}. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a request brings: the path's parts, query and form or JSON body. */
    static final class Request {
        final String method;
        final String path;
        final String[] parts;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        Map<String, Object> body;
        byte[] raw;
        String contentType;
        String authorization;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
            this.parts = path.split("/");
        }

        boolean is(String m, String p) {
            return method.equals(m) && path.equals(p);
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Refused(400, name + " is required");
            }
            return value;
        }

        int requiredInt(String name) {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new Refused(400, name + " must be a whole number");
            }
        }

        Double optionalDouble(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                return null;
            }
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Refused(400, name + " must be a number");
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(PREFIX.length()));
        try {
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            request.raw = exchange.getRequestBody().readAllBytes();
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String type = request.contentType == null ? "" : request.contentType;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(request.raw, StandardCharsets.UTF_8), request.params);
            } else if (type.startsWith("application/json") && request.raw.length > 0) {
                request.body = objectJson.fromJson(new String(request.raw, StandardCharsets.UTF_8));
            }
            if (request.is("GET", "pages/faq")) {
                sendBytes(exchange, "text/html; charset=utf-8", ("<html><body><h1>Questions</h1>"
                        + "<p>Reserve a vehicle on the map; the reservation holds " + RESERVATION_MILLIS / 60_000 + " minutes.</p>"
                        + "<p>A ride costs the unlock price plus each started minute; free minutes of a subscription come first.</p>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (request.method.equals("GET") && request.path.startsWith("user/media/")) {
                Object[] stored = media.get(request.parts.length > 2 ? request.parts[2] : "");
                if (stored == null) {
                    throw new Refused(404, "no such media");
                }
                sendBytes(exchange, (String) stored[1], (byte[]) stored[2]);
                return;
            }
            Object answer = route(request);
            if (answer == null) {
                send(exchange, 204, null);
            } else {
                send(exchange, 200, json.toJson(answer));
            }
        } catch (Refused e) {
            send(exchange, e.code, json.toJson(map("error", e.getMessage())));
        } catch (com.squareup.moshi.JsonDataException | com.squareup.moshi.JsonEncodingException e) {
            send(exchange, 400, "{\"error\":\"malformed JSON\"}");
        } catch (RuntimeException e) {
            send(exchange, 500, json.toJson(map("error", String.valueOf(e))));
        }
    }

    Object route(Request r) {
        for (Endpoints area : areas) {
            Object answer = area.route(r);
            if (answer != NOT_MINE) {
                return answer;
            }
        }
        if (r.is("GET", "settings")) {
            return new LinkedHashMap<>(settings);
        } else if (r.is("GET", "sliders")) {
            return map("items", new ArrayList<>(sliders));
        } else if (r.is("GET", "config")) {
            return map("updateConfig", new LinkedHashMap<>(updateConfig));
        } else if (r.is("POST", "location")) {
            if (r.body == null || !(r.body.get("latitude") instanceof Number) || !(r.body.get("longitude") instanceof Number)) {
                throw new Refused(400, "latitude and longitude are required");
            }
            locations.add(r.body);
            return null;
        } else if (r.is("GET", "location")) {
            return new ArrayList<>(locations);
        } else if (r.path.startsWith("user/")) {
            return routeUser(r);
        }
        throw new Refused(404, "no such endpoint: " + r.method + " " + r.path);
    }

    Object routeUser(Request r) {
        if (r.is("POST", "user/register")) {
            return register(r);
        }
        if (accountDeleted) {
            throw new Refused(401, "the account was deleted");
        }
        expireReservation();
        switch (r.method + " " + r.path) {
            case "GET user/profile":
                return user;
            case "PUT user/profile":
                return map("user", updateUser(body(r)), "message", "Saved");
            case "DELETE user/profile":
                accountDeleted = true;
                return null;
            case "POST user/sms/request":
                return requestSms(body(r));
            case "POST user/sms/verify": {
                Map<String, Object> b = body(r);
                return verifyCode(string(b, "code"), string(b, "token"));
            }
            case "POST user/phone/verify":
                r.required("app_key");
                return verifyCode(r.required("code"), r.required("token"));
            case "GET user/fleets":
                return map("fleets", joinedFleetList(), "selectedFleetId", user.get("fleetId"));
            case "POST user/fleets/join":
                return joinFleet(r.required("code"));
            case "POST user/fleets/select": {
                int id = r.requiredInt("fleet_id");
                if (!joinedFleets.contains(id)) {
                    throw new Refused(403, "not a member of that fleet");
                }
                user.put("fleetId", id);
                return fleet(id);
            }
            case "GET user/vehicles":
                return vehicles(r.param("fleet_id") == null ? null : r.requiredInt("fleet_id"));
            case "GET user/parking":
                return parkingPlaces(r.requiredInt("limit"));
            case "POST user/vehicles/reservation":
                return reserve(r.requiredInt("vehicle_id"));
            case "GET user/vehicles/reservation":
                return reservationBody();
            case "DELETE user/vehicles/reservation":
                if (reservation == null) {
                    throw new Refused(404, "no reservation");
                }
                release(reservation.get("vehicleId"), null, null);
                reservation = null;
                return reservationBody();
            case "POST user/ride/start":
                return startRide(r.requiredInt("vehicle_id"));
            case "GET user/ride":
                return rideState(ride);
            case "POST user/ride/end":
                return endRide(r.optionalDouble("latitude"), r.optionalDouble("longitude"), r.params.get("photo_ids"));
            case "POST user/ride/rate":
                return rateRide(r.requiredInt("ride_id"), r.requiredInt("rating"), r.param("comment"));
            case "GET user/rides/history":
                return historyPage(r);
            case "GET user/wallet":
                return wallet;
            case "POST user/wallet/auto-top-up":
                return setAutoTopUp(r.required("enabled"), r.optionalDouble("amount"), r.optionalDouble("threshold"));
            case "POST user/promo-code":
                r.required("app_version");
                return redeem(r.required("code").trim().toUpperCase());
            case "GET user/promo-code":
                return map("redeemed", redeemed);
            case "GET user/subscriptions":
                return subscriptions(r.param("area_id"));
            case "POST user/subscriptions/purchase":
                return purchase(r.requiredInt("subscription_id"));
            case "GET user/loyalty":
                return loyalty();
            case "GET user/notices":
                return noticesBody();
            case "GET user/support/items":
                return supportItems;
            case "GET user/vehicles/issues":
                return map("issues", vehicleIssues);
            case "POST user/vehicles/issues/report":
                return report(body(r));
            case "POST user/media":
                return upload(r);
            default:
                break;
        }
        Matcher m;
        if (r.method.equals("GET") && (m = Pattern.compile("user/rides/history/(\\d+)").matcher(r.path)).matches()) {
            return historyEntry(Integer.parseInt(m.group(1)));
        }
        if (r.method.equals("DELETE") && (m = Pattern.compile("user/subscriptions/(\\d+)").matcher(r.path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            if (!heldSubscriptions.removeIf(s -> ((Number) s.get("id")).intValue() == id)) {
                throw new Refused(404, "that subscription is not held");
            }
            return map("subscriptions", plans, "active", heldSubscriptions);
        }
        if (r.method.equals("POST") && (m = Pattern.compile("user/notices/(\\d+)/read").matcher(r.path)).matches()) {
            int id = Integer.parseInt(m.group(1));
            Map<String, Object> notice = byId(notices, id);
            if (notice == null) {
                throw new Refused(404, "no such notice");
            }
            notice.put("read", true);
            return noticesBody();
        }
        throw new Refused(404, "no such endpoint: " + r.method + " " + r.path);
    }

    // --- account ---

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    Map<String, Object> register(Request r) {
        Map<String, Object> b = body(r);
        String name = string(b, "name");
        String email = string(b, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw new Refused(422, "the e-mail address is not valid");
        }
        accountDeleted = false;
        user.put("name", name);
        user.put("email", email);
        if (b.get("phone") != null && !b.get("phone").equals(user.get("phone"))) {
            user.put("phone", b.get("phone"));
            user.put("phoneVerified", false);
        }
        if (b.get("language") != null) {
            user.put("language", b.get("language"));
        }
        return map("user", user);
    }

    Map<String, Object> updateUser(Map<String, Object> b) {
        if (b.get("email") != null && !EMAIL.matcher(b.get("email").toString()).matches()) {
            throw new Refused(422, "the e-mail address is not valid");
        }
        for (String key : new String[]{"name", "email", "language"}) {
            if (b.get(key) != null) {
                user.put(key, b.get(key));
            }
        }
        if (b.get("phone") != null && !b.get("phone").equals(user.get("phone"))) {
            user.put("phone", b.get("phone"));
            user.put("phoneVerified", false);
        }
        return user;
    }

    Map<String, Object> requestSms(Map<String, Object> b) {
        String phone = string(b, "phone");
        if (!phone.matches("\\+?[0-9 ]{6,20}")) {
            throw new Refused(422, "the phone number is not valid");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String token = UUID.randomUUID().toString();
        smsRequests.put(token, new String[]{phone, code});
        sentCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return map("token", token, "sentAtMillis", System.currentTimeMillis(), "retryAfterSeconds", 60);
    }

    Map<String, Object> verifyCode(String code, String token) {
        String[] sent = smsRequests.get(token);
        if (sent == null) {
            throw new Refused(404, "no code was sent for that token");
        }
        if (!sent[1].equals(code)) {
            throw new Refused(422, "the code is wrong");
        }
        smsRequests.remove(token);
        user.put("phone", sent[0]);
        user.put("phoneVerified", true);
        return map("verified", true, "phone", sent[0], "verificationToken", UUID.randomUUID().toString(), "user", user);
    }

    // --- fleets ---

    Map<String, Object> fleet(int id) {
        return byId(fleets, id);
    }

    List<Map<String, Object>> joinedFleetList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : joinedFleets) {
            list.add(fleet(id));
        }
        return list;
    }

    Map<String, Object> joinFleet(String code) {
        for (Map.Entry<Integer, String> entry : fleetCodes.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(code.trim())) {
                boolean already = joinedFleets.contains(entry.getKey());
                if (!already) {
                    joinedFleets.add(entry.getKey());
                }
                Map<String, Object> fleet = fleet(entry.getKey());
                return map("data", joinedFleetList(), "details", (already ? "Already a member of " : "Joined ") + fleet.get("name"));
            }
        }
        throw new Refused(404, "no fleet has that code");
    }

    // --- vehicles and rides ---

    Map<String, Object> vehicles(Integer fleetId) {
        if (fleetId != null && !joinedFleets.contains(fleetId)) {
            throw new Refused(403, "not a member of that fleet");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : vehicles) {
            int fleet = ((Number) v.get("fleetId")).intValue();
            if (fleetId == null ? joinedFleets.contains(fleet) : fleetId == fleet) {
                list.add(v);
            }
        }
        return map("vehicles", list, "stations", stations);
    }

    /** The nearest places to the last reported position (in the given order without one). */
    Map<String, Object> parkingPlaces(int limit) {
        if (limit < 1) {
            throw new Refused(400, "limit starts at 1");
        }
        List<Map<String, Object>> places = new ArrayList<>(parkings);
        if (!locations.isEmpty()) {
            Map<String, Object> last = locations.get(locations.size() - 1);
            double lat = ((Number) last.get("latitude")).doubleValue();
            double lng = ((Number) last.get("longitude")).doubleValue();
            places.sort(java.util.Comparator.comparingDouble(p -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> at = (Map<String, Object>) p.get("location");
                double dLat = ((Number) at.get("latitude")).doubleValue() - lat;
                double dLng = (((Number) at.get("longitude")).doubleValue() - lng) * Math.cos(Math.toRadians(lat));
                return dLat * dLat + dLng * dLng;
            }));
        }
        return map("places", places.subList(0, Math.min(limit, places.size())));
    }

    Map<String, Object> rideableVehicle(int id) {
        Map<String, Object> v = byId(vehicles, id);
        if (v == null) {
            throw new Refused(404, "no such vehicle");
        }
        if (!joinedFleets.contains(((Number) v.get("fleetId")).intValue())) {
            throw new Refused(403, "the vehicle belongs to a fleet the rider has not joined");
        }
        if (ride != null) {
            throw new Refused(409, "a ride is running");
        }
        return v;
    }

    Map<String, Object> reserve(int id) {
        Map<String, Object> v = rideableVehicle(id);
        if (reservation != null) {
            throw new Refused(409, "a vehicle is reserved already");
        }
        if (!Boolean.TRUE.equals(v.get("available"))) {
            throw new Refused(409, "the vehicle is taken");
        }
        v.put("available", false);
        v.put("reserved", true);
        reservation = map("vehicleId", id, "reservedUntil", System.currentTimeMillis() + RESERVATION_MILLIS);
        return reservationBody();
    }

    void expireReservation() {
        if (reservation != null && ((Number) reservation.get("reservedUntil")).longValue() < System.currentTimeMillis()) {
            release(reservation.get("vehicleId"), null, null);
            reservation = null;
        }
    }

    Map<String, Object> reservationBody() {
        if (reservation == null) {
            return map("reserved", false);
        }
        return map("vehicle", byId(vehicles, ((Number) reservation.get("vehicleId")).intValue()),
                "reserved", true, "reservedUntil", reservation.get("reservedUntil"));
    }

    void release(Object vehicleId, Double lat, Double lng) {
        Map<String, Object> v = byId(vehicles, ((Number) vehicleId).intValue());
        v.put("available", true);
        v.put("reserved", false);
        if (lat != null && lng != null) {
            v.put("coordinates", map("latitude", lat, "longitude", lng));
        }
    }

    Map<String, Object> startRide(int id) {
        Map<String, Object> v = rideableVehicle(id);
        boolean reservedByRider = reservation != null && ((Number) reservation.get("vehicleId")).intValue() == id;
        if (!reservedByRider && !Boolean.TRUE.equals(v.get("available"))) {
            throw new Refused(409, "the vehicle is taken");
        }
        if (reservation != null && !reservedByRider) {
            throw new Refused(409, "another vehicle is reserved");
        }
        if (balance() < ((Number) v.get("unlockPrice")).doubleValue()) {
            throw new Refused(402, "insufficient funds");
        }
        reservation = null;
        v.put("available", false);
        v.put("reserved", false);
        ride = map("id", nextRideId++, "vehicle", new LinkedHashMap<>(v), "startedAt", System.currentTimeMillis(),
                "endedAt", null, "price", null, "photoIds", new ArrayList<>());
        return rideState(ride);
    }

    Map<String, Object> endRide(Double lat, Double lng, List<String> photoIds) {
        if (ride == null) {
            throw new Refused(409, "no ride is running");
        }
        List<String> photos = photoIds == null ? new ArrayList<>() : photoIds;
        for (String photo : photos) {
            if (!media.containsKey(photo)) {
                throw new Refused(400, "no uploaded photo " + photo);
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> v = (Map<String, Object>) ride.get("vehicle");
        long now = System.currentTimeMillis();
        long started = ((Number) ride.get("startedAt")).longValue();
        int minutes = (int) Math.max(1, (now - started + 59_999) / 60_000);
        int free = Math.min(minutes, freeMinutesLeft);
        freeMinutesLeft -= free;
        double price = round(((Number) v.get("unlockPrice")).doubleValue()
                + (minutes - free) * ((Number) v.get("pricePerMinute")).doubleValue());
        wallet.put("balance", round(balance() - price));
        release(v.get("id"), lat, lng);
        ride.put("endedAt", now);
        ride.put("price", price);
        ride.put("photoIds", new ArrayList<>(photos));
        loyaltyPoints += POINTS_PER_RIDE;
        history.add(0, map("id", ride.get("id"), "vehicleName", v.get("name"), "startedAt", started, "endedAt", now,
                "price", price, "currency", wallet.get("currency"), "rating", null, "comment", null));
        Map<String, Object> ended = ride;
        ride = null;
        return rideState(ended);
    }

    /** The rider's rides now, with shown: the ride just started or ended, or the running one. */
    Map<String, Object> rideState(Map<String, Object> shown) {
        List<Object> ridden = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        if (ride != null) {
            ridden.add(ride.get("vehicle"));
            ids.add(ride.get("id"));
        }
        return map("vehicles", ridden, "rideIds", ids, "ongoingRides", ids.size(), "ride", shown,
                "price", shown == null ? null : shown.get("price"), "remainingBalance", balance(), "isAbleToRide", balance() < 0);
    }

    Map<String, Object> rateRide(int rideId, int rating, String comment) {
        Map<String, Object> entry = historyEntry(rideId);
        if (rating < 1 || rating > 5) {
            throw new Refused(400, "rating must be 1 to 5");
        }
        entry.put("rating", rating);
        entry.put("comment", comment);
        return map("rideId", rideId, "rating", rating, "message", "Thank you");
    }

    Map<String, Object> historyEntry(int rideId) {
        Map<String, Object> entry = byId(history, rideId);
        if (entry == null) {
            throw new Refused(404, "no such ride in the history");
        }
        return entry;
    }

    Map<String, Object> historyPage(Request r) {
        int page = r.param("page") == null ? 1 : r.requiredInt("page");
        int perPage = r.param("per_page") == null ? 20 : r.requiredInt("per_page");
        if (page < 1 || perPage < 1) {
            throw new Refused(400, "page and per_page start at 1");
        }
        int from = Math.min(history.size(), (page - 1) * perPage);
        int to = Math.min(history.size(), from + perPage);
        return map("rides", new ArrayList<>(history.subList(from, to)), "page", page, "hasMore", to < history.size());
    }

    // --- wallet, offers, subscriptions, loyalty ---

    /** The plans on offer (those of the area asked for, when one is), the areas that have plans, and those held. */
    private Map<String, Object> subscriptions(String areaId) {
        List<Map<String, Object>> offered = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            if (areaId == null || ((List<?>) plan.get("areaIds")).contains(Integer.parseInt(areaId))) {
                offered.add(plan);
            }
        }
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Map<String, Object> fleet : fleets) {
            if (plans.stream().anyMatch(plan -> ((List<?>) plan.get("areaIds")).contains(fleet.get("id")))) {
                areas.add(map("id", fleet.get("id"), "name", fleet.get("name")));
            }
        }
        return map("subscriptions", offered, "active", heldSubscriptions, "areas", areas);
    }

    double balance() {
        return ((Number) wallet.get("balance")).doubleValue();
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    Map<String, Object> setAutoTopUp(String enabled, Double amount, Double threshold) {
        if (amount != null) {
            if (amount <= 0) {
                throw new Refused(400, "amount must be above zero");
            }
            wallet.put("autoTopUp", map("amount", amount));
        }
        if (threshold != null) {
            wallet.put("threshold", threshold);
        }
        boolean on = Boolean.parseBoolean(enabled);
        if (on && wallet.get("autoTopUp") == null) {
            throw new Refused(400, "an amount is needed to enable the automatic top-up");
        }
        wallet.put("autoTopUpEnabled", on);
        return wallet;
    }

    Map<String, Object> redeem(String code) {
        Double amount = promoCodes.get(code);
        if (amount == null) {
            throw new Refused(404, "unknown promo code");
        }
        for (Map<String, Object> done : redeemed) {
            if (code.equals(done.get("code"))) {
                throw new Refused(409, "the promo code was redeemed already");
            }
        }
        wallet.put("balance", round(balance() + amount));
        Map<String, Object> response = map("code", code, "amount", amount, "currency", wallet.get("currency"),
                "message", amount + " " + wallet.get("currency") + " added to the wallet");
        redeemed.add(response);
        return response;
    }

    Map<String, Object> purchase(int planId) {
        Map<String, Object> plan = byId(plans, planId);
        if (plan == null) {
            throw new Refused(404, "no such subscription");
        }
        if (byId(heldSubscriptions, planId) != null) {
            throw new Refused(409, "that subscription is held already");
        }
        double price = ((Number) plan.get("price")).doubleValue();
        if (balance() < price) {
            throw new Refused(402, "insufficient funds");
        }
        wallet.put("balance", round(balance() - price));
        freeMinutesLeft += ((Number) plan.get("freeMinutes")).intValue();
        Map<String, Object> held = new LinkedHashMap<>(plan);
        held.put("validUntil", System.currentTimeMillis() + ((Number) plan.get("validDays")).longValue() * 86_400_000L);
        heldSubscriptions.add(held);
        return held;
    }

    Map<String, Object> loyalty() {
        Map<String, Object> active = levels.get(0);
        Integer next = null;
        for (Map<String, Object> level : levels) {
            int min = ((Number) level.get("minPoints")).intValue();
            if (loyaltyPoints >= min) {
                active = level;
            } else if (next == null) {
                next = min - loyaltyPoints;
            }
        }
        return map("data", map("points", loyaltyPoints, "pointsToNextLevel", next), "activeLevel", active, "levels", levels,
                "description", POINTS_PER_RIDE + " points for each ride");
    }

    Map<String, Object> noticesBody() {
        int unread = 0;
        for (Map<String, Object> notice : notices) {
            if (!Boolean.TRUE.equals(notice.get("read"))) {
                unread++;
            }
        }
        return map("notices", notices, "unread", unread);
    }

    // --- issue reports and media ---

    Map<String, Object> report(Map<String, Object> b) {
        if (!(b.get("vehicleId") instanceof Number) || byId(vehicles, ((Number) b.get("vehicleId")).intValue()) == null) {
            throw new Refused(400, "vehicleId must name a vehicle");
        }
        if (!(b.get("issueIds") instanceof List) || ((List<?>) b.get("issueIds")).isEmpty()) {
            throw new Refused(400, "issueIds must name at least one issue");
        }
        List<Integer> ids = new ArrayList<>();
        for (Object id : (List<?>) b.get("issueIds")) {
            if (!(id instanceof Number) || byId(vehicleIssues, ((Number) id).intValue()) == null) {
                throw new Refused(400, "unknown issue " + id);
            }
            ids.add(((Number) id).intValue());
        }
        List<String> photoIds = new ArrayList<>();
        for (Object photo : b.get("photoIds") instanceof List ? (List<?>) b.get("photoIds") : List.of()) {
            if (!media.containsKey(String.valueOf(photo))) {
                throw new Refused(400, "unknown photo " + photo);
            }
            photoIds.add(String.valueOf(photo));
        }
        Map<String, Object> stored = map("id", issueReports.size() + 1, "vehicleId", ((Number) b.get("vehicleId")).intValue(),
                "issueIds", ids, "comment", b.get("comment"), "rideId", b.get("rideId"), "photoIds", photoIds);
        issueReports.add(stored);
        return map("id", stored.get("id"), "vehicleId", stored.get("vehicleId"), "issueIds", ids);
    }

    Map<String, Object> upload(Request r) {
        String type = r.contentType == null ? "" : r.contentType;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            throw new Refused(400, "a multipart body is required");
        }
        String kind = null;
        String fileType = null;
        byte[] file = null;
        for (byte[][] part : multipart(r.raw, boundary.group(1))) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (partName.equals("kind")) {
                kind = new String(part[1], StandardCharsets.UTF_8).trim();
            } else if (headers.contains("filename=")) {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                fileType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                file = part[1];
            }
        }
        if (kind == null || kind.isEmpty()) {
            throw new Refused(400, "kind is required");
        }
        if (file == null || file.length == 0) {
            throw new Refused(400, "a non-empty file is required");
        }
        String id = UUID.randomUUID().toString();
        media.put(id, new Object[]{kind, fileType, file});
        return map("id", id, "kind", kind, "size", (long) file.length);
    }

    /** The parts of a multipart body, each as {header bytes, content bytes}. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd >= 0 && headersEnd < next) {
                int contentEnd = Math.max(headersEnd + 4, next - 2); // CRLF before the delimiter
                parts.add(new byte[][]{Arrays.copyOfRange(body, start, headersEnd), Arrays.copyOfRange(body, headersEnd + 4, contentEnd)});
            }
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // --- helpers ---

    static Map<String, Object> byId(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> item : list) {
            if (item.get("id") instanceof Number && ((Number) item.get("id")).intValue() == id) {
                return item;
            }
        }
        return null;
    }

    static Map<String, Object> body(Request r) {
        if (r.body == null) {
            throw new Refused(400, "a JSON body is required");
        }
        return r.body;
    }

    static String string(Map<String, Object> body, String key) {
        Object value = body.get(key);
        if (!(value instanceof String) || ((String) value).trim().isEmpty()) {
            throw new Refused(400, key + " is required");
        }
        return ((String) value).trim();
    }

    static void parseQuery(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static void sendBytes(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        RiderBackend backend = new RiderBackend().start(port);
        System.out.println("Rider backend replacement at " + backend.url() + " (backend.url setting)");
    }
}
