// Replacement for the rider backend's rental endpoints (app.rental.flow.RentalApi), part of RiderBackend:
// in-memory cars, models, add-ons and zones; bookings that take a car for their period.
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static backend.RiderBackend.body;
import static backend.RiderBackend.byId;
import static backend.RiderBackend.map;

/**
 * The rental endpoints under /api/v1/user/rental/ (and user/zones for the RENTAL flow). A booking
 * takes one car of its model from its start to its end; a car is free for a period when none of its
 * live bookings (BOOKED or ACTIVE) overlaps it. The price of a period is its started days times the
 * model's day price plus each add-on's day price. Periods in the past, ending before they start,
 * outside the working hours or longer than {@link #maxDays} are refused with 400; a car that is not
 * free, a booking that has started or ended, with 409.
 */
final class RentalEndpoints implements RiderBackend.Endpoints {
    static final String CURRENCY = "EUR";
    final RiderBackend backend;
    public final List<Map<String, Object>> models = new ArrayList<>();
    public final List<Map<String, Object>> cars = new ArrayList<>();
    public final List<Map<String, Object>> addons = new ArrayList<>();
    public final List<Map<String, Object>> zones = new ArrayList<>();
    public final List<Map<String, Object>> bookings = new ArrayList<>();
    /** Pickup and return times lie within these hours. */
    public LocalTime opens = LocalTime.of(8, 0);
    public LocalTime closes = LocalTime.of(20, 0);
    public int maxDays = 30;
    /** Pickup times fall on slots of this many minutes; a new period lasts bookingDurationMinutes. */
    public int bookingSlotMinutes = 30;
    public int bookingDurationMinutes = 24 * 60;
    /** The server's clock; a test may set it. */
    public Supplier<LocalDateTime> now = LocalDateTime::now;
    private int nextBookingId = 1;

    RentalEndpoints(RiderBackend backend) {
        this.backend = backend;
        zones.add(map("id", 10, "name", "Airport", "coordinates", map("latitude", 52.3667, "longitude", 13.5033),
                "returnZoneIds", new ArrayList<>(List.of(10, 11))));
        // A car taken at the station goes back to the airport, so the station as a return place names the airport as the pickup.
        zones.add(map("id", 11, "name", "Main Station", "coordinates", map("latitude", 52.5251, "longitude", 13.3694),
                "returnZoneIds", new ArrayList<>(List.of(10))));
        addons.add(map("id", 1, "name", "Child seat", "description", "A seat for children up to 36 kg.", "pricePerDay", 5.0));
        addons.add(map("id", 2, "name", "Full insurance", "description", "No excess on damage.", "pricePerDay", 12.0));
        models.add(map("id", 1, "name", "City Hatchback", "description", "Small and easy to park.", "seats", 4,
                "tags", List.of("Manual", "Petrol"), "features", List.of("Air conditioning"), "vehicleType", "car",
                "addonIds", List.of(1, 2), "damageReportEnabled", true, "pricePerDay", 39.0));
        models.add(map("id", 2, "name", "Family Van", "description", "Room for seven and their luggage.", "seats", 7,
                "tags", List.of("Automatic", "Diesel"), "features", List.of("Air conditioning", "Navigation"),
                "vehicleType", "car", "addonIds", List.of(1, 2), "damageReportEnabled", true, "pricePerDay", 79.0));
        cars.add(car(1, 1, "B-RC 101", 52.3670, 13.5040));
        cars.add(car(2, 1, "B-RC 102", 52.5255, 13.3690));
        cars.add(car(3, 2, "B-RC 201", 52.3665, 13.5030));
    }

    static Map<String, Object> car(int id, int modelId, String plate, double lat, double lng) {
        return map("id", id, "modelId", modelId, "licensePlate", plate, "name", plate,
                "coordinates", map("latitude", lat, "longitude", lng));
    }

    /** A rental place as the zones reply gives it: a park zone around its point, named by its badge, with its return places. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> place(Map<String, Object> zone) {
        Map<String, Object> at = (Map<String, Object>) zone.get("coordinates");
        double lat = ((Number) at.get("latitude")).doubleValue();
        double lng = ((Number) at.get("longitude")).doubleValue();
        return map("id", zone.get("id"), "area", SharingEndpoints.rectangle(lat - 0.001, lng - 0.001, lat + 0.001, lng + 0.001),
                "badge", map("id", zone.get("id"), "text", zone.get("name"), "coordinates", at),
                "returnZoneIds", zone.get("returnZoneIds"));
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (r.is("GET", "user/zones") && "RENTAL".equals(r.param("flow"))) {
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> zone : zones) {
                places.add(place(zone));
            }
            return map("timestamp", 0L, "parkZones", places);
        }
        if (!r.path.startsWith("user/rental/")) {
            return RiderBackend.NOT_MINE;
        }
        switch (r.method + " " + r.path.substring("user/rental/".length())) {
            case "POST vehicle-map-pins":
                return mapPins(body(r));
            case "POST available/models":
                return availableModels(body(r));
            case "POST model/details":
                return quote(body(r));
            case "POST book/vehicle":
                return book(body(r));
            case "POST cancel":
                return cancel(body(r));
            case "POST extend":
                return extend(body(r));
            case "POST calendar":
                return calendar(body(r));
            case "POST validate/date/range": {
                Map<String, Object> b = body(r);
                period(b.get("startDate"), b.get("endDate"));
                return null;
            }
            case "POST upcoming/bookings":
                return upcoming();
            case "GET current/ride":
                return currentRide(r);
            case "GET settings":
                return map("bookingSlotMinutes", bookingSlotMinutes, "bookingDurationMinutes", bookingDurationMinutes, "currency", CURRENCY);
            default:
                throw new RiderBackend.Refused(404, "no such rental endpoint");
        }
    }

    // --- periods and prices ---

    /** The period of a request: both dates given, in the future, in order, within the limits. */
    LocalDateTime[] period(Object start, Object end) {
        LocalDateTime from = date(start, "startDate");
        LocalDateTime to = date(end, "endDate");
        if (from.isBefore(now.get())) {
            throw new RiderBackend.Refused(400, "The start lies in the past");
        }
        checkEnd(from, to);
        outsideHours(from);
        return new LocalDateTime[]{from, to};
    }

    void checkEnd(LocalDateTime from, LocalDateTime to) {
        if (!to.isAfter(from)) {
            throw new RiderBackend.Refused(400, "The return must come after the pickup");
        }
        if (days(from, to) > maxDays) {
            throw new RiderBackend.Refused(400, "A rental lasts at most " + maxDays + " days");
        }
        outsideHours(to);
    }

    void outsideHours(LocalDateTime time) {
        if (time.toLocalTime().isBefore(opens) || time.toLocalTime().isAfter(closes)) {
            throw new RiderBackend.Refused(400, "Cars are picked up and returned between " + opens + " and " + closes);
        }
    }

    static LocalDateTime date(Object value, String name) {
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            throw new RiderBackend.Refused(400, name + " is required");
        }
        try {
            return LocalDateTime.parse((String) value);
        } catch (DateTimeParseException e) {
            throw new RiderBackend.Refused(400, name + " must be a date and time");
        }
    }

    /** Started days: 24 hours or less is one day, 24 hours and a minute two. */
    static int days(LocalDateTime from, LocalDateTime to) {
        long minutes = Duration.between(from, to).toMinutes();
        return (int) Math.max(1, (minutes + 24 * 60 - 1) / (24 * 60));
    }

    double price(Map<String, Object> model, List<Integer> addonIds, int days) {
        double perDay = ((Number) model.get("pricePerDay")).doubleValue();
        for (Integer id : addonIds) {
            Map<String, Object> addon = byId(addons, id);
            if (addon == null) {
                throw new RiderBackend.Refused(400, "no such add-on " + id);
            }
            perDay += ((Number) addon.get("pricePerDay")).doubleValue();
        }
        return Math.round(perDay * days * 100) / 100.0;
    }

    static boolean live(Map<String, Object> booking) {
        return "BOOKED".equals(booking.get("status")) || "ACTIVE".equals(booking.get("status"));
    }

    /** Whether the car has no live booking (other than except) overlapping from..to. */
    boolean free(Map<String, Object> car, LocalDateTime from, LocalDateTime to, Map<String, Object> except) {
        for (Map<String, Object> booking : bookings) {
            if (booking != except && live(booking) && car.get("id").equals(booking.get("carId"))
                    && LocalDateTime.parse((String) booking.get("startDate")).isBefore(to)
                    && LocalDateTime.parse((String) booking.get("endDate")).isAfter(from)) {
                return false;
            }
        }
        return true;
    }

    List<Map<String, Object>> freeCars(int modelId, LocalDateTime from, LocalDateTime to) {
        List<Map<String, Object>> free = new ArrayList<>();
        for (Map<String, Object> car : cars) {
            if (((Number) car.get("modelId")).intValue() == modelId && free(car, from, to, null)) {
                free.add(car);
            }
        }
        return free;
    }

    Map<String, Object> model(Object id) {
        Map<String, Object> model = id instanceof Number ? byId(models, ((Number) id).intValue()) : null;
        if (model == null) {
            throw new RiderBackend.Refused(404, "no such car model");
        }
        return model;
    }

    /** The model as the app reads it, with its price for a period of days when given. */
    Map<String, Object> modelJson(Map<String, Object> model, Integer days, int available) {
        Map<String, Object> json = new LinkedHashMap<>(model);
        if (days != null) {
            json.put("price", String.format(java.util.Locale.ROOT, "%.2f %s", price(model, List.of(), days), CURRENCY));
        }
        json.put("available", available);
        return json;
    }

    static List<Integer> ids(Object value) {
        List<Integer> ids = new ArrayList<>();
        if (value instanceof List) {
            for (Object id : (List<?>) value) {
                if (id instanceof Number) {
                    ids.add(((Number) id).intValue());
                }
            }
        }
        return ids;
    }

    // --- endpoints ---

    Object mapPins(Map<String, Object> b) {
        @SuppressWarnings("unchecked")
        Map<String, Object> at = b.get("coordinates") instanceof Map ? (Map<String, Object>) b.get("coordinates") : map();
        double lat = at.get("latitude") instanceof Number ? ((Number) at.get("latitude")).doubleValue() : 0;
        double lng = at.get("longitude") instanceof Number ? ((Number) at.get("longitude")).doubleValue() : 0;
        List<Map<String, Object>> vehicles = new ArrayList<>(cars);
        vehicles.sort(Comparator.comparingDouble(car -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> c = (Map<String, Object>) car.get("coordinates");
            double dLat = ((Number) c.get("latitude")).doubleValue() - lat;
            double dLng = ((Number) c.get("longitude")).doubleValue() - lng;
            return dLat * dLat + dLng * dLng;
        }));
        List<Map<String, Object>> modelList = new ArrayList<>();
        for (Map<String, Object> model : models) {
            modelList.add(modelJson(model, null, 0));
        }
        return map("vehicles", vehicles, "models", modelList);
    }

    Object availableModels(Map<String, Object> b) {
        LocalDateTime[] period = period(b.get("startDate"), b.get("endDate"));
        int days = days(period[0], period[1]);
        Number minSeats = (Number) b.get("minSeats");
        Number maxSeats = (Number) b.get("maxSeats");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> model : models) {
            int seats = ((Number) model.get("seats")).intValue();
            if ((minSeats != null && seats < minSeats.intValue()) || (maxSeats != null && seats > maxSeats.intValue())) {
                continue;
            }
            int free = freeCars(((Number) model.get("id")).intValue(), period[0], period[1]).size();
            if (free > 0) {
                list.add(modelJson(model, days, free));
            }
        }
        if (list.isEmpty()) {
            throw new RiderBackend.Refused(409, "No car is free for this period");
        }
        return map("models", list, "addons", new ArrayList<>(addons));
    }

    Object quote(Map<String, Object> b) {
        Map<String, Object> model = model(b.get("vehicleId"));
        LocalDateTime[] period = period(b.get("startDate"), b.get("endDate"));
        if (freeCars(((Number) model.get("id")).intValue(), period[0], period[1]).isEmpty()) {
            throw new RiderBackend.Refused(409, "No car of this model is free for this period");
        }
        int days = days(period[0], period[1]);
        List<Integer> addonIds = ids(b.get("addonIds"));
        double total = price(model, addonIds, days);
        Map<String, Object> booking = map("id", 0, "status", "QUOTE", "startDate", b.get("startDate"),
                "endDate", b.get("endDate"), "model", modelJson(model, days, 0), "addonIds", addonIds,
                "totalPrice", total, "currency", CURRENCY);
        List<Map<String, Object>> offered = new ArrayList<>();
        for (Integer addonId : ids(model.get("addonIds"))) {
            offered.add(byId(addons, addonId));
        }
        return map("booking", booking, "days", days, "totalPrice", total, "currency", CURRENCY, "addons", offered);
    }

    Object book(Map<String, Object> b) {
        Map<String, Object> model = model(b.get("modelId"));
        LocalDateTime[] period = period(b.get("startDate"), b.get("endDate"));
        Object pickup = b.get("pickupZoneId");
        Object dropOff = b.get("returnZoneId");
        Map<String, Object> pickupZone = pickup instanceof Number ? byId(zones, ((Number) pickup).intValue()) : null;
        if (pickupZone == null || !(dropOff instanceof Number) || byId(zones, ((Number) dropOff).intValue()) == null) {
            throw new RiderBackend.Refused(400, "Choose where to pick up and return the car");
        }
        if (!ids(pickupZone.get("returnZoneIds")).contains(((Number) dropOff).intValue())) {
            throw new RiderBackend.Refused(400, "The car can't be returned there");
        }
        List<Map<String, Object>> free = freeCars(((Number) model.get("id")).intValue(), period[0], period[1]);
        if (free.isEmpty()) {
            throw new RiderBackend.Refused(409, "No car of this model is free for this period");
        }
        List<Integer> addonIds = ids(b.get("addonIds"));
        int days = days(period[0], period[1]);
        Map<String, Object> booking = map("id", nextBookingId++, "status", "BOOKED",
                "startDate", period[0].toString(), "endDate", period[1].toString(), "modelId", model.get("id"),
                "carId", free.get(0).get("id"), "pickupZoneId", ((Number) pickup).intValue(),
                "returnZoneId", ((Number) dropOff).intValue(), "addonIds", addonIds,
                "totalPrice", price(model, addonIds, days), "currency", CURRENCY,
                "paymentMethodId", b.get("paymentMethodId"));
        bookings.add(booking);
        return map("booking", bookingJson(booking), "message", "Your car is booked");
    }

    Map<String, Object> booking(Object id) {
        Map<String, Object> booking = id instanceof Number ? byId(bookings, ((Number) id).intValue()) : null;
        if (booking == null) {
            throw new RiderBackend.Refused(404, "no such booking");
        }
        return booking;
    }

    Map<String, Object> bookingJson(Map<String, Object> booking) {
        Map<String, Object> json = new LinkedHashMap<>(booking);
        LocalDateTime from = LocalDateTime.parse((String) booking.get("startDate"));
        LocalDateTime to = LocalDateTime.parse((String) booking.get("endDate"));
        json.put("model", modelJson(model(booking.get("modelId")), days(from, to), 0));
        json.put("vehicle", byId(cars, ((Number) booking.get("carId")).intValue()));
        json.put("damageReportEnabled", model(booking.get("modelId")).get("damageReportEnabled"));
        json.put("pickupZoneBadge", zoneName(booking.get("pickupZoneId")));
        json.put("dropOffZoneBadge", zoneName(booking.get("returnZoneId")));
        // The latest return an extension may ask: within the longest rental, before the car's next booking.
        LocalDateTime limit = from.plusDays(maxDays);
        for (Map<String, Object> other : bookings) {
            LocalDateTime start = LocalDateTime.parse((String) other.get("startDate"));
            if (other != booking && live(other) && other.get("carId").equals(booking.get("carId")) && !start.isBefore(to) && start.isBefore(limit)) {
                limit = start;
            }
        }
        json.put("maxExtensionDate", limit.isAfter(to) ? limit.toString() : null);
        return json;
    }

    Object zoneName(Object id) {
        Map<String, Object> zone = id instanceof Number ? byId(zones, ((Number) id).intValue()) : null;
        return zone == null ? null : zone.get("name");
    }

    Object cancel(Map<String, Object> b) {
        Map<String, Object> booking = booking(b.get("bookingId"));
        if (!"BOOKED".equals(booking.get("status"))) {
            throw new RiderBackend.Refused(409, "This booking can't be cancelled any more");
        }
        if (!LocalDateTime.parse((String) booking.get("startDate")).isAfter(now.get())) {
            throw new RiderBackend.Refused(409, "The rental has started and can't be cancelled");
        }
        booking.put("status", "CANCELLED");
        return map("bookingId", booking.get("id"), "message", "Your booking is cancelled");
    }

    Object extend(Map<String, Object> b) {
        Map<String, Object> booking = booking(b.get("bookingId"));
        if (!live(booking)) {
            throw new RiderBackend.Refused(409, "This booking can't be extended");
        }
        LocalDateTime from = LocalDateTime.parse((String) booking.get("startDate"));
        LocalDateTime oldEnd = LocalDateTime.parse((String) booking.get("endDate"));
        LocalDateTime newEnd = date(b.get("endDate"), "endDate");
        if (!newEnd.isAfter(oldEnd)) {
            throw new RiderBackend.Refused(400, "The new return must come after the booked one");
        }
        checkEnd(from, newEnd);
        if (!free(byId(cars, ((Number) booking.get("carId")).intValue()), oldEnd, newEnd, booking)) {
            throw new RiderBackend.Refused(409, "The car is booked by someone else by then");
        }
        booking.put("endDate", newEnd.toString());
        booking.put("totalPrice", price(model(booking.get("modelId")), ids(booking.get("addonIds")), days(from, newEnd)));
        return map("booking", bookingJson(booking), "message", "Your rental now ends at " + newEnd);
    }

    /**
     * The next maxDays days: those with a car of the asked model free (any model without one), and
     * those the asked booking's car is taken by others (for an extension).
     */
    Object calendar(Map<String, Object> b) {
        Object bookingId = b.get("rentalBookingId");
        Map<String, Object> extended = bookingId instanceof Number && ((Number) bookingId).intValue() > 0
                ? booking(bookingId) : null;
        List<String> available = new ArrayList<>();
        List<String> reserved = new ArrayList<>();
        LocalDate today = now.get().toLocalDate();
        for (int i = 0; i <= maxDays; i++) {
            LocalDate day = today.plusDays(i);
            LocalDateTime from = day.atTime(opens);
            LocalDateTime to = day.atTime(closes);
            boolean free;
            if (extended != null) {
                free = free(byId(cars, ((Number) extended.get("carId")).intValue()), from, to, extended);
            } else {
                free = false;
                for (Map<String, Object> car : cars) {
                    free |= free(car, from, to, null);
                }
            }
            (free ? available : reserved).add(day.toString());
        }
        return map("availableDates", available, "reservedDates", reserved,
                "workingHours", List.of(map("from", opens.toString(), "to", closes.toString(), "lastReturn", closes.toString())));
    }

    Object upcoming() {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDateTime time = now.get();
        for (Map<String, Object> booking : bookings) {
            if (live(booking) && LocalDateTime.parse((String) booking.get("endDate")).isAfter(time)) {
                list.add(bookingJson(booking));
            }
        }
        list.sort(Comparator.comparing(booking -> (String) booking.get("startDate")));
        return map("bookings", list);
    }

    /** The booking asked for, else the one running now; the answer is empty when there is none. */
    Object currentRide(RiderBackend.Request r) {
        String id = r.param("booking_id");
        Map<String, Object> running = null;
        if (id != null && !id.isEmpty()) {
            running = booking(Integer.valueOf(id));
        } else {
            LocalDateTime time = now.get();
            for (Map<String, Object> booking : bookings) {
                if (live(booking) && !LocalDateTime.parse((String) booking.get("startDate")).isAfter(time)
                        && LocalDateTime.parse((String) booking.get("endDate")).isAfter(time)) {
                    running = booking;
                }
            }
        }
        if (running == null) {
            return map();
        }
        Map<String, Object> json = bookingJson(running);
        List<Map<String, Object>> bookedAddons = new ArrayList<>();
        for (Integer addonId : ids(running.get("addonIds"))) {
            bookedAddons.add(byId(addons, addonId));
        }
        return map("rental", json, "vehicle", json.get("vehicle"), "addons", bookedAddons);
    }
}
