// Replacement for the rider backend's sharing-map endpoints (part of RiderBackend): zones of a fleet and a vehicle's pricing, from in-memory data.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sharing map's endpoints beside RiderBackend's vehicles, reservations and rides:
 * <ul>
 * <li>GET user/zones?fleet_id= (without flow, or flow=SHARING): the fleet's zones by kind, each a
 * polygon with its work hours (seconds since Monday 00:00 in its time zone) and parking limits,
 * and the time they last changed;</li>
 * <li>GET user/vehicles/{id}[?latitude=&longitude=]: one vehicle, for its card;</li>
 * <li>GET user/vehicles/{id}/pricing[?zone_id=]: what riding the vehicle costs (its unlock price and
 * per-minute rate), for the zone it stands in when given.</li>
 * </ul>
 * Zones are kept per fleet in {@link #zones}; changing them through {@link #putZones} moves the
 * timestamp. A fleet the rider has not joined, an unknown vehicle or zone is refused.
 */
final class SharingEndpoints implements RiderBackend.Endpoints {
    static final String[] ZONE_KINDS = {"parkZones", "speedLimitZones", "bonusZones", "paidParkingZones", "noParkZones", "noGoZones"};
    private final RiderBackend backend;
    /** Per fleet id: zone kind to its zones. */
    final Map<Integer, Map<String, List<Map<String, Object>>>> zones = new LinkedHashMap<>();
    final Map<Integer, Long> zonesTimestamp = new LinkedHashMap<>();

    SharingEndpoints(RiderBackend backend) {
        this.backend = backend;
        // Mitte: parking open every day 06:00-22:00 (Berlin time), at most 2 bikes.
        putZone(1, "parkZones", zone(1, "Mitte", 0, rectangle(52.515, 13.395, 52.528, 13.415),
                dailyHours(6 * 3600, 22 * 3600), "Europe/Berlin", "#3300AA00", Arrays.asList("scooter", "bike"),
                Arrays.asList(RiderBackend.map("vehicleType", "bike", "limit", 2))));
        putZone(1, "speedLimitZones", zone(2, "Pedestrian area", 1, rectangle(52.519, 13.402, 52.521, 13.406),
                new ArrayList<>(), "Europe/Berlin", "#33FFAA00", Arrays.asList("scooter"), null));
        putZone(1, "noParkZones", zone(3, "Museum Island", 2, rectangle(52.516, 13.396, 52.522, 13.401),
                new ArrayList<>(), "Europe/Berlin", "#33AA0000", new ArrayList<>(), null));
        putZone(2, "parkZones", zone(4, "Campus", 0, rectangle(52.508, 13.320, 52.516, 13.332),
                Arrays.asList(Arrays.asList(0, 5 * 86400)), "Europe/Berlin", "#3300AA00", Arrays.asList("scooter"), null));
    }

    static List<List<Integer>> dailyHours(int open, int close) {
        List<List<Integer>> hours = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            hours.add(Arrays.asList(day * 86400 + open, day * 86400 + close));
        }
        return hours;
    }

    /** A closed ring of [longitude, latitude] pairs around the rectangle. */
    static Map<String, Object> rectangle(double south, double west, double north, double east) {
        List<List<Double>> ring = Arrays.asList(Arrays.asList(west, south), Arrays.asList(east, south),
                Arrays.asList(east, north), Arrays.asList(west, north), Arrays.asList(west, south));
        return RiderBackend.map("type", "Polygon", "coordinates", Arrays.asList(ring));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> zone(int id, String name, int priority, Map<String, Object> area, List<List<Integer>> workHours,
                                    String timezone, String color, List<String> vehicleTypes, List<Map<String, Object>> parkingLimits) {
        List<Double> corner = ((List<List<List<Double>>>) area.get("coordinates")).get(0).get(2);
        return RiderBackend.map("id", id, "area", area, "color", color, "priority", priority, "vehicleTypes", vehicleTypes,
                "workHours", workHours, "timezone", timezone,
                "badge", RiderBackend.map("id", id, "text", name, "coordinates", RiderBackend.map("latitude", corner.get(1), "longitude", corner.get(0))),
                "data", name, "parkingLimits", parkingLimits);
    }

    /** Adds or replaces (by id) a zone of a fleet; the fleet's zones get a new timestamp. */
    synchronized void putZone(int fleetId, String kind, Map<String, Object> zone) {
        Map<String, List<Map<String, Object>>> byKind = zones.computeIfAbsent(fleetId, f -> {
            Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
            for (String k : ZONE_KINDS) {
                m.put(k, new ArrayList<>());
            }
            return m;
        });
        for (List<Map<String, Object>> list : byKind.values()) {
            list.removeIf(z -> z.get("id").equals(zone.get("id")));
        }
        byKind.get(kind).add(zone);
        zonesTimestamp.put(fleetId, Math.max(System.currentTimeMillis(), zonesTimestamp.getOrDefault(fleetId, 0L) + 1));
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (r.is("GET", "user/zones")) {
            String flow = r.param("flow");
            if (flow != null && !flow.equals("SHARING")) {
                return RiderBackend.NOT_MINE;
            }
            return zones(r.requiredInt("fleet_id"));
        }
        if (r.method.equals("GET") && r.parts.length == 4 && r.path.startsWith("user/vehicles/") && r.parts[3].equals("pricing")) {
            String zoneId = r.param("zone_id");
            try {
                return pricing(Integer.parseInt(r.parts[2]), zoneId == null || zoneId.isEmpty() ? null : Integer.parseInt(zoneId));
            } catch (NumberFormatException e) {
                throw new RiderBackend.Refused(400, "vehicle and zone ids are whole numbers");
            }
        }
        if (r.method.equals("GET") && r.parts.length == 3 && r.path.startsWith("user/vehicles/") && r.parts[2].matches("\\d+")) {
            return vehicle(Integer.parseInt(r.parts[2]), r.optionalDouble("latitude"), r.optionalDouble("longitude"));
        }
        return RiderBackend.NOT_MINE;
    }

    /** A vehicle of a joined fleet; a given position is kept as the rider's last reported one. */
    Map<String, Object> vehicle(int id, Double latitude, Double longitude) {
        Map<String, Object> v = RiderBackend.byId(backend.vehicles, id);
        if (v == null || !backend.joinedFleets.contains(((Number) v.get("fleetId")).intValue())) {
            throw new RiderBackend.Refused(404, "no such vehicle");
        }
        if (latitude != null && longitude != null) {
            backend.locations.add(RiderBackend.map("latitude", latitude, "longitude", longitude));
        }
        return v;
    }

    synchronized Map<String, Object> zones(int fleetId) {
        if (!backend.joinedFleets.contains(fleetId)) {
            throw new RiderBackend.Refused(403, "not a member of that fleet");
        }
        Map<String, Object> body = RiderBackend.map("timestamp", zonesTimestamp.getOrDefault(fleetId, 0L));
        Map<String, List<Map<String, Object>>> byKind = zones.get(fleetId);
        for (String kind : ZONE_KINDS) {
            body.put(kind, byKind == null ? new ArrayList<>() : new ArrayList<>(byKind.get(kind)));
        }
        return body;
    }

    synchronized Map<String, Object> zoneById(int id) {
        for (Map<String, List<Map<String, Object>>> byKind : zones.values()) {
            for (List<Map<String, Object>> list : byKind.values()) {
                for (Map<String, Object> z : list) {
                    if (((Number) z.get("id")).intValue() == id) {
                        return z;
                    }
                }
            }
        }
        return null;
    }

    static String euros(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f EUR", amount);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> pricing(int vehicleId, Integer zoneId) {
        Map<String, Object> v = RiderBackend.byId(backend.vehicles, vehicleId);
        if (v == null || !backend.joinedFleets.contains(((Number) v.get("fleetId")).intValue())) {
            throw new RiderBackend.Refused(404, "no such vehicle");
        }
        String type = (String) v.get("vehicleType");
        double unlock = ((Number) v.get("unlockPrice")).doubleValue();
        double perMinute = ((Number) v.get("pricePerMinute")).doubleValue();
        List<String> descriptions = new ArrayList<>();
        descriptions.add(String.format(java.util.Locale.ROOT, "Unlock: %.2f EUR", unlock));
        descriptions.add(String.format(java.util.Locale.ROOT, "Riding: %.2f EUR per minute", perMinute));
        // The same prices in groups: riding for half an hour and an hour at the per-minute rate.
        List<Map<String, Object>> rides = Arrays.asList(
                RiderBackend.map("name", "30 min", "value", euros(30 * perMinute)),
                RiderBackend.map("name", "1 h", "value", euros(60 * perMinute)));
        List<Map<String, Object>> groups = Arrays.asList(
                RiderBackend.map("name", "Unlock", "value", euros(unlock), "prices", new ArrayList<>()),
                RiderBackend.map("name", "Riding", "value", euros(perMinute) + " / min", "prices", rides));
        String notice = null;
        String warning = null;
        if (zoneId != null) {
            Map<String, Object> zone = zoneById(zoneId);
            if (zone == null) {
                throw new RiderBackend.Refused(404, "no such zone");
            }
            List<String> allowed = (List<String>) zone.get("vehicleTypes");
            if (allowed.contains(type)) {
                notice = "Rides may end in " + zone.get("data") + ".";
            } else {
                warning = "A " + type + " may not be parked in " + zone.get("data") + ".";
            }
            descriptions.add(notice != null ? notice : warning);
        }
        return RiderBackend.map("title", v.get("name"), "descriptions", descriptions, "isPricePerKm", false,
                "isSingleKm", false, "vehicleTypeName", type, "imageUrl", null, "vehicleRating", null,
                "groups", groups, "notice", notice, "warning", warning);
    }
}
