/*
 * Stand-in for the app's REST backend and its OpenID sign-in provider, which can't be had here.
 * One JDK HTTP server on 127.0.0.1 serves both, for every environment (paths "/{env}/api/..." and
 * "/{env}/auth/..."). Each answer is computed from the request and the tables in StandInData.
 * The browser step of the sign-in is the host's part: GET {env}/auth/authorize with login_hint=<login>
 * answers with a redirect to the app's redirect URI carrying a code for that user.
 * Start it in-process with start(port) (0 = a free port), or by hand with main().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServers {
    public static final int DEFAULT_PORT = 8480;
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private record Code(StandInData.User user, String clientId, String redirectUri, String challenge, String nonce) {}
    private record Grant(StandInData.User user, String clientId, long expiresAt) {}

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    /** Refresh tokens of the legacy single sign-on, by token; StandInData.OLD_REFRESH_TOKENS are valid too. */
    private final Map<String, StandInData.User> legacyRefreshTokens = new ConcurrentHashMap<>();
    /** Theft status of the connected bikes by device id; a bike not in here is ACTIVE. */
    private final Map<String, String> bikeStatus = new ConcurrentHashMap<>();

    private StandInServers(HttpServer server) {
        this.server = server;
    }

    /** Starts both stand-ins on 127.0.0.1; port 0 takes a free port. */
    public static StandInServers start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServers servers = new StandInServers(http);
        http.createContext("/", servers::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return servers;
    }

    /** The server URL that the app's environment setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in backend and sign-in provider at " + servers.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] parts = path.replaceFirst("^/", "").split("/", 3);
            if (path.equals("/v3/relations/me")) {
                relationsMe(exchange);
            } else if (parts.length == 3 && parts[1].equals("auth")) {
                auth(exchange, "/" + parts[0] + "/auth", "/" + parts[2]);
            } else if (parts.length == 3 && parts[1].equals("api")) {
                api(exchange, url() + parts[0] + "/auth", "/" + parts[2]);
            } else {
                send(exchange, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, such as require's "missing <name>", becomes a 400 whose error
            // is the exception message, so the token endpoint answers a missing parameter with
            // that text where RFC 6749 uses the code invalid_request.
            send(exchange, 400, error(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    // ---- sign-in provider ----

    private void auth(HttpExchange exchange, String issuerPath, String route) throws IOException {
        String issuer = url() + issuerPath.substring(1);
        switch (route) {
            case "/.well-known/openid-configuration" -> {
                JsonObject doc = new JsonObject();
                doc.addProperty("issuer", issuer);
                doc.addProperty("authorization_endpoint", issuer + "/authorize");
                doc.addProperty("token_endpoint", issuer + "/token");
                doc.addProperty("revocation_endpoint", issuer + "/revoke");
                doc.addProperty("jwks_uri", issuer + "/jwks");
                doc.add("response_types_supported", array("code"));
                doc.add("subject_types_supported", array("public"));
                // Only none is listed and /jwks has no keys, as the id_token is unsigned; OpenID
                // Connect Discovery requires RS256 among these values.
                doc.add("id_token_signing_alg_values_supported", array("none"));
                doc.add("code_challenge_methods_supported", array("S256"));
                send(exchange, 200, doc);
            }
            case "/jwks" -> send(exchange, 200, JsonParser.parseString("{\"keys\":[]}"));
            case "/authorize" -> authorize(exchange);
            case "/token" -> token(exchange, issuer);
            case "/revoke" -> {
                // Revoking either token of a grant ends the whole grant (RFC 7009).
                String token = form(exchange).getOrDefault("token", "");
                // The grant is found by the token alone and client_id is not read, so a request
                // from any client ends it, where RFC 7009 refuses to revoke a token issued to
                // another client.
                Grant grant = Optional.ofNullable(refreshTokens.get(token)).orElse(accessTokens.get(token));
                accessTokens.values().removeIf(g -> g == grant);
                refreshTokens.values().removeIf(g -> g == grant);
                send(exchange, 200, new JsonObject());
            }
            default -> send(exchange, 404, error("not_found"));
        }
    }

    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String redirectUri = require(query, "redirect_uri");
        String state = query.get("state");
        Optional<StandInData.User> user = userByLogin(query.get("login_hint"));
        // The redirect_uri is taken as given, with no registered client to match it against, where
        // RFC 6749 forbids redirecting to a URI that it has not verified.
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        // An unsupported response_type also gets access_denied, where RFC 6749 answers it with
        // unsupported_response_type.
        if (user.isEmpty() || !"code".equals(query.get("response_type"))) {
            location.append("error=access_denied");
        } else {
            // Codes carry no issue time and stay good until redeemed, where RFC 6749 has an
            // authorization code expire shortly after issue.
            String code = UUID.randomUUID().toString();
            codes.put(code, new Code(user.get(), require(query, "client_id"), redirectUri,
                query.get("code_challenge"), query.get("nonce")));
            location.append("code=").append(encode(code));
        }
        if (state != null) location.append("&state=").append(encode(state));
        exchange.getResponseHeaders().add("Location", location.toString());
        exchange.sendResponseHeaders(302, -1);
    }

    private void token(HttpExchange exchange, String issuer) throws IOException {
        Map<String, String> form = form(exchange);
        String grantType = require(form, "grant_type");
        if (grantType.equals("authorization_code")) {
            // The code is used up even when the checks below fail; a replayed code gets
            // invalid_grant, but the tokens it already produced stay live, where RFC 6749 advises
            // revoking them.
            Code code = codes.remove(require(form, "code"));
            // The challenge is always compared as S256 and code_challenge_method is never read,
            // where RFC 7636 takes a challenge sent without a method as plain.
            if (code == null || !code.redirectUri().equals(form.get("redirect_uri"))
                    || !code.clientId().equals(form.get("client_id"))
                    || (code.challenge() != null && !code.challenge().equals(s256(form.get("code_verifier"))))) {
                send(exchange, 400, error("invalid_grant"));
                return;
            }
            // Token responses here carry no Cache-Control: no-store header, which RFC 6749
            // requires on them.
            send(exchange, 200, issueTokens(code.user(), code.clientId(), issuer, code.nonce()));
        } else if (grantType.equals("refresh_token")) {
            Grant grant = refreshTokens.get(require(form, "refresh_token"));
            if (grant == null || !grant.clientId().equals(form.get("client_id"))) {
                send(exchange, 400, error("invalid_grant"));
                return;
            }
            send(exchange, 200, issueTokens(grant.user(), grant.clientId(), issuer, null));
        } else {
            send(exchange, 400, error("unsupported_grant_type"));
        }
    }

    /** New access, refresh and id tokens for a user; the id_token is an unsigned JWT. */
    private JsonObject issueTokens(StandInData.User user, String clientId, String issuer, String nonce) {
        long now = Instant.now().getEpochSecond();
        String accessToken = "at-" + UUID.randomUUID();
        String refreshToken = "rt-" + UUID.randomUUID();
        Grant grant = new Grant(user, clientId, now + TOKEN_LIFETIME_SECONDS);
        accessTokens.put(accessToken, grant);
        refreshTokens.put(refreshToken, grant);

        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", user.relationNumber());
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        if (nonce != null) claims.addProperty("nonce", nonce);
        claims.addProperty("relation_number", user.relationNumber());
        claims.addProperty("account_status", user.accountStatus());

        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", accessToken);
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        tokens.addProperty("refresh_token", refreshToken);
        tokens.addProperty("id_token", base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".");
        tokens.addProperty("scope", "openid");
        return tokens;
    }

    // ---- REST backend ----

    private void api(HttpExchange exchange, String issuer, String route) throws IOException {
        if (route.equals("/v2/roadside-assistance")) {
            breakdownReport(exchange);
        } else if (route.startsWith("/connected-car-sales-funnel/models/")) {
            String plate = decode(route.substring("/connected-car-sales-funnel/models/".length()))
                .replace("-", "").toUpperCase(Locale.ROOT);
            Optional<StandInData.Vehicle> vehicle = StandInData.VEHICLES.stream().filter(v -> v.plate().equals(plate)).findFirst();
            if (vehicle.isEmpty()) {
                send(exchange, 404, error("unknown_license_plate"));
                return;
            }
            JsonObject model = new JsonObject();
            model.addProperty("MerkNaam", vehicle.get().brand());
            model.addProperty("TypeNaam", vehicle.get().model());
            JsonArray models = new JsonArray();
            models.add(model);
            JsonObject body = new JsonObject();
            body.add("OccasionCheckUitvoeringen", models);
            send(exchange, 200, body);
        } else if (route.equals("/v1/geocoder/proxy")) {
            geocode(exchange);
        } else if (route.equals("/v1/relations/me/membership")) {
            StandInData.User user = member(exchange);
            if (user != null) send(exchange, 200, wrap("lidmaatschap", membership(user, true)));
        } else if (route.equals("/v3/connectedcar/status")) {
            StandInData.User user = signedIn(exchange);
            if (user != null) send(exchange, 200, connectedCarStatus(user));
        } else if (route.equals("/v1/relations-app-subset")) {
            StandInData.User user = signedIn(exchange);
            if (user != null) send(exchange, 200, relationsSubset(user, Boolean.parseBoolean(query(exchange).get("includeFietsDoorlopend"))));
        } else if (route.equals("/v1/auth/refresh-old-token")) {
            migrate(exchange, issuer);
        } else if (route.startsWith("/v1/connected-bike/")) {
            connectedBike(exchange, route.substring("/v1/connected-bike/".length()));
        } else if (route.equals("/v1/auth/login")) {
            legacyLogin(exchange);
        } else if (route.equals("/v1/auth/refresh")) {
            legacyRefresh(exchange);
        } else if (route.equals("/v1/auth/encrypt-token")) {
            encryptToken(exchange);
        } else {
            send(exchange, 404, error("not_found"));
        }
    }

    /**
     * The digital intake succeeds when the report comes from a known member (memberOfANWB with the
     * relation or membership number of a member), gives the vehicle's coordinates and names a symptom code;
     * otherwise it does not.
     */
    private void breakdownReport(HttpExchange exchange) throws IOException {
        JsonObject report = JsonParser.parseString(body(exchange)).getAsJsonObject();
        if (!report.has("helpRequestType") || !report.has("incidentType")) {
            send(exchange, 400, error("incomplete_report"));
            return;
        }
        JsonObject relation = object(report, "relation");
        JsonObject location = object(report, "location");
        boolean knownMember = relation != null && relation.has("memberOfANWB") && relation.get("memberOfANWB").getAsBoolean()
            && StandInData.USERS.stream().anyMatch(u -> u.member()
                && (u.relationNumber().equals(string(relation, "relationNumber")) || u.membershipNumber().equals(string(relation, "relationNumber"))));
        boolean located = location != null && object(location, "geoCoordinate") != null;
        boolean symptom = string(object(report, "incidentType"), "symptomCode") != null;
        JsonObject item = new JsonObject();
        item.addProperty("Naam", "DIGITALE_INTAKE");
        item.addProperty("Waarde", knownMember && located && symptom ? "GESLAAGD" : "NIET_GESLAAGD");
        send(exchange, 200, wrap("ProcesInformatieItem", item));
    }

    /** latlng: the nearest known place; address: every place whose address contains the words. */
    private void geocode(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonArray results = new JsonArray();
        if (query.containsKey("latlng")) {
            String[] latLng = query.get("latlng").split(",");
            double lat = Double.parseDouble(latLng[0].trim()), lng = Double.parseDouble(latLng[1].trim());
            StandInData.PLACES.stream()
                .min((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)))
                .ifPresent(p -> results.add(place(p)));
        } else {
            String[] words = require(query, "address").toLowerCase(Locale.ROOT).split("[\\s,]+");
            StandInData.PLACES.stream()
                .filter(p -> java.util.Arrays.stream(words).allMatch(w -> formatted(p).toLowerCase(Locale.ROOT).contains(w)))
                .forEach(p -> results.add(place(p)));
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.addProperty("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        send(exchange, 200, body);
    }

    private JsonObject place(StandInData.Place p) {
        JsonArray components = new JsonArray();
        components.add(component(p.number(), p.number(), "street_number"));
        components.add(component(p.street(), p.street(), "route"));
        components.add(component(p.postalCode(), p.postalCode(), "postal_code"));
        components.add(component(p.city(), p.city(), "locality"));
        components.add(component(p.country(), p.countryCode(), "country"));
        JsonObject location = new JsonObject();
        location.addProperty("lat", p.lat());
        location.addProperty("lng", p.lng());
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.addProperty("formatted_address", formatted(p));
        result.add("geometry", wrap("location", location));
        result.add("types", array("street_address"));
        return result;
    }

    private static String formatted(StandInData.Place p) {
        return p.street() + " " + p.number() + ", " + p.postalCode() + " " + p.city() + ", " + p.country();
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", longName);
        c.addProperty("short_name", shortName);
        c.add("types", array(type));
        return c;
    }

    private static double distance(StandInData.Place p, double lat, double lng) {
        double dLat = Math.toRadians(p.lat() - lat), dLng = Math.toRadians(p.lng() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    private JsonObject membership(StandInData.User user, boolean legacy) {
        JsonObject m = new JsonObject();
        m.addProperty("voorletters", user.initials());
        m.addProperty("tussenvoegsel", user.infix());
        m.addProperty("achternaam", user.surname());
        m.addProperty("lidnummer", user.membershipNumber());
        if (legacy) m.addProperty("lidSindsJaar", String.valueOf(user.memberSinceYear()));
        else m.addProperty("lidSindsJaar", user.memberSinceYear());
        m.addProperty("vervalDatumLedenpas", LocalDate.parse(user.cardValidUntil()).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        m.addProperty("kaartKleur", user.cardColor());
        if (legacy) {
            m.addProperty("pasHouder", true);
        } else {
            m.addProperty("typeLid", user.typeLid());
            m.addProperty("lidSindsDatum", LocalDate.of(user.memberSinceYear(), 1, 1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
            m.addProperty("fietspassticker", false);
        }
        return m;
    }

    private JsonObject connectedCarStatus(StandInData.User user) {
        JsonObject status = new JsonObject();
        status.add("vehicleStatus", new JsonArray());
        Optional<StandInData.Vehicle> car = StandInData.VEHICLES.stream()
            .filter(v -> v.plate().equals(user.connectedCarPlate())).findFirst();
        if (car.isEmpty()) {
            status.addProperty("productStatus", "NoContract");
            return status;
        }
        StandInData.Place parked = StandInData.PLACES.get(Math.floorMod(car.get().plate().hashCode(), StandInData.PLACES.size()));
        JsonObject location = new JsonObject();
        location.addProperty("latitude", parked.lat());
        location.addProperty("longitude", parked.lng());
        location.addProperty("timestamp", Instant.now().toString());
        JsonObject info = new JsonObject();
        info.addProperty("make", car.get().brand());
        info.addProperty("model", car.get().model());
        info.addProperty("licensePlate", car.get().plate());
        info.add("location", location);
        status.add("vehicleInfo", info);
        status.addProperty("productStatus", "OK");
        return status;
    }

    private JsonObject relationsSubset(StandInData.User user, boolean includeBikeInsurance) {
        JsonObject memberType = new JsonObject();
        memberType.addProperty("lidtype", user.typeLid());
        memberType.addProperty("relationNumber", user.relationNumber());
        JsonObject contact = new JsonObject();
        StandInData.Place home = StandInData.PLACES.get(Math.floorMod(user.relationNumber().hashCode(), StandInData.PLACES.size()));
        contact.addProperty("straat", home.street());
        contact.addProperty("huisnummer", home.number());
        contact.addProperty("postcode", home.postalCode());
        contact.addProperty("woonplaats", home.city());
        contact.addProperty("landCode", home.countryCode());
        JsonObject wegenwacht = new JsonObject();
        JsonArray products = new JsonArray();
        if (user.member()) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", "SMDR");
            product.addProperty("productOmschrijving", "Wegenwacht Nederland");
            product.addProperty("vandaagGeldig", true);
            product.add("subProducten", new JsonArray());
            products.add(product);
        }
        wegenwacht.add("producten", products);
        JsonObject emptyProducts = new JsonObject();
        emptyProducts.add("producten", new JsonArray());
        JsonObject benefits = new JsonObject();
        benefits.addProperty("hasPreferentialPricing", user.member());
        benefits.addProperty("showWidget", user.member());

        JsonObject productSections = new JsonObject();
        productSections.add("creditcards", section(emptyProducts));
        productSections.add("insurances", section(emptyProducts));
        productSections.add("wegenwacht", section(wegenwacht));
        productSections.add("fietsDoorlopend", includeBikeInsurance ? section(emptyProducts) : section(null));
        JsonObject body = new JsonObject();
        body.add("memberType", section(memberType));
        body.add("membership", section(user.member() ? wrap("lidmaatschap", membership(user, false)) : null));
        body.add("contact", section(wrap("adresTelefoonnummer", contact)));
        body.add("products", productSections);
        body.add("benefits", section(benefits));
        return body;
    }

    /** GET /v3/relations/me?query=product/SMDR: the signed-in member's roadside assistance product. */
    private void relationsMe(HttpExchange exchange) throws IOException {
        StandInData.User user = signedIn(exchange);
        if (user == null) return;
        JsonObject data = new JsonObject();
        if (user.member() && "product/SMDR".equals(query(exchange).get("query"))) {
            long start = LocalDate.of(user.memberSinceYear(), 1, 1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            JsonObject smdr = new JsonObject();
            smdr.addProperty("id", "SMDR-" + user.membershipNumber());
            smdr.addProperty("name", "Wegenwacht Nederland");
            smdr.addProperty("startDate", start);
            smdr.addProperty("maxCancellationDate", LocalDate.parse(user.cardValidUntil()).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
            smdr.addProperty("cancelPrematurely", false);
            data.add("SMDR", smdr);
        }
        send(exchange, 200, wrap("product", section(data)));
    }

    /** Exchanges an old single sign-on refresh token for new tokens of the same user. */
    private void migrate(HttpExchange exchange, String issuer) throws IOException {
        Map<String, String> form = form(exchange);
        String oldToken = form.get("refresh_token");
        Optional<StandInData.User> user = legacyUser(oldToken);
        if (user.isEmpty() || form.get("client_id") == null || form.get("redirect_uri") == null) {
            send(exchange, 200, error("invalid_refresh_token"));
            return;
        }
        JsonObject tokens = issueTokens(user.get(), form.get("client_id"), issuer, null);
        JsonObject response = new JsonObject();
        response.addProperty("tokenType", "Bearer");
        response.addProperty("authorizationCode", UUID.randomUUID().toString());
        response.addProperty("accessToken", tokens.get("access_token").getAsString());
        response.addProperty("accessTokenExpirationTime", (Instant.now().getEpochSecond() + TOKEN_LIFETIME_SECONDS) * 1000);
        response.addProperty("refreshToken", tokens.get("refresh_token").getAsString());
        response.addProperty("idToken", tokens.get("id_token").getAsString());
        response.addProperty("scope", "openid");
        JsonObject body = new JsonObject();
        body.addProperty("newRefreshToken", legacyRefreshToken(user.get()));
        body.add("authorizationResponse", response);
        send(exchange, 200, body);
    }

    /** The legacy login with user id and password; a wrong pair answers 401. */
    private void legacyLogin(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        Optional<StandInData.User> user = userByLogin(form.get("userId"))
            .filter(u -> require(form, "password").equals(StandInData.PASSWORDS.get(u.login())));
        if (user.isEmpty()) {
            send(exchange, 401, error("invalid_credentials"));
            return;
        }
        send(exchange, 200, legacyTokens(user.get()));
    }

    /** A new pair of legacy tokens for a valid legacy refresh token, which is used up; otherwise 401. */
    private void legacyRefresh(HttpExchange exchange) throws IOException {
        String token = require(form(exchange), "refresh_token");
        Optional<StandInData.User> user = legacyUser(token);
        if (user.isEmpty()) {
            send(exchange, 401, error("invalid_grant"));
            return;
        }
        legacyRefreshTokens.remove(token);
        send(exchange, 200, legacyTokens(user.get()));
    }

    /** An opaque one-time token for a valid access token, for the app-to-web link. */
    private void encryptToken(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
        if (liveGrant(string(request, "accessToken")) == null || string(request, "clientId") == null) {
            send(exchange, 401, error("invalid_token"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("encryptedToken", "et-" + UUID.randomUUID());
        send(exchange, 200, body);
    }

    /** GET {deviceId}/status reads, PUT status (deviceId, status ACTIVE or MISSING) sets the status of the user's own bike. */
    private void connectedBike(HttpExchange exchange, String route) throws IOException {
        StandInData.User user = signedIn(exchange);
        if (user == null) return;
        boolean update = route.equals("status") && exchange.getRequestMethod().equals("PUT");
        JsonObject request = update ? JsonParser.parseString(body(exchange)).getAsJsonObject() : null;
        String deviceId = update ? string(request, "deviceId") : route.replaceFirst("/status$", "");
        if (!user.login().equals(StandInData.BIKES.get(deviceId))) {
            send(exchange, 404, error("unknown_device"));
            return;
        }
        if (update) {
            String status = string(request, "status");
            if (!"ACTIVE".equals(status) && !"MISSING".equals(status)) {
                send(exchange, 400, error("invalid_status"));
                return;
            }
            bikeStatus.put(deviceId, status);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", bikeStatus.getOrDefault(deviceId, "ACTIVE"));
        send(exchange, 200, body);
    }

    private JsonObject legacyTokens(StandInData.User user) {
        String accessToken = "at-" + UUID.randomUUID();
        accessTokens.put(accessToken, new Grant(user, "legacy", Instant.now().getEpochSecond() + TOKEN_LIFETIME_SECONDS));
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", accessToken);
        tokens.addProperty("refresh_token", legacyRefreshToken(user));
        tokens.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        tokens.addProperty("relationNumber", user.relationNumber());
        return tokens;
    }

    private String legacyRefreshToken(StandInData.User user) {
        String token = "old-refresh-" + user.login() + "-" + UUID.randomUUID();
        legacyRefreshTokens.put(token, user);
        return token;
    }

    private Optional<StandInData.User> legacyUser(String token) {
        return Optional.ofNullable(legacyRefreshTokens.get(token)).or(() -> StandInData.OLD_REFRESH_TOKENS.stream()
            .filter(t -> t[0].equals(token)).findFirst().flatMap(t -> userByLogin(t[1])));
    }

    // ---- helpers ----

    /** The user of a valid bearer token; answers 401 itself when there is none. */
    private StandInData.User signedIn(HttpExchange exchange) throws IOException {
        String header = Optional.ofNullable(exchange.getRequestHeaders().getFirst("Authorization")).orElse("");
        // Only the exact prefix "Bearer " is stripped, where HTTP treats the scheme name
        // case-insensitively; "bearer abc" is looked up whole and fails.
        Grant grant = liveGrant(header.replaceFirst("^Bearer ", ""));
        if (grant == null) {
            // The 401 carries no WWW-Authenticate header, which RFC 6750 requires of a resource
            // server refusing a bearer token.
            send(exchange, 401, error("invalid_token"));
            return null;
        }
        return grant.user();
    }

    /** The grant of an access token that has not expired, or null. */
    private Grant liveGrant(String accessToken) {
        Grant grant = accessToken == null ? null : accessTokens.get(accessToken);
        return grant == null || grant.expiresAt() < Instant.now().getEpochSecond() ? null : grant;
    }

    /** The signed-in user if a member; answers 401 or 403 itself otherwise. */
    private StandInData.User member(HttpExchange exchange) throws IOException {
        StandInData.User user = signedIn(exchange);
        if (user != null && !user.member()) {
            send(exchange, 403, error("not_a_member"));
            return null;
        }
        return user;
    }

    private static Optional<StandInData.User> userByLogin(String login) {
        return StandInData.USERS.stream().filter(u -> u.login().equals(login)).findFirst();
    }

    private static JsonObject section(JsonElement data) {
        JsonObject section = new JsonObject();
        section.addProperty("success", data != null);
        if (data != null) section.add("data", data);
        return section;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String string(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String require(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null) throw new IllegalArgumentException("missing " + key);
        return value;
    }

    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return params(body(exchange));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return params(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A repeated parameter keeps its last value, where RFC 6749 answers a repeated request
            // parameter with invalid_request.
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
