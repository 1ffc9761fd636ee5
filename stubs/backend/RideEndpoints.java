// Part of the replacement for the rider backend (see RiderBackend): the sharing ride's endpoints
// beside start, end and rate (tutorials, the reaction test) and the rules the server applies to
// starting and ending a ride, from in-memory data.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.RiderBackend.map;

/**
 * Serves user/tutorials (the short tutorial of a vehicle type before and after a ride, the full
 * tutorial of a ride type), user/vehicles/{id}/status (the reaction test a vehicle's start asks for)
 * and user/ride/reaction-test (one attempt of a vehicle's reaction test:
 * passed when no slower than the test allows; failed attempts count down to "not safe", which
 * holds until the operator resets it). Before the main handler starts or ends a ride it applies
 * the rules: a vehicle with a reaction test starts only after the test was passed (once per
 * start), and a ride ends only inside the service area. A vehicle asks for a test by its
 * reactionTestId, which the operator sets.
 */
public final class RideEndpoints implements RiderBackend.Endpoints {
    /** The service area: rides end inside it (south, west, north, east). */
    static final double[] SERVICE_AREA = {52.40, 13.20, 52.62, 13.60};

    private final RiderBackend b;
    /** Reaction tests: id, slowest passing reaction (ms), attempts. */
    final List<Map<String, Object>> reactionTests = new ArrayList<>();
    /** Failed attempts by test id. */
    public final Map<Integer, Integer> failedAttempts = new LinkedHashMap<>();
    /** Tests passed and not yet used for a start. */
    public final List<Integer> passedTests = new ArrayList<>();
    /** Short tutorials by vehicle type, then by kind (START, END): image and text. */
    final Map<Integer, Map<String, Object>> shortTutorials = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> tutorials = new LinkedHashMap<>();

    RideEndpoints(RiderBackend backend) {
        this.b = backend;
        reactionTests.add(map("id", 1, "maxReactionMillis", 700, "attempts", 3));
        shortTutorials.put(1, map(
                "START", map("imageUrl", "tutorials/scooter-start.png", "content", "Stand with both feet on the deck and push off."),
                "END", map("imageUrl", "tutorials/scooter-end.png", "content", "Park upright, off the footpath, and take a photo.")));
        shortTutorials.put(2, map(
                "START", map("imageUrl", "tutorials/bike-start.png", "content", "Pull the lock's lever, then adjust the saddle."),
                "END", map("imageUrl", "tutorials/bike-end.png", "content", "Close the lock and check that it holds.")));
        tutorials.put("SHARING", List.of(
                map("title", "Find", "text", "Find a vehicle on the map or scan its code.", "imageUrl", null, "kind", "START"),
                map("title", "Ride", "text", "Unlock it and ride inside the zones.", "imageUrl", null, "kind", "START"),
                map("title", "Park", "text", "End the ride in a parking zone with a photo.", "imageUrl", null, "kind", "END")));
        tutorials.put("RENTAL", List.of(
                map("title", "Pick up", "text", "Collect the car at the pickup place.", "imageUrl", null, "kind", "START"),
                map("title", "Return", "text", "Return it to the return place on time.", "imageUrl", null, "kind", "END")));
        tutorials.put("TAXI", List.of(
                map("title", "Where to", "text", "Set the pick-up, stops and destination.", "imageUrl", null, "kind", "START")));
    }

    static boolean inServiceArea(double lat, double lng) {
        return lat >= SERVICE_AREA[0] && lat <= SERVICE_AREA[2] && lng >= SERVICE_AREA[1] && lng <= SERVICE_AREA[3];
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (r.is("GET", "user/tutorials/short")) {
            Map<String, Object> byKind = shortTutorials.get(r.requiredInt("vehicle_type_id"));
            if (byKind == null) {
                throw new RiderBackend.Refused(404, "no tutorial for that vehicle type");
            }
            Object tutorial = byKind.get(r.required("kind"));
            if (tutorial == null) {
                throw new RiderBackend.Refused(400, "kind is START or END");
            }
            return tutorial;
        }
        if (r.is("GET", "user/tutorials")) {
            List<Map<String, Object>> steps = tutorials.get(r.required("type"));
            if (steps == null) {
                throw new RiderBackend.Refused(404, "no tutorial for that ride type");
            }
            return map("steps", steps);
        }
        if (r.method.equals("GET") && r.parts.length == 4 && r.path.startsWith("user/vehicles/") && r.parts[3].equals("status")) {
            return status(r.parts[2]);
        }
        if (r.is("POST", "user/ride/reaction-test")) {
            return attempt(r.requiredInt("test_id"), r.requiredInt("reaction_time"));
        }
        if (r.is("POST", "user/ride/start")) {
            Map<String, Object> vehicle = RiderBackend.byId(b.vehicles, r.requiredInt("vehicle_id"));
            Object test = vehicle == null ? null : vehicle.get("reactionTestId");
            if (test != null && b.ride == null) {
                if (!passedTests.contains(test)) {
                    throw new RiderBackend.Refused(403, "the vehicle's reaction test must be passed first");
                }
                passedTests.remove(test);
            }
        }
        if (r.is("POST", "user/ride/end")) {
            Double lat = r.optionalDouble("latitude");
            Double lng = r.optionalDouble("longitude");
            if (b.ride != null && lat != null && lng != null && !inServiceArea(lat, lng)) {
                throw new RiderBackend.Refused(422, "the ride can't end outside the service area");
            }
        }
        return RiderBackend.NOT_MINE;
    }

    /**
     * A vehicle's status before its start: the reaction test that the start rule below asks for, with
     * the message of its failed attempts when there were some; null when the start needs none.
     */
    Map<String, Object> status(String vehicleId) {
        Map<String, Object> vehicle = vehicleId.matches("\\d+") ? RiderBackend.byId(b.vehicles, Integer.parseInt(vehicleId)) : null;
        if (vehicle == null || !b.joinedFleets.contains(((Number) vehicle.get("fleetId")).intValue())) {
            throw new RiderBackend.Refused(404, "no such vehicle");
        }
        Object testId = vehicle.get("reactionTestId");
        Map<String, Object> test = testId == null || b.ride != null || passedTests.contains(testId)
                ? null : RiderBackend.byId(reactionTests, ((Number) testId).intValue());
        if (test == null) {
            return map("reactionTestRequired", null);
        }
        int failed = failedAttempts.getOrDefault(((Number) testId).intValue(), 0);
        String failure = failed == 0 ? null : failed >= ((Number) test.get("attempts")).intValue() ? "Not safe to ride now" : "Too slow; try again";
        return map("reactionTestRequired", map("id", test.get("id"), "maxReactionMillis", test.get("maxReactionMillis"), "failure", failure));
    }

    /** One attempt: remaining is null once passed, else the attempts left (0 or less: not safe). */
    Map<String, Object> attempt(int testId, int reactionMillis) {
        Map<String, Object> test = RiderBackend.byId(reactionTests, testId);
        if (test == null) {
            throw new RiderBackend.Refused(404, "no such reaction test");
        }
        if (reactionMillis <= 0) {
            throw new RiderBackend.Refused(400, "reaction_time must be above zero");
        }
        int attempts = ((Number) test.get("attempts")).intValue();
        int failed = failedAttempts.getOrDefault(testId, 0);
        if (failed >= attempts) {
            return map("remaining", 0, "message", "Not safe to ride now");
        }
        if (reactionMillis <= ((Number) test.get("maxReactionMillis")).intValue()) {
            failedAttempts.remove(testId);
            if (!passedTests.contains(testId)) {
                passedTests.add(testId);
            }
            return map("remaining", null, "message", "Passed");
        }
        failedAttempts.put(testId, failed + 1);
        int remaining = attempts - failed - 1;
        return map("remaining", remaining, "message", remaining > 0 ? "Too slow; try again" : "Not safe to ride now");
    }
}
