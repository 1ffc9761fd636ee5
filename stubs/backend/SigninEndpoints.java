// Replacement for the rider backend's sign-in endpoints (sessions, phone number, identity check), part of RiderBackend.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The rider's sessions and identity check, kept in memory:
 * <ul>
 * <li>user/login/sms: a login code, only for the rider's own phone number (else 404); user/login/alternative
 * (a Google sign-in) is refused, as Google's keys can't be had;</li>
 * <li>user/sms/verify, user/phone/verify: a right code signs the rider in; the answer carries a new
 * session's accessToken and refreshToken;</li>
 * <li>user/token/refresh, user/logout: a refresh token renews its session's access token or ends the
 * session; an unknown one is refused with 401;</li>
 * <li>user/phone: the number that a verified code proved (its verificationToken) becomes the rider's;
 * user/register/phone registers the rider with it (and the name and e-mail given), unless another account holds that number;
 * user/register/alternative finishes a registration begun by a Google sign-in, with a number to check;</li>
 * <li>user/id/documents, user/id/verification: document photos (JPEG in Base64); once all are in, the
 * check is in progress and is decided {@link #processingMillis} later: verified, unless the operator
 * set {@link #rejectWith}.</li>
 * </ul>
 * languages: the languages offered; a rider's language (user/profile) must be one of them.
 * The Authorization header of the last request is kept in {@link #lastAuthorization}.
 */
final class SigninEndpoints implements RiderBackend.Endpoints {
    private final RiderBackend backend;
    /** Access token to refresh token, of the sessions open. */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** Verification token to the phone number that its code proved. */
    final Map<String, String> provenNumbers = new LinkedHashMap<>();
    final List<byte[]> idDocuments = new ArrayList<>();
    int documentsRequired = 1;
    long processingMillis = 2_000L;
    long decidedAt;
    String idStatus = "none";
    /** When set, the identity check that is decided next is rejected with this message. */
    String rejectWith;
    String lastAuthorization;
    /** How long a code sent by SMS may be used. */
    long codeValidMillis = 10 * 60_000L;
    /** SMS token to when its code was sent. */
    final Map<String, Long> codesSentAt = new LinkedHashMap<>();
    /** The languages the app's texts come in (GET languages); user/profile takes only these. */
    final List<Map<String, Object>> languages = new ArrayList<>(List.of(
            RiderBackend.map("languageName", "English", "languageCode", "en"),
            RiderBackend.map("languageName", "Deutsch", "languageCode", "de"),
            RiderBackend.map("languageName", "Polski", "languageCode", "pl")));
    /** Phone numbers that other riders' accounts hold. */
    final java.util.Set<String> takenNumbers = new java.util.LinkedHashSet<>();

    SigninEndpoints(RiderBackend backend) {
        this.backend = backend;
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (r.authorization != null) {
            lastAuthorization = r.authorization;
        }
        if (backend.accountDeleted && !r.path.startsWith("user/register")) {
            return RiderBackend.NOT_MINE;
        }
        switch (r.method + " " + r.path) {
            case "POST user/register": {
                Object phone = RiderBackend.body(r).get("phone");
                if (phone != null && takenNumbers.contains(phone.toString().replace(" ", ""))) {
                    throw new RiderBackend.Refused(409, "the phone number is taken");
                }
                return RiderBackend.NOT_MINE;
            }
            case "POST user/register/phone": {
                String phone = provenNumbers.remove(r.required("verification_token"));
                if (phone == null) {
                    throw new RiderBackend.Refused(422, "the phone number was not verified");
                }
                if (takenNumbers.contains(phone.replace(" ", ""))) {
                    throw new RiderBackend.Refused(409, "the phone number is taken");
                }
                // The name and e-mail of the sign-up form, when given (a wrong e-mail is refused).
                backend.updateUser(RiderBackend.map("name", r.param("name"), "email", r.param("email")));
                backend.accountDeleted = false;
                backend.user.put("phone", phone);
                backend.user.put("phoneVerified", true);
                return RiderBackend.map("user", backend.user);
            }
            case "POST user/login/alternative":
                // A Google ID token is checked against Google's keys, which can't be had here.
                r.required("id_token");
                throw new RiderBackend.Refused(401, "the Google sign-in can't be checked");
            case "POST user/login/sms": {
                String phone = RiderBackend.string(RiderBackend.body(r), "phone");
                Object own = backend.user.get("phone");
                if (own == null || !own.toString().replace(" ", "").equals(phone.replace(" ", ""))) {
                    throw new RiderBackend.Refused(404, "no rider has this phone number");
                }
                return requestCode(RiderBackend.body(r));
            }
            case "POST user/register/alternative": {
                Map<String, Object> b = RiderBackend.body(r);
                String phone = "+" + RiderBackend.string(b, "countryCallingCode") + RiderBackend.string(b, "phoneNumber");
                if (!phone.matches("\\+[0-9]{6,20}")) {
                    throw new RiderBackend.Refused(422, "the phone number is not valid");
                }
                if (takenNumbers.contains(phone)) {
                    throw new RiderBackend.Refused(409, "the phone number is taken");
                }
                backend.accountDeleted = false;
                backend.user.put("phone", phone);
                backend.user.put("phoneVerified", false);
                return RiderBackend.map("user", backend.user);
            }
            case "POST user/sms/request":
                return requestCode(RiderBackend.body(r));
            case "POST user/sms/verify": {
                Map<String, Object> b = RiderBackend.body(r);
                return signIn(RiderBackend.string(b, "code"), RiderBackend.string(b, "token"));
            }
            case "POST user/phone/verify":
                r.required("app_key");
                return signIn(r.required("code"), r.required("token"));
            case "POST user/token/refresh": {
                String refresh = r.required("refresh_token");
                String access = accessTokenOf(refresh);
                sessions.remove(access);
                String renewed = UUID.randomUUID().toString();
                sessions.put(renewed, refresh);
                return RiderBackend.map("accessToken", renewed, "refreshToken", refresh);
            }
            case "POST user/logout":
                sessions.remove(accessTokenOf(r.required("refresh_token")));
                return null;
            case "POST user/phone": {
                String phone = provenNumbers.remove(r.required("verification_token"));
                if (phone == null) {
                    throw new RiderBackend.Refused(422, "the phone number was not verified");
                }
                backend.user.put("phone", phone);
                backend.user.put("phoneVerified", true);
                return RiderBackend.map("user", backend.user, "message", "Saved");
            }
            case "POST user/id/documents":
                return addDocument(RiderBackend.body(r));
            case "GET user/id/verification":
                return verification();
            case "DELETE user/profile":
                sessions.clear();
                return RiderBackend.NOT_MINE;
            case "GET languages":
                return languages;
            case "PUT user/profile": {
                Object language = RiderBackend.body(r).get("language");
                if (language != null && languages.stream().noneMatch(l -> l.get("languageCode").equals(language))) {
                    throw new RiderBackend.Refused(422, "the language is not offered");
                }
                return RiderBackend.NOT_MINE;
            }
            default:
                return RiderBackend.NOT_MINE;
        }
    }

    private Map<String, Object> requestCode(Map<String, Object> body) {
        Map<String, Object> sent = backend.requestSms(body);
        codesSentAt.put((String) sent.get("token"), (Long) sent.get("sentAtMillis"));
        return sent;
    }

    private Map<String, Object> signIn(String code, String token) {
        Long sentAt = codesSentAt.get(token);
        if (sentAt != null && System.currentTimeMillis() - sentAt > codeValidMillis) {
            backend.smsRequests.remove(token);
            codesSentAt.remove(token);
            throw new RiderBackend.Refused(410, "the code has expired");
        }
        Map<String, Object> verified = backend.verifyCode(code, token);
        codesSentAt.remove(token);
        provenNumbers.put((String) verified.get("verificationToken"), (String) verified.get("phone"));
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(access, refresh);
        verified.put("accessToken", access);
        verified.put("refreshToken", refresh);
        return verified;
    }

    private String accessTokenOf(String refresh) {
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (session.getValue().equals(refresh)) {
                return session.getKey();
            }
        }
        throw new RiderBackend.Refused(401, "the session has ended");
    }

    private Map<String, Object> addDocument(Map<String, Object> b) {
        if ("in_progress".equals(idStatus) || "verified".equals(idStatus)) {
            throw new RiderBackend.Refused(409, "the identity check is already " + idStatus.replace('_', ' '));
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(RiderBackend.string(b, "image"));
        } catch (IllegalArgumentException e) {
            throw new RiderBackend.Refused(400, "image must be Base64");
        }
        if (image.length < 3 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) {
            throw new RiderBackend.Refused(415, "image must be a JPEG photo");
        }
        idDocuments.add(image);
        idStatus = "collecting";
        if (idDocuments.size() >= documentsRequired) {
            idStatus = "in_progress";
            decidedAt = System.currentTimeMillis() + processingMillis;
        }
        return verification();
    }

    private Map<String, Object> verification() {
        String message = null;
        if ("in_progress".equals(idStatus) && System.currentTimeMillis() >= decidedAt) {
            if (rejectWith != null) {
                idStatus = "rejected";
                idDocuments.clear();
            } else {
                idStatus = "verified";
            }
        }
        if ("rejected".equals(idStatus)) {
            message = rejectWith;
        }
        return RiderBackend.map("status", idStatus, "documentCount", idDocuments.size(),
                "documentsRequired", documentsRequired, "message", message);
    }
}
