// Part of the replacement for the rider backend (see RiderBackend): the taxi service's endpoints
// (app.taxi.network.TaxiService), from in-memory data.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.RiderBackend.byId;
import static backend.RiderBackend.map;
import static backend.RiderBackend.round;

/**
 * Serves user/taxi/...: the operational zone, the taxis near a point, the offer for a route (a
 * price per class from the route's length and time), the request (now or scheduled), the ride
 * and its status, the scheduled rides, cancelling, rating, place search and the operator's info.
 * A requested ride moves on only when the operator calls {@link #advance(int)}: a free taxi of
 * its class is assigned (or none is found), arrives, starts and ends the ride, which is then
 * charged to the wallet.
 */
public final class TaxiEndpoints implements RiderBackend.Endpoints {
    static final String CURRENCY = "EUR";
    /** Roads are longer than the straight line between two points. */
    static final double ROAD_FACTOR = 1.3;
    static final double CITY_KMH = 30;
    static final double SEARCH_RADIUS_KM = 5;
    static final int REFRESH_SECONDS = 5;
    /** The longest comment to the driver a request takes. */
    static final int COMMENT_LIMIT = 200;
    static final List<String> ACTIVE = List.of("RideRequested", "RideAccepted", "DriverArrived", "RideStarted");

    private final RiderBackend b;
    /** Taxi classes: id, name, base fare, per km, per minute, minimum fare, seats. */
    final List<Map<String, Object>> classes = new ArrayList<>();
    final List<Map<String, Object>> zones = new ArrayList<>();
    /** Taxis: id, position, bearing, class, plate, model, driver; busy while on a ride. */
    final List<Map<String, Object>> taxis = new ArrayList<>();
    /** Known places for search and reverse geocoding. */
    final List<Map<String, Object>> gazetteer = new ArrayList<>();
    /** Offers by token: the route's places, schedule and the class offered. */
    final Map<String, Map<String, Object>> offers = new LinkedHashMap<>();
    final List<Map<String, Object>> rides = new ArrayList<>();
    final Map<Integer, Map<String, Object>> operators = new LinkedHashMap<>();
    private int nextRideId = 1;

    TaxiEndpoints(RiderBackend backend) {
        this.b = backend;
        classes.add(map("id", 1, "name", "Economy", "base", 2.5, "perKm", 1.1, "perMinute", 0.25, "minimum", 6.0, "seats", 4));
        classes.add(map("id", 2, "name", "Comfort", "base", 3.5, "perKm", 1.5, "perMinute", 0.35, "minimum", 9.0, "seats", 4));
        classes.add(map("id", 3, "name", "Van", "base", 5.0, "perKm", 1.9, "perMinute", 0.4, "minimum", 12.0, "seats", 7));
        zones.add(map("id", 1, "name", "Berlin", "polygon", List.of(
                map("latitude", 52.40, "longitude", 13.20), map("latitude", 52.40, "longitude", 13.60),
                map("latitude", 52.62, "longitude", 13.60), map("latitude", 52.62, "longitude", 13.20))));
        taxis.add(taxi(1, 52.5230, 13.4100, 1, "B-TX 101", "Prius", "Anna"));
        taxis.add(taxi(2, 52.5160, 13.3880, 1, "B-TX 102", "Octavia", "Ben"));
        taxis.add(taxi(3, 52.5080, 13.3760, 2, "B-TX 201", "E-Class", "Carla"));
        taxis.add(taxi(4, 52.5300, 13.4200, 3, "B-TX 301", "Vito", "Dario"));
        gazetteer.add(map("name", "Alexanderplatz", "address", "Alexanderplatz 1, Berlin", "latitude", 52.5219, "longitude", 13.4132));
        gazetteer.add(map("name", "Brandenburger Tor", "address", "Pariser Platz, Berlin", "latitude", 52.5163, "longitude", 13.3777));
        gazetteer.add(map("name", "Berlin Hauptbahnhof", "address", "Europaplatz 1, Berlin", "latitude", 52.5251, "longitude", 13.3694));
        gazetteer.add(map("name", "Museum Island", "address", "Bodestrasse, Berlin", "latitude", 52.5169, "longitude", 13.4019));
        gazetteer.add(map("name", "Tempelhofer Feld", "address", "Tempelhofer Damm, Berlin", "latitude", 52.4730, "longitude", 13.4010));
        gazetteer.add(map("name", "Berlin Ostbahnhof", "address", "Koppenstrasse 3, Berlin", "latitude", 52.5105, "longitude", 13.4346));
        operators.put(1, map("title", "City Taxi", "items", List.of(map("title", "Operator", "value", "City Taxi GmbH"),
                map("title", "Licence", "value", "TX-2026-001"), map("title", "Phone", "value", "+49 30 1234567"))));
    }

    static Map<String, Object> taxi(int id, double lat, double lng, int classId, String plate, String model, String driver) {
        return map("id", id, "position", map("latitude", lat, "longitude", lng), "bearing", 0.0, "taxiClassId", classId,
                "plate", plate, "model", model, "driver", driver, "busy", false);
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (!r.path.startsWith("user/taxi/")) {
            return RiderBackend.NOT_MINE;
        }
        switch (r.method + " " + r.path) {
            case "GET user/taxi/zones":
                return map("zones", zones);
            case "POST user/taxi/vehicles":
                return vehiclesNear(number(RiderBackend.body(r), "latitude"), number(RiderBackend.body(r), "longitude"));
            case "POST user/taxi/status":
                return status(RiderBackend.body(r));
            case "POST user/taxi/classes":
                return offer(RiderBackend.body(r));
            case "POST user/taxi/request":
                return request(r.required("token"), r.param("scheduled_date"), r.param("scheduled_time"),
                        r.param("payment_method_id"), r.param("comment"));
            case "GET user/taxi/ride":
                return rideBody(r.param("ride_id") == null ? null : r.requiredInt("ride_id"),
                        Boolean.parseBoolean(r.param("route_waypoints_required")));
            case "DELETE user/taxi/ride":
                cancel(r.requiredInt("ride_id"), false);
                return null;
            case "GET user/taxi/scheduled/rides":
                return scheduled();
            case "DELETE user/taxi/scheduled/rides": {
                Map<String, Object> ride = cancel(r.requiredInt("ride_id"), true);
                return map("rideId", ride.get("id"), "message", "The booking for " + ride.get("scheduledAt") + " is cancelled");
            }
            case "POST user/taxi/ride/rate":
                return rate(r.requiredInt("ride_id"), r.requiredInt("rating"), r.param("comment"));
            case "GET user/taxi/suggestions":
                return suggestions(r.required("search"), lngLat(r, "user_latitude"), lngLat(r, "user_longitude"));
            case "GET user/taxi/place":
                return reverseGeocode(lngLat(r, "latitude"), lngLat(r, "longitude"));
            case "POST user/taxi/driver/info": {
                Object fleet = RiderBackend.body(r).get("fleetId");
                Map<String, Object> info = fleet instanceof Number ? operators.get(((Number) fleet).intValue()) : null;
                if (info == null) {
                    throw new RiderBackend.Refused(404, "no taxi operator for that fleet");
                }
                return info;
            }
            default:
                throw new RiderBackend.Refused(404, "no such endpoint: " + r.method + " " + r.path);
        }
    }

    // --- geometry ---

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double lat(Map<String, Object> at) {
        return ((Number) at.get("latitude")).doubleValue();
    }

    static double lng(Map<String, Object> at) {
        return ((Number) at.get("longitude")).doubleValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> position(Map<String, Object> taxi) {
        return (Map<String, Object>) taxi.get("position");
    }

    /** Whether the point lies in an operational zone (each zone is a box of its corners). */
    boolean inZone(double lat, double lng) {
        for (Map<String, Object> zone : zones) {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (Object p : (List<?>) zone.get("polygon")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> corner = (Map<String, Object>) p;
                minLat = Math.min(minLat, lat(corner));
                maxLat = Math.max(maxLat, lat(corner));
                minLng = Math.min(minLng, lng(corner));
                maxLng = Math.max(maxLng, lng(corner));
            }
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) {
                return true;
            }
        }
        return false;
    }

    static double number(Map<String, Object> body, String key) {
        if (!(body.get(key) instanceof Number)) {
            throw new RiderBackend.Refused(400, key + " is required");
        }
        return ((Number) body.get(key)).doubleValue();
    }

    static double lngLat(RiderBackend.Request r, String name) {
        Double value = r.optionalDouble(name);
        if (value == null) {
            throw new RiderBackend.Refused(400, name + " is required");
        }
        return value;
    }

    // --- taxis and status ---

    List<Map<String, Object>> freeTaxisNear(double lat, double lng, Integer classId) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> taxi : taxis) {
            Map<String, Object> at = position(taxi);
            if (!Boolean.TRUE.equals(taxi.get("busy")) && km(lat, lng, lat(at), lng(at)) <= SEARCH_RADIUS_KM
                    && (classId == null || classId.equals(taxi.get("taxiClassId")))) {
                near.add(taxi);
            }
        }
        near.sort(Comparator.comparingDouble(t -> km(lat, lng, lat(position(t)), lng(position(t)))));
        return near;
    }

    static int etaMinutes(double km) {
        return (int) Math.max(1, Math.ceil(km * ROAD_FACTOR / CITY_KMH * 60));
    }

    Map<String, Object> vehiclesNear(double lat, double lng) {
        List<Map<String, Object>> near = freeTaxisNear(lat, lng, null);
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> taxi : near) {
            shown.add(map("id", taxi.get("id"), "position", taxi.get("position"), "bearing", taxi.get("bearing"),
                    "taxiClassId", taxi.get("taxiClassId"), "plate", taxi.get("plate"), "model", taxi.get("model")));
        }
        Integer eta = near.isEmpty() ? null : etaMinutes(km(lat, lng, lat(position(near.get(0))), lng(position(near.get(0)))));
        return map("vehicles", shown, "refreshSeconds", 10, "radiusKm", (int) SEARCH_RADIUS_KM, "etaMinutes", eta);
    }

    Map<String, Object> activeRide() {
        for (Map<String, Object> ride : rides) {
            if (ACTIVE.contains(ride.get("status"))) {
                return ride;
            }
        }
        return null;
    }

    Map<String, Object> status(Map<String, Object> body) {
        boolean active = activeRide() != null;
        if (body.get("latitude") instanceof Number && body.get("longitude") instanceof Number
                && !inZone(number(body, "latitude"), number(body, "longitude"))) {
            return map("shouldOpen", active, "isAvailable", false, "hasActiveRide", active, "canOrder", false,
                    "title", "No taxis here", "message", "Taxis can be ordered inside the service area only.");
        }
        return map("shouldOpen", active, "isAvailable", true, "hasActiveRide", active, "canOrder", !active,
                "title", null, "message", null);
    }

    // --- offers and requests ---

    /** The route's length in km along its places, in order. */
    static double routeKm(List<Map<String, Object>> places) {
        double km = 0;
        for (int i = 1; i < places.size(); i++) {
            km += km(lat(places.get(i - 1)), lng(places.get(i - 1)), lat(places.get(i)), lng(places.get(i)));
        }
        return km * ROAD_FACTOR;
    }

    /** The price of a class for a route: base fare, per km and per minute, never below the minimum, to 10 cents. */
    static double price(Map<String, Object> taxiClass, double km, int minutes) {
        double fare = ((Number) taxiClass.get("base")).doubleValue() + km * ((Number) taxiClass.get("perKm")).doubleValue()
                + minutes * ((Number) taxiClass.get("perMinute")).doubleValue();
        return Math.round(Math.max(fare, ((Number) taxiClass.get("minimum")).doubleValue()) * 10) / 10.0;
    }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    /** The schedule as given (both parts or neither); refused when half given, malformed or not in the future. */
    static LocalDateTime schedule(String date, String time) {
        boolean hasDate = date != null && !date.isEmpty();
        boolean hasTime = time != null && !time.isEmpty();
        if (hasDate != hasTime) {
            throw new RiderBackend.Refused(400, "a schedule needs both a date and a time");
        }
        if (!hasDate) {
            return null;
        }
        LocalDateTime at;
        try {
            at = LocalDateTime.of(java.time.LocalDate.parse(date, DATE), java.time.LocalTime.parse(time, TIME));
        } catch (DateTimeParseException e) {
            throw new RiderBackend.Refused(400, "the date is yyyy-MM-dd and the time HH:mm");
        }
        if (!at.isAfter(LocalDateTime.now())) {
            throw new RiderBackend.Refused(422, "the scheduled time is in the past");
        }
        return at;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> offer(Map<String, Object> body) {
        if (!(body.get("places") instanceof List) || ((List<?>) body.get("places")).size() < 2) {
            throw new RiderBackend.Refused(400, "a route needs a pick-up and a destination");
        }
        List<Map<String, Object>> places = new ArrayList<>();
        for (Object p : (List<?>) body.get("places")) {
            if (!(p instanceof Map) || !(((Map<?, ?>) p).get("latitude") instanceof Number) || !(((Map<?, ?>) p).get("longitude") instanceof Number)) {
                throw new RiderBackend.Refused(400, "each place needs its latitude and longitude");
            }
            Map<String, Object> place = (Map<String, Object>) p;
            if (!inZone(lat(place), lng(place))) {
                throw new RiderBackend.Refused(422, "a place lies outside the service area");
            }
            places.add(new LinkedHashMap<>(place));
        }
        String date = (String) body.get("scheduledDate");
        String time = (String) body.get("scheduledTime");
        schedule(date, time);
        double km = routeKm(places);
        int minutes = (int) Math.ceil(km / CITY_KMH * 60);
        String token = UUID.randomUUID().toString();
        List<Object> offered = new ArrayList<>();
        // The route drawn on the map: the places in order, [latitude, longitude] each.
        List<Object> route = new ArrayList<>();
        for (Map<String, Object> place : places) {
            route.add(List.of(lat(place), lng(place)));
        }
        Integer defaultClassId = null;
        for (Map<String, Object> taxiClass : classes) {
            double price = price(taxiClass, km, minutes);
            boolean promo = Boolean.TRUE.equals(body.get("usePromo")) && b.freeMinutesLeft > 0;
            if (promo) {
                price = Math.max(0, round(price - Math.min(b.freeMinutesLeft, minutes) * ((Number) taxiClass.get("perMinute")).doubleValue()));
            }
            String classToken = token + ":" + taxiClass.get("id");
            offers.put(classToken, map("places", places, "classId", taxiClass.get("id"), "price", price, "km", km));
            Map<String, Object> first = places.get(0);
            List<Map<String, Object>> free = freeTaxisNear(lat(first), lng(first), (Integer) taxiClass.get("id"));
            // The cheapest class that can be had is offered first.
            if (defaultClassId == null && (date != null || !free.isEmpty())) {
                defaultClassId = (Integer) taxiClass.get("id");
            }
            offered.add(map("id", taxiClass.get("id"), "name", taxiClass.get("name"), "token", classToken,
                    "price", String.format(Locale.ROOT, "%.2f %s", price, CURRENCY), "priceValue", price, "currency", CURRENCY,
                    "seats", taxiClass.get("seats"), "isAvailable", date != null || !free.isEmpty(),
                    "accentNote", promo ? "Free minutes applied" : null,
                    "note", date == null && free.isEmpty() ? "No taxi of this class is free nearby" : null,
                    "etaMinutes", free.isEmpty() ? null : etaMinutes(km(lat(first), lng(first), lat(position(free.get(0))), lng(position(free.get(0)))))));
        }
        return map("token", token, "classes", offered, "distanceKm", round(km), "durationMinutes", minutes, "requiresSchedule", false,
                // A ride can always be booked ahead; the description tells the time asked for.
                "scheduledData", map("description", date == null ? null : "Your taxi will be there on " + date + " at " + time),
                "commentLimit", COMMENT_LIMIT, "defaultClassId", defaultClassId, "route", route);
    }

    Map<String, Object> request(String token, String date, String time, String paymentMethodId, String comment) {
        Map<String, Object> offer = offers.get(token);
        if (offer == null) {
            throw new RiderBackend.Refused(404, "the offer has expired; ask for prices again");
        }
        if (comment != null && comment.length() > COMMENT_LIMIT) {
            throw new RiderBackend.Refused(422, "a comment to the driver holds at most " + COMMENT_LIMIT + " characters");
        }
        LocalDateTime at = schedule(date, time);
        if (at == null && activeRide() != null) {
            throw new RiderBackend.Refused(409, "a taxi ride is running");
        }
        double price = ((Number) offer.get("price")).doubleValue();
        boolean wallet = paymentMethodId == null || paymentMethodId.isEmpty() || paymentMethodId.equals("wallet");
        if (wallet && b.balance() < price) {
            throw new RiderBackend.Refused(402, "insufficient funds");
        }
        offers.remove(token);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> places = (List<Map<String, Object>>) offer.get("places");
        Map<String, Object> ride = map("id", nextRideId++, "status", at == null ? "RideRequested" : "RideScheduled",
                "taxiClassId", offer.get("classId"), "places", places, "price", price, "paymentMethodId", paymentMethodId,
                "comment", comment, "scheduledDate", date, "scheduledTime", time,
                "scheduledAt", at == null ? null : date + " " + time, "taxiId", null, "currentStop", 1, "rating", null);
        rides.add(ride);
        return map("rideId", ride.get("id"), "scheduled", at != null,
                "message", at == null ? "Looking for a driver" : "Booked for " + date + " " + time);
    }

    // --- the ride ---

    Map<String, Object> ride(int id) {
        Map<String, Object> ride = byId(rides, id);
        if (ride == null) {
            throw new RiderBackend.Refused(404, "no such taxi ride");
        }
        return ride;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> shown(Map<String, Object> ride, boolean withRoute) {
        List<Object> places = new ArrayList<>();
        List<Object> route = new ArrayList<>();
        for (Map<String, Object> place : (List<Map<String, Object>>) ride.get("places")) {
            places.add(map("place", place, "coordinates", map("latitude", lat(place), "longitude", lng(place))));
            route.add(map("latitude", lat(place), "longitude", lng(place)));
        }
        Map<String, Object> taxi = ride.get("taxiId") == null ? null : byId(taxis, (Integer) ride.get("taxiId"));
        Map<String, Object> details = null;
        Map<String, Object> vehicle = null;
        if (taxi != null) {
            Map<String, Object> pickUp = (Map<String, Object>) ((List<?>) ride.get("places")).get(0);
            details = map("driverName", taxi.get("driver"), "driverPhone", "+49 30 555 0" + taxi.get("id"),
                    "carModel", taxi.get("model"), "carPlate", taxi.get("plate"), "fleetId", 1,
                    "etaMinutes", "RideAccepted".equals(ride.get("status"))
                            ? etaMinutes(km(lat(pickUp), lng(pickUp), lat(position(taxi)), lng(position(taxi)))) : null);
            vehicle = map("id", taxi.get("id"), "position", taxi.get("position"), "bearing", taxi.get("bearing"),
                    "taxiClassId", taxi.get("taxiClassId"), "plate", taxi.get("plate"), "model", taxi.get("model"));
        }
        return map("id", ride.get("id"), "status", ride.get("status"), "taxiClassId", ride.get("taxiClassId"), "places", places,
                "details", details, "vehicle", vehicle, "currentStop", ride.get("currentStop"),
                "seats", byId(classes, (Integer) ride.get("taxiClassId")).get("seats"),
                "price", String.format(Locale.ROOT, "%.2f %s", ((Number) ride.get("price")).doubleValue(), CURRENCY),
                "comment", ride.get("comment"), "driverName", taxi == null ? null : taxi.get("driver"), "driverAvatar", null,
                "rateTitle", "RideEnded".equals(ride.get("status")) ? "How was your ride with " + taxi.get("driver") + "?" : null,
                "rateSubtitle", "RideEnded".equals(ride.get("status")) ? "Charged " + String.format(Locale.ROOT, "%.2f %s",
                        ((Number) ride.get("price")).doubleValue(), CURRENCY) : null,
                "route", withRoute ? route : null, "scheduledAt", ride.get("scheduledAt"));
    }

    /** The ride asked for, or else the running one (none: ride is null). */
    Map<String, Object> rideBody(Integer id, boolean withRoute) {
        Map<String, Object> ride = id == null ? activeRide() : ride(id);
        boolean active = ride != null && ACTIVE.contains(ride.get("status"));
        String search = ride != null && "RideRequested".equals(ride.get("status")) ? "Looking for the nearest driver" : null;
        return map("ride", ride == null ? null : shown(ride, withRoute), "refreshInSeconds", active ? REFRESH_SECONDS : null,
                "searchInfo", search, "showPendingBanner", ride != null && "RideRequested".equals(ride.get("status")),
                "bannerText", null, "rideMessage", ride != null && "NoDriverFound".equals(ride.get("status"))
                        ? "No driver is free nearby; try again later" : null);
    }

    /**
     * Moves the ride one step on, as the taxi operator's side does: a requested ride gets the
     * nearest free taxi of its class (or none is found), then the driver arrives, the ride starts,
     * and it ends, charged to the wallet.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> advance(int id) {
        Map<String, Object> ride = ride(id);
        String status = (String) ride.get("status");
        Map<String, Object> pickUp = ((List<Map<String, Object>>) ride.get("places")).get(0);
        switch (status) {
            case "RideScheduled":
            case "RideRequested": {
                List<Map<String, Object>> free = freeTaxisNear(lat(pickUp), lng(pickUp), (Integer) ride.get("taxiClassId"));
                if (free.isEmpty()) {
                    ride.put("status", "NoDriverFound");
                    break;
                }
                free.get(0).put("busy", true);
                ride.put("taxiId", free.get(0).get("id"));
                ride.put("status", "RideAccepted");
                break;
            }
            case "RideAccepted": {
                Map<String, Object> taxi = byId(taxis, (Integer) ride.get("taxiId"));
                taxi.put("position", map("latitude", lat(pickUp), "longitude", lng(pickUp)));
                ride.put("status", "DriverArrived");
                break;
            }
            case "DriverArrived":
                ride.put("status", "RideStarted");
                ride.put("currentStop", 2);
                break;
            case "RideStarted": {
                List<Map<String, Object>> places = (List<Map<String, Object>>) ride.get("places");
                Map<String, Object> last = places.get(places.size() - 1);
                Map<String, Object> taxi = byId(taxis, (Integer) ride.get("taxiId"));
                taxi.put("position", map("latitude", lat(last), "longitude", lng(last)));
                taxi.put("busy", false);
                ride.put("status", "RideEnded");
                ride.put("currentStop", places.size());
                b.wallet.put("balance", round(b.balance() - ((Number) ride.get("price")).doubleValue()));
                b.loyaltyPoints += RiderBackend.POINTS_PER_RIDE;
                break;
            }
            default:
                throw new RiderBackend.Refused(409, "the ride has ended");
        }
        return ride;
    }

    /** Cancels a requested, running or (scheduledOnly) booked ride; refused once it has ended or was cancelled. */
    Map<String, Object> cancel(int id, boolean scheduledOnly) {
        Map<String, Object> ride = ride(id);
        String status = (String) ride.get("status");
        if (scheduledOnly && !"RideScheduled".equals(status)) {
            throw new RiderBackend.Refused(404, "no such scheduled ride");
        }
        if (!scheduledOnly && "RideScheduled".equals(status)) {
            throw new RiderBackend.Refused(409, "a booking is cancelled from the scheduled rides");
        }
        if (!ACTIVE.contains(status) && !"RideScheduled".equals(status)) {
            throw new RiderBackend.Refused(409, "the ride has ended");
        }
        if (ride.get("taxiId") != null) {
            byId(taxis, (Integer) ride.get("taxiId")).put("busy", false);
        }
        ride.put("status", "RideCancelled");
        return ride;
    }

    Map<String, Object> scheduled() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> ride : rides) {
            if ("RideScheduled".equals(ride.get("status"))) {
                list.add(map("id", ride.get("id"), "date", ride.get("scheduledDate"), "time", ride.get("scheduledTime"),
                        "places", ride.get("places"), "taxiClassName", byId(classes, (Integer) ride.get("taxiClassId")).get("name"),
                        "price", String.format(Locale.ROOT, "%.2f %s", ((Number) ride.get("price")).doubleValue(), CURRENCY)));
            }
        }
        return map("rides", list);
    }

    Map<String, Object> rate(int id, int rating, String comment) {
        Map<String, Object> ride = ride(id);
        if (!"RideEnded".equals(ride.get("status"))) {
            throw new RiderBackend.Refused(409, "only an ended ride can be rated");
        }
        if (rating < 1 || rating > 5) {
            throw new RiderBackend.Refused(400, "rating must be 1 to 5");
        }
        ride.put("rating", rating);
        ride.put("ratingComment", comment);
        return map("rideId", id, "rating", rating, "message", "Thank you");
    }

    // --- places ---

    Map<String, Object> suggestions(String phrase, double lat, double lng) {
        String wanted = phrase.trim().toLowerCase(Locale.ROOT);
        if (wanted.length() < 3) {
            throw new RiderBackend.Refused(400, "search needs at least 3 characters");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : gazetteer) {
            if (((String) place.get("name")).toLowerCase(Locale.ROOT).contains(wanted)
                    || ((String) place.get("address")).toLowerCase(Locale.ROOT).contains(wanted)) {
                Map<String, Object> hit = new LinkedHashMap<>(place);
                hit.put("distanceKm", round(km(lat, lng, lat(place), lng(place))));
                found.add(hit);
            }
        }
        found.sort(Comparator.comparingDouble(p -> ((Number) p.get("distanceKm")).doubleValue()));
        return map("suggestions", found);
    }

    /** The known place within 300 m of the point, else the point itself under its coordinates. */
    Map<String, Object> reverseGeocode(double lat, double lng) {
        for (Map<String, Object> place : gazetteer) {
            if (km(lat, lng, lat(place), lng(place)) <= 0.3) {
                return map("place", map("name", place.get("name"), "latitude", lat, "longitude", lng, "address", place.get("address")));
            }
        }
        String name = String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
        return map("place", map("name", name, "latitude", lat, "longitude", lng, "address", name));
    }
}
