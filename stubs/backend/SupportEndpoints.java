// Replacement for the rider backend's history and support endpoints (the server can't be had): part of RiderBackend.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ride history by kind of ride and the support entries by flow. A history entry without a
 * "type" is a sharing ride; a support entry without "flows" belongs to every flow. Requests without
 * a type or flow are left to RiderBackend's own answers.
 */
final class SupportEndpoints implements RiderBackend.Endpoints {
    private static final Pattern RIDE = Pattern.compile("user/rides/history/(\\d+)");
    private final RiderBackend backend;

    SupportEndpoints(RiderBackend backend) {
        this.backend = backend;
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (!r.method.equals("GET")) {
            return RiderBackend.NOT_MINE;
        }
        String type = r.param("type");
        if (type != null && r.path.equals("user/rides/history")) {
            return historyPage(r, type);
        }
        Matcher m = RIDE.matcher(r.path);
        if (type != null && m.matches()) {
            Map<String, Object> entry = backend.historyEntry(Integer.parseInt(m.group(1)));
            if (!type.equals(typeOf(entry))) {
                throw new RiderBackend.Refused(404, "no such " + type.toLowerCase() + " ride in the history");
            }
            return entry;
        }
        String flow = r.param("flow");
        if (flow != null && r.path.equals("user/support/items")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : backend.supportItems) {
                Object flows = item.get("flows");
                if (!(flows instanceof List) || ((List<?>) flows).contains(flow)) {
                    items.add(item);
                }
            }
            return items;
        }
        return RiderBackend.NOT_MINE;
    }

    static String typeOf(Map<String, Object> entry) {
        Object type = entry.get("type");
        return type == null ? "SHARING" : type.toString();
    }

    private Object historyPage(RiderBackend.Request r, String type) {
        int page = r.param("page") == null ? 1 : r.requiredInt("page");
        int perPage = r.param("per_page") == null ? 20 : r.requiredInt("per_page");
        if (page < 1 || perPage < 1) {
            throw new RiderBackend.Refused(400, "page and per_page start at 1");
        }
        List<Map<String, Object>> rides = new ArrayList<>();
        for (Map<String, Object> entry : backend.history) {
            if (type.equals(typeOf(entry))) {
                rides.add(entry);
            }
        }
        int from = Math.min(rides.size(), (page - 1) * perPage);
        int to = Math.min(rides.size(), from + perPage);
        return RiderBackend.map("rides", new ArrayList<>(rides.subList(from, to)), "page", page, "hasMore", to < rides.size());
    }
}
