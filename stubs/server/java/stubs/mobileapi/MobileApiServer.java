/*
 * A stand-in for the mobile API server (de.mellatec.android.mobileapi.MobileApi), for tests and the
 * start command. It is a small local HTTP server on the JDK's com.sun.net.httpserver.HttpServer
 * that computes its answers from the data file it ships (mobileapi-data.json, on the test class
 * path) and from the request:
 *   GET  /mobile/<endpoint>?...  content: categories, search, deals, products, offers, reviews ...
 *                                (unknown ids answer 404)
 *   POST /mobile                 JSON-RPC {"method", "params": [args], "id"}, answered with
 *                                {"jsonrpc": "2.0", "result" or "error": {"code", "message"}, "id"}
 * community.* results are wrapped as ResultWrapper {error: [code, message], success: T} and need
 * user_id with the auth_token that community.login returned, or "Authorization: Bearer <token>".
 * Watchlists, price alerts and device tokens live in memory. Data keys starting with "_" are the
 * server's own (EANs, clicks, passwords, detail parts) and are never sent as they are.
 */
package stubs.mobileapi;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class MobileApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final List<String> CONDITIONS = List.of("", "new", "used", "refurbished"); // offer_conditions codes
    private static final Locale DE = Locale.GERMAN;

    private final JsonObject data;
    private final Map<Long, JsonObject> categories, properties, shops, baseProducts, products, offers, users;
    private final Map<String, Long> tokens = new HashMap<>();               // auth token -> user id
    private final Map<Long, List<JsonObject>> watchlists = new HashMap<>(); // user id -> entries
    private final Map<Long, String> devices = new HashMap<>();              // device token id -> push token
    private final List<JsonObject> alerts = new ArrayList<>();              // with user_id or device_token_id
    private long nextId = 100_000;
    private HttpServer http;
    private ExecutorService pool;

    /** An entity with its answer, its filter facets (facet id -> value id -> value) and its search text. */
    private record Hit(JsonObject src, JsonObject out, Map<String, Map<Long, JsonObject>> facets, String text) {}

    /** Answered as an HTTP status (GET), a JSON-RPC error, or, with a kind, a ResultWrapper error. */
    private static final class Fail extends RuntimeException {
        final int code;
        final String kind;
        Fail(int code, String kind, String message) { super(message); this.code = code; this.kind = kind; }
    }

    private MobileApiServer() throws IOException {
        try (InputStream in = MobileApiServer.class.getResourceAsStream("/mobileapi-data.json")) {
            if (in == null) throw new IOException("mobileapi-data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        categories = index("categories", "category_id");
        properties = index("properties", "id");
        shops = index("shops", "shop_id");
        baseProducts = index("baseproducts", "baseproduct_id");
        products = index("products", "product_id");
        offers = index("offers", "offer_id");
        users = index("users", "id");
        for (JsonObject u : users.values()) {
            list(u.get("_watchlist")).forEach(e -> upsertEntry(lng(u, "id"), e));
            list(u.get("_pricealerts")).forEach(a -> upsertAlert("user_id", lng(u, "id"), a, dbl(a, "target_price", 0)));
        }
    }

    public static MobileApiServer start(int port) throws IOException {
        MobileApiServer s = new MobileApiServer();
        // Unlike the server an app reaches over the network, this one binds to the loopback
        // address only, so only clients on the same machine can connect.
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "mobileapi"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://" + http.getAddress().getHostString() + ":" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mobileapi.port", 0)).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String request = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        int status = 200;
        byte[] bytes;
        synchronized (this) { // one request at a time, answer written out included, as answers share the live state
            JsonElement body;
            try {
                if (path.equals("/mobile") && method.equals("POST")) body = rpc(request, ex.getRequestHeaders().getFirst("Authorization"));
                else if (path.startsWith("/mobile/") && method.equals("GET")) body = get(path.substring("/mobile/".length()), query(ex.getRequestURI().getRawQuery()));
                else throw new Fail(404, null, "Unbekannter Pfad: " + method + " " + path);
            } catch (Fail e) {
                status = e.code;
                body = o("error", e.getMessage());
            } catch (RuntimeException e) {
                status = e instanceof NumberFormatException ? 400 : 500;
                body = o("error", String.valueOf(e));
            }
            bytes = GSON.toJson(body).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    // ---- GET endpoints ----

    private JsonElement get(String name, Map<String, String> q) {
        Comparator<JsonObject> relevance = Comparator.comparingDouble(c -> -dbl(c, "relevance", 0));
        Comparator<JsonObject> clicks = Comparator.comparingLong(e -> -lng(e, "_clicks"));
        switch (name) {
            case "get_root_categories":
                return js(categories.values().stream().filter(c -> !c.has("parent_id")).sorted(relevance).map(MobileApiServer::pub));
            case "get_top_categories": // the leaves whose items are clicked most
                return js(categories.values().stream().filter(c -> c.get("is_leaf").getAsBoolean())
                        .sorted(Comparator.comparingLong(c -> -searchables().filter(e -> lng(e, "category_id") == lng(c, "category_id"))
                                .mapToLong(e -> lng(e, "_clicks")).sum())).limit(4).map(MobileApiServer::pub));
            case "get_category":
                return js(List.of(pub(find(categories, q.get("id")))));
            case "get_sub_categories": {
                long id = lng(find(categories, q.get("id")), "category_id");
                return js(categories.values().stream().filter(c -> lng(c, "parent_id") == id).sorted(relevance).map(MobileApiServer::pub));
            }
            case "get_top_deals2": { // the app reads these hits as products: the free offers are left out
                JsonObject r = search(null, Map.of("sort", "s_discount", "page_size", "0", "filter_flags", "off"), true);
                List<JsonElement> hits = r.getAsJsonArray("hits").asList().stream().filter(h -> "product".equals(str(h.getAsJsonObject(), "type"))).toList();
                return o("total_hits", hits.size(), "total_deals_approx", String.valueOf(hits.size()), "hits", hits.stream().limit(10));
            }
            case "get_all_deals":
                return search(null, q, true);
            case "search":
                return search(q.get("query"), q, false);
            case "get_product":
                return js(findAll(products, q.get("id")).stream().map(p -> productDetail(p, q)));
            case "get_product_offers": {
                List<Hit> base = offerHits(ids(findAll(products, q.get("id")), "product_id"), q);
                Map<String, String> sel = selections(q);
                List<JsonObject> hits = sortOffers(base.stream().filter(h -> matches(h, sel, null)).map(Hit::out).toList(), q);
                return o("total_hits", hits.size(), "hits", page(hits, q), "filters", filters(base, sel));
            }
            case "get_baseproduct":
                return js(findAll(baseProducts, q.get("id")).stream().map(b -> baseDetail(b, q)));
            case "get_top_baseproducts":
                return js(baseProducts.values().stream().sorted(clicks).limit(10).map(this::baseOut));
            case "get_product_userreviews": {
                String source = q.get("source"), rating = q.get("rating_filter");
                List<JsonObject> l = userReviews(ids(findAll(products, q.get("ids")), "product_id")).stream()
                        .filter(r -> (source == null || source.equals("all") || source.equals(str(r, "source")))
                                && (rating == null || dbl(r, "rating", -1) == Double.parseDouble(rating))).toList();
                return page(sort(l, q.getOrDefault("sort", "helpful_percent desc"), Map.of("date", "creation_date")), q);
            }
            case "get_product_testreports":
                return page(sort(testReports(ids(findAll(products, q.get("ids")), "product_id")), q.getOrDefault("sort", "publication_rank asc"),
                        Map.of("publication_rank", "rank", "date", "creation_date", "rating_percent", "score")), q);
            case "get_top_items": {
                long cat = lng(find(categories, q.get("category_id")), "category_id");
                List<JsonObject> l = searchables().filter(e -> inTree(lng(e, "category_id"), cat)).sorted(clicks).toList();
                return o("total_hits", l.size(), "hits", l.stream().limit(8).map(this::entityOut));
            }
            case "get_offer":
                return js(findAll(offers, q.get("id")).stream().map(x -> offerOut(x, true, flag(q, "offer_properties"))));
            case "get_shop":
                return js(List.of(shopOut(find(shops, q.get("id")))));
            case "get_shop_userreviews":
                return js(sort(shopReviews(lng(find(shops, q.get("id")), "shop_id")), "creation_date desc", Map.of()).stream()
                        .limit(q.containsKey("count") ? Long.parseLong(q.get("count")) : Long.MAX_VALUE));
            case "track_firststart_optin":
                return new JsonPrimitive(true);
            default:
                throw new Fail(404, null, "Unbekannter Endpunkt: " + name);
        }
    }

    /** Text or "EAN:<code>" search, category listing (cat) and deals (products and free offers), with filters, sorting and paging. */
    private JsonObject search(String query, Map<String, String> q, boolean deals) {
        String text = query == null ? "" : query.trim();
        String ean = text.startsWith("EAN:") ? text.substring(4).trim() : text.matches("\\d{8,14}") ? text : null;
        String[] words = ean != null || text.isEmpty() ? new String[0] : text.toLowerCase(DE).split("\\s+");
        Long cat = q.containsKey("cat") ? Long.valueOf(q.get("cat")) : null;
        Stream<JsonObject> candidates = deals ? Stream.concat(products.values().stream(), offers.values().stream().filter(x -> !x.has("product_id"))).filter(e -> e.has("_ref_price"))
                : ean != null ? products.values().stream().filter(p -> contains(p.get("_eans"), ean)) : searchables();
        List<Hit> base = candidates.filter(e -> cat == null || inTree(lng(e, "category_id"), cat)).map(this::hit).filter(h -> score(h, words)).toList();
        Map<String, String> sel = selections(q);
        List<JsonObject> hits = base.stream().filter(h -> matches(h, sel, null))
                .sorted(searchOrder(q.getOrDefault("sort", deals ? "s_discount" : "s_relevance"))).map(Hit::out).toList();
        return o("total_hits", hits.size(), "hits", page(hits, q), "filters", "off".equals(q.get("filter_flags")) ? null : filters(base, sel),
                "fuzzy", false);
    }

    /** True when every word is in the hit's text; sets its relevance (name matches count double, then clicks). */
    private static boolean score(Hit h, String[] words) {
        double score = 0;
        for (String w : words) {
            if (!h.text.contains(w)) return false;
            score += str(h.src, "name").toLowerCase(DE).contains(w) ? 2 : 1;
        }
        h.out.addProperty("relevance", round(score + lng(h.src, "_clicks") / 1000.0));
        return true;
    }

    private static Comparator<Hit> searchOrder(String sort) {
        Comparator<Hit> clicks = Comparator.comparingLong(h -> -lng(h.src, "_clicks"));
        return switch (sort) {
            case "s_price", "price" -> Comparator.comparingDouble(h -> dbl(h.out, "min_price", dbl(h.out, "price", Double.MAX_VALUE)));
            case "s_price_reverse", "price_rev" -> Comparator.comparingDouble(h -> -dbl(h.out, "min_price", dbl(h.out, "price", 0)));
            case "s_discount" -> Comparator.<Hit>comparingDouble(h -> -dbl(h.out.getAsJsonObject("deal"), "discount", 0)).thenComparing(clicks);
            case "s_clickrelevance", "clickout_relevance" -> clicks;
            case "rating" -> Comparator.<Hit>comparingDouble(h -> -dbl(h.out, "combined_grade", 0)).thenComparing(clicks);
            default -> Comparator.<Hit>comparingDouble(h -> -dbl(h.out, "relevance", 0)).thenComparing(clicks); // s_relevance
        };
    }

    // ---- filters: "filter:<id>" = "1,2,3" (value ids) or "lo..hi" / "loxhi" (a range) ----

    private static Map<String, String> selections(Map<String, String> q) {
        Map<String, String> sel = new LinkedHashMap<>();
        q.forEach((k, v) -> { if (k.startsWith("filter:") && !v.isEmpty()) sel.put(k.substring("filter:".length()), v); });
        return sel;
    }

    private static double[] range(String sel) {
        String[] p = sel.split("\\.\\.|x");
        if (p.length != 2 || sel.contains(",")) return null;
        double a = Double.parseDouble(p[0]), b = Double.parseDouble(p[1]);
        return new double[] {Math.min(a, b), Math.max(a, b)};
    }

    private static boolean chosen(String sel, JsonObject value) {
        double[] r = range(sel);
        if (r == null) return Arrays.asList(sel.replace(" ", "").split(",")).contains(str(value, "id"));
        double v = dbl(value, "numeric_sort_key", lng(value, "id"));
        return v >= r[0] && v <= r[1];
    }

    private static boolean matches(Hit h, Map<String, String> sel, String skip) {
        return sel.entrySet().stream().allMatch(s -> s.getKey().equals(skip)
                || h.facets.getOrDefault(s.getKey(), Map.of()).values().stream().anyMatch(v -> chosen(s.getValue(), v)));
    }

    /** The reply's filters: per facet, counts over the hits that match every other selected filter. */
    private JsonObject filters(List<Hit> base, Map<String, String> sel) {
        JsonObject out = new JsonObject();
        Set<String> ids = new LinkedHashSet<>();
        base.forEach(h -> ids.addAll(h.facets.keySet()));
        for (String id : ids) {
            JsonObject f = filterDefinition(id);
            if (f == null) continue;
            String s = sel.get(id);
            Map<Long, JsonObject> values = new TreeMap<>();
            DoubleSummaryStatistics all = new DoubleSummaryStatistics(), counted = new DoubleSummaryStatistics();
            for (Hit h : base) for (JsonObject v : h.facets.getOrDefault(id, Map.of()).values()) {
                boolean match = matches(h, sel, id);
                all.accept(dbl(v, "numeric_sort_key", 0));
                if (match) counted.accept(dbl(v, "numeric_sort_key", 0));
                JsonObject value = values.computeIfAbsent(lng(v, "id"), k -> v.deepCopy());
                value.addProperty("count", (int) dbl(value, "count", 0) + (match ? 1 : 0));
                value.addProperty("selected", s != null && chosen(s, v));
            }
            if (id.equals("price")) { // two bounds whose ids are prices: the selected range, else that of the matching hits
                DoubleSummaryStatistics span = counted.getCount() > 0 ? counted : all;
                double[] r = s != null && range(s) != null ? range(s) : new double[] {Math.floor(span.getMin()), Math.ceil(span.getMax())};
                values.clear();
                for (double bound : new double[] {r[0], Math.max(r[1], r[0] + 1)})
                    values.put((long) bound, o("id", (long) bound, "name", String.format(Locale.GERMANY, "%.0f €", bound),
                            "numeric_sort_key", bound, "count", counted.getCount(), "selected", s != null));
            }
            if (str(f, "display_type").contains("range"))
                f.add("min_max", js(id.equals("price") ? List.of(Math.floor(all.getMin()), Math.ceil(all.getMax())) : List.of(all.getMin(), all.getMax())));
            JsonObject valueMap = new JsonObject();
            values.values().forEach(v -> valueMap.add(str(v, "id"), v));
            f.addProperty("id", id);
            f.addProperty("selected", s != null);
            f.add("values", valueMap);
            out.add(id, f);
        }
        return out;
    }

    /** Built-in facets from the data's "facets"; "f_<property id>" from the property catalogue; others are not shown. */
    private JsonObject filterDefinition(String id) {
        if (data.getAsJsonObject("facets").has(id)) return data.getAsJsonObject("facets").getAsJsonObject(id).deepCopy();
        JsonObject p = id.startsWith("f_") ? properties.get(Long.parseLong(id.substring(2))) : null;
        if (p == null) return null;
        JsonObject f = pub(p);
        f.remove("values");
        f.addProperty("display_sorting", "count_desc"); // the app reads "<key>_<asc|desc>"
        return f;
    }

    private static Map<Long, JsonObject> facet(long id, String name, Double numeric) {
        return Map.of(id, o("id", id, "name", name, "numeric_sort_key", numeric));
    }

    // ---- products and base products ----

    /** What search, categories and top items list: base products and the products without one. */
    private Stream<JsonObject> searchables() {
        return Stream.concat(baseProducts.values().stream(), products.values().stream().filter(p -> !p.has("_baseproduct_id")));
    }

    private List<JsonObject> variants(long baseId) {
        return products.values().stream().filter(p -> lng(p, "_baseproduct_id") == baseId).toList();
    }

    private List<Long> productIds(JsonObject e) {
        return e.has("baseproduct_id") ? List.copyOf(ids(variants(lng(e, "baseproduct_id")), "product_id")) : e.has("product_id") ? List.of(lng(e, "product_id")) : List.of();
    }

    private JsonObject entityOut(JsonObject e) { return e.has("baseproduct_id") ? baseOut(e) : productOut(e); }

    private Hit hit(JsonObject e) {
        JsonObject out = e.has("offer_id") ? freeOfferOut(e) : entityOut(e);
        Map<String, Map<Long, JsonObject>> f = new LinkedHashMap<>();
        f.put("category", facet(lng(e, "category_id"), str(out, "category"), null));
        f.put("brand", facet(lng(e, "brand_id"), str(e, "brand"), null));
        double price = dbl(out, "min_price", dbl(out, "price", -1)); // a free offer's is its price
        if (price >= 0) f.put("price", facet((long) price, "", price));
        StringBuilder text = new StringBuilder(str(e, "name") + " " + str(e, "brand") + " " + str(out, "category"));
        for (long pid : productIds(e)) {
            text.append(' ').append(str(products.get(pid), "name"));
            for (JsonObject prop : propsOf(products.get(pid)).values()) for (JsonObject v : list(prop.get("values")))
                f.computeIfAbsent("f_" + lng(prop, "id"), k -> new TreeMap<>()).putAll(facet(lng(v, "id"), str(v, "name"),
                        v.has("numeric_sort_key") ? dbl(v, "numeric_sort_key", 0) : null));
        }
        return new Hit(e, out, f, text.toString().toLowerCase(DE));
    }

    /** Category name, prices of the new offers, review and test figures, as every product answer has them. */
    private void common(JsonObject out, JsonObject src, List<Long> pids) {
        out.addProperty("category", str(categories.get(lng(src, "category_id")), "description"));
        List<JsonObject> fresh = offersOf(pids).filter(x -> "new".equals(str(x, "condition"))).map(x -> offerOut(x, false, false)).toList();
        if (!fresh.isEmpty()) {
            JsonObject cheapest = Collections.min(fresh, Comparator.comparingDouble(x -> dbl(x, "price", 0)));
            out.addProperty("min_price", dbl(cheapest, "price", 0));
            out.addProperty("max_price", fresh.stream().mapToDouble(x -> dbl(x, "price", 0)).max().orElse(0));
            out.addProperty("offer_count", fresh.size());
            out.addProperty("cheapest_offer_id", lng(cheapest, "offer_id"));
            out.addProperty("shipping_costs", dbl(cheapest, "shipping_costs", 0));
            out.add("lowest_total_price_offer_ids", js(List.of(Collections.min(fresh, Comparator.comparingDouble(x -> dbl(x, "total_price", 0))).get("offer_id"))));
            if (src.has("baseproduct_id")) out.addProperty("cheapest_product_id", lng(cheapest, "product_id"));
        }
        List<JsonObject> reviews = userReviews(Set.copyOf(pids)), tests = testReports(Set.copyOf(pids));
        double reviewSum = reviews.stream().mapToDouble(r -> dbl(r, "rating", 0)).sum(), testSum = tests.stream().mapToDouble(t -> dbl(t, "score", 0)).sum();
        rating(out, "userreview", reviews);
        if (!tests.isEmpty()) {
            out.addProperty("test_count", tests.size());
            out.addProperty("test_rating", round(testSum / tests.size()));
        }
        if (reviews.size() + tests.size() > 0) out.addProperty("combined_grade", round((reviewSum + testSum) / (reviews.size() + tests.size())));
    }

    /** <prefix>_count, _rating (0..1) and _histogram (index 0 = one star) from reviews rated 20..100. */
    private static void rating(JsonObject out, String prefix, List<JsonObject> reviews) {
        out.addProperty(prefix + "_count", reviews.size());
        if (reviews.isEmpty()) return;
        int[] histogram = new int[5];
        reviews.forEach(r -> histogram[Math.max(0, Math.min(4, (int) Math.round(dbl(r, "rating", 20) / 20) - 1))]++);
        out.addProperty(prefix + "_rating", round(reviews.stream().mapToDouble(r -> dbl(r, "rating", 0)).average().orElse(0) / 100));
        out.add(prefix + "_histogram", GSON.toJsonTree(histogram));
    }

    private JsonObject productOut(JsonObject p) {
        JsonObject out = pub(p), base = baseProducts.get(lng(p, "_baseproduct_id"));
        out.addProperty("type", "product");
        common(out, p, List.of(lng(p, "product_id")));
        if (base != null) {
            out.addProperty("baseproduct_name", str(base, "name"));
            out.add("product_variant_ids", js(List.of(base.get("baseproduct_id")))); // the app reads [0] as its base product id
            out.add("differentiators", base.get("_differentiators"));
        }
        if (p.has("_ref_price") && out.has("min_price")) deal(out, p, dbl(out, "min_price", 0));
        return out;
    }

    /** A deal: the lowest price against the reference price. */
    private static void deal(JsonObject out, JsonObject src, double min) {
        double ref = dbl(src, "_ref_price", 0);
        int discount = (int) Math.round(100 * (1 - min / ref));
        out.add("deal", o("discount", discount, "discount_absolute", round(ref - min), "discount_marker", discount >= 30,
                "is_best_price", list(src.get("_pricehistory")).stream().allMatch(h -> min <= dbl(h, "min_price", 0)), "relevance", round(discount / 100.0)));
    }

    /** A free offer (one of no product) as a deals hit: the offer with the deal its price gives. */
    private JsonObject freeOfferOut(JsonObject x) {
        JsonObject out = offerOut(x, false, false);
        deal(out, x, dbl(x, "price", 0));
        return out;
    }

    private JsonObject baseOut(JsonObject b) {
        JsonObject out = pub(b), names = new JsonObject();
        List<JsonObject> vs = variants(lng(b, "baseproduct_id"));
        vs.forEach(v -> names.addProperty(str(v, "product_id"), str(v, "short_name")));
        out.addProperty("type", "baseproduct");
        out.add("product_ids", js(vs.stream().map(v -> v.get("product_id"))));
        out.addProperty("product_count", vs.size());
        out.add("differentiators", b.get("_differentiators"));
        out.add("product_variants", names);
        common(out, b, productIds(b));
        return out;
    }

    /** The product's properties (id -> property with only its values), from its "_props" value ids. */
    private Map<String, JsonObject> propsOf(JsonObject p) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        if (p.has("_props")) p.getAsJsonObject("_props").entrySet().forEach(e -> {
            JsonObject prop = pub(properties.get(Long.parseLong(e.getKey())));
            prop.add("values", js(list(prop.get("values")).stream().filter(v -> e.getValue().getAsJsonArray().contains(v.get("id")))));
            out.put(e.getKey(), prop);
        });
        return out;
    }

    private JsonObject withProps(JsonObject p) {
        JsonObject out = productOut(p);
        out.add("properties", js(propsOf(p)));
        return out;
    }

    private JsonObject productDetail(JsonObject p, Map<String, String> q) {
        JsonObject out = productOut(p), base = baseProducts.get(lng(p, "_baseproduct_id"));
        long id = lng(p, "product_id");
        List<JsonObject> siblings = base == null ? List.of() : variants(lng(base, "baseproduct_id"));
        int count = intParam(q, "product_offers", 0), perProduct = intParam(q, "product_offers_per_product", 0);
        if (count > 0) out.add("offers", js(sortOffers(offerHits(Set.of(id), q).stream().map(Hit::out).toList(), q).stream()
                .limit(perProduct > 0 ? Math.min(count, perProduct) : count)));
        if (flag(q, "product_media")) media(out, p);
        if (flag(q, "product_properties")) out.add("properties", js(propsOf(p)));
        if (flag(q, "product_variants") && base != null) {
            out.add("product_variants", js(siblings.stream().filter(v -> v != p).map(this::withProps)));
            out.add("differentiator_data", differentiatorData(base, siblings));
        }
        if (flag(q, "product_testreports")) out.add("testreports", js(sort(testReports(Set.of(id)), "rank asc", Map.of())));
        if (flag(q, "product_userreviews")) out.add("userreviews", js(sort(userReviews(Set.of(id)), "creation_date desc", Map.of())));
        if (flag(q, "product_pricehistory")) out.add("pricehistory", p.get("_pricehistory"));
        if (flag(q, "product_related")) out.add("related_products", js(products.values().stream()
                .filter(x -> lng(x, "category_id") == lng(p, "category_id") && !siblings.contains(x) && x != p)
                .sorted(Comparator.comparingLong(x -> -lng(x, "_clicks"))).limit(4).map(this::productOut)));
        return out;
    }

    private JsonObject baseDetail(JsonObject b, Map<String, String> q) {
        JsonObject out = baseOut(b);
        Map<String, String> sel = selections(q); // the filter map narrows the variants
        List<JsonObject> vs = variants(lng(b, "baseproduct_id")).stream().filter(v -> matches(hit(v), sel, null)).toList();
        Set<Long> pids = ids(vs, "product_id");
        if (!sel.isEmpty()) out.add("filters", js(sel));
        int count = intParam(q, "product_offers", 0);
        if (count > 0) out.add("offers", js(sortOffers(offerHits(pids, q).stream().map(Hit::out).toList(), q).stream().limit(count)));
        if (flag(q, "product_images")) media(out, b);
        if (flag(q, "product_properties")) { // the variants' properties with all their values
            Map<String, JsonObject> merged = new LinkedHashMap<>();
            vs.forEach(v -> propsOf(v).forEach((k, prop) -> merged.merge(k, prop, (a, c) -> {
                c.getAsJsonArray("values").forEach(x -> { if (!a.getAsJsonArray("values").contains(x)) a.getAsJsonArray("values").add(x); });
                return a;
            })));
            out.add("properties", js(merged.values()));
        }
        if (flag(q, "product_differentiators")) out.add("differentiator_data", differentiatorData(b, vs));
        if (flag(q, "products")) out.add("products", js(vs.stream().map(this::withProps)));
        if (flag(q, "product_reviews")) out.add("testreports", js(sort(testReports(pids), "rank asc", Map.of())));
        if (flag(q, "product_userreviews")) out.add("userreviews", js(sort(userReviews(pids), "creation_date desc", Map.of())));
        if (flag(q, "product_pricehistory")) { // per date: the lowest and the mean of the variants' figures
            Map<String, List<JsonObject>> byDate = new TreeMap<>();
            vs.forEach(v -> list(v.get("_pricehistory")).forEach(h -> byDate.computeIfAbsent(str(h, "date"), k -> new ArrayList<>()).add(h)));
            out.add("pricehistory", js(byDate.entrySet().stream().map(e -> o("date", e.getKey(),
                    "min_price", e.getValue().stream().mapToDouble(x -> dbl(x, "min_price", 0)).min().orElse(0),
                    "avg_price", round(e.getValue().stream().mapToDouble(x -> dbl(x, "avg_price", 0)).average().orElse(0))))));
        }
        return out;
    }

    private static void media(JsonObject out, JsonObject src) {
        if (src.has("_images")) out.add("images", src.get("_images"));
        if (src.has("_videos")) out.add("videos", src.get("_videos"));
    }

    /** product id -> differentiator id -> the differentiator with that product's values. */
    private JsonObject differentiatorData(JsonObject base, List<JsonObject> vs) {
        JsonObject out = new JsonObject();
        for (JsonObject v : vs) {
            Map<String, JsonObject> props = propsOf(v);
            JsonObject d = new JsonObject();
            base.getAsJsonArray("_differentiators").forEach(id -> { if (props.containsKey(id.getAsString())) d.add(id.getAsString(), props.get(id.getAsString())); });
            out.add(str(v, "product_id"), d);
        }
        return out;
    }

    private List<JsonObject> userReviews(Set<Long> pids) {
        return list(data.get("userreviews")).stream().filter(r -> pids.contains(lng(r, "_product_id"))).map(MobileApiServer::pub).toList();
    }

    private List<JsonObject> testReports(Set<Long> pids) {
        return list(data.get("testreports")).stream().filter(t -> t.getAsJsonArray("_product_ids").asList().stream()
                .anyMatch(i -> pids.contains(i.getAsLong()))).map(MobileApiServer::pub).toList();
    }

    private List<JsonObject> shopReviews(long shop) {
        return list(data.get("shopreviews")).stream().filter(r -> lng(r, "shop_id") == shop).toList();
    }

    // ---- offers and shops ----

    private Stream<JsonObject> offersOf(Collection<Long> pids) {
        return offers.values().stream().filter(x -> pids.contains(lng(x, "product_id")));
    }

    private JsonObject offerOut(JsonObject x, boolean withShop, boolean withProperties) {
        // a free offer (one of no product) has its own name, brand and category
        JsonObject out = pub(x), p = products.getOrDefault(lng(x, "product_id"), x), shop = shops.get(lng(x, "shop_id")), s = shopOut(shop);
        for (String k : List.of("name", "brand", "brand_id", "category_id")) if (!out.has(k) && p.has(k)) out.add(k, p.get(k));
        for (String k : List.of("payment_methods", "shipping_methods")) if (shop.has(k)) out.add(k, shop.get(k));
        JsonObject more = o("type", "offer", "category", str(categories.get(lng(p, "category_id")), "description"),
                "total_price", round(dbl(x, "price", 0) + dbl(x, "shipping_costs", 0)), "shop", str(shop, "name"),
                "shop_logo_url", str(shop, "logo_url"), "shop_tags", shop.get("tags"), "shop_userreview_count", s.get("userreview_count"),
                "shop_userreview_rating", s.get("userreview_rating"),
                "shop_data", withShop ? s : null, "properties", withProperties ? propsOf(p) : null);
        more.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    private JsonObject shopOut(JsonObject shop) {
        JsonObject out = pub(shop);
        rating(out, "userreview", shopReviews(lng(shop, "shop_id")));
        return out;
    }

    /** The products' offers in the asked conditions (1 new, the default; 2 used; 3 refurbished), with their facets. */
    private List<Hit> offerHits(Set<Long> pids, Map<String, String> q) {
        List<String> conditions = Arrays.asList(q.getOrDefault("offer_conditions", "1").split(","));
        return offersOf(pids).filter(x -> conditions.contains(String.valueOf(CONDITIONS.indexOf(str(x, "condition"))))).map(x -> {
            JsonObject out = offerOut(x, false, false), shop = shops.get(lng(x, "shop_id"));
            JsonArray a = data.getAsJsonObject("availability").getAsJsonArray(str(x, "availability_code"));
            Map<String, Map<Long, JsonObject>> f = new LinkedHashMap<>();
            f.put("availability", facet(a.get(0).getAsLong(), a.get(1).getAsString(), a.get(0).getAsDouble()));
            f.put("paymentmethod", new TreeMap<>());
            list(shop.get("payment_methods")).forEach(m -> f.get("paymentmethod").putAll(facet(lng(m, "id"), str(m, "description"), null)));
            f.put("shop", facet(lng(x, "shop_id"), str(shop, "name"), null));
            f.put("product", facet(lng(x, "product_id"), str(out, "name"), null));
            f.put("price", facet((long) dbl(x, "price", 0), "", dbl(x, "price", 0)));
            return new Hit(x, out, f, "");
        }).toList();
    }

    /**
     * Sorted by product_offers_sorting (+ _direction), one per product and shop with
     * product_offers_group_by_shop=1: the app opens a group with filter:shop and filter:product.
     */
    private List<JsonObject> sortOffers(List<JsonObject> l, Map<String, String> q) {
        Comparator<JsonObject> total = Comparator.comparingDouble(x -> dbl(x, "total_price", 0));
        Comparator<JsonObject> order = switch (q.getOrDefault("product_offers_sorting", "price")) {
            case "totalprice", "total_price" -> total;
            case "rating", "shop_userreview_rating" -> Comparator.<JsonObject>comparingDouble(x -> -dbl(x, "shop_userreview_rating", 0)).thenComparing(total);
            case "shop_userreview_count" -> Comparator.<JsonObject>comparingDouble(x -> -dbl(x, "shop_userreview_count", 0)).thenComparing(total);
            case "availability" -> Comparator.<JsonObject>comparingLong(x -> data.getAsJsonObject("availability")
                    .getAsJsonArray(str(x, "availability_code")).get(0).getAsLong()).thenComparing(total);
            default -> Comparator.comparingDouble(x -> dbl(x, "price", 0)); // price, relevance
        };
        List<JsonObject> sorted = l.stream().sorted("desc".equals(q.get("product_offers_sorting_direction")) ? order.reversed() : order).toList();
        if (!flag(q, "product_offers_group_by_shop")) return sorted;
        return sorted.stream().collect(Collectors.groupingBy(x -> lng(x, "product_id") + "/" + lng(x, "shop_id"), LinkedHashMap::new, Collectors.toList())).values().stream()
                .map(g -> { g.get(0).addProperty("shop_group_size", g.size()); return g.get(0); }).toList();
    }

    // ---- JSON-RPC ----

    private JsonElement rpc(String body, String authorization) {
        JsonElement id = JsonNull.INSTANCE;
        try {
            JsonObject request;
            try {
                request = JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Fail(-32700, null, "Parse error");
            }
            id = request.has("id") ? request.get("id") : id;
            JsonElement params = request.get("params");
            JsonObject args = params == null || params.isJsonNull() ? new JsonObject() : !params.isJsonArray() ? params.getAsJsonObject()
                    : params.getAsJsonArray().isEmpty() ? new JsonObject() : params.getAsJsonArray().get(0).getAsJsonObject();
            String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            return o("jsonrpc", "2.0", "result", call(str(request, "method"), args, bearer), "id", id);
        } catch (Fail e) {
            return o("jsonrpc", "2.0", "error", o("code", e.code, "message", e.getMessage()), "id", id);
        } catch (RuntimeException e) {
            return o("jsonrpc", "2.0", "error", o("code", -32602, "message", "Invalid params: " + e), "id", id);
        }
    }

    private JsonElement call(String method, JsonObject a, String bearer) {
        if (method == null) throw new Fail(-32600, null, "Invalid Request");
        if (method.startsWith("community.")) {
            try {
                return o("error", List.of(), "success", community(method.substring("community.".length()), a, bearer));
            } catch (Fail e) {
                if (e.kind == null) throw e;
                return o("error", List.of(e.kind, e.getMessage()));
            }
        }
        switch (method) {
            case "suggest":
                return suggest(a);
            case "user.createwithdevice": {
                String token = required(a, "push_token").getAsString();
                required(a, "device_name");
                long device = devices.entrySet().stream().filter(e -> e.getValue().equals(token)).map(Map.Entry::getKey).findFirst().orElseGet(() -> ++nextId);
                devices.put(device, token);
                return o("user_id", device, "push_token", token);
            }
            case "user.updatepushtoken": {
                long device = device(a, "device_id");
                devices.put(device, required(a, "push_token").getAsString());
                return o("device_id", device, "push_token", devices.get(device));
            }
            case "pricealert.get": {
                long device = device(a, "user_id");
                return js(alerts.stream().filter(al -> lng(al, "device_token_id") == device
                        && (!a.has("product_id") || a.get("product_id").isJsonNull() || lng(al, "product_id") == lng(a, "product_id"))
                        && (!a.has("baseproduct_id") || a.get("baseproduct_id").isJsonNull() || lng(al, "baseproduct_id") == lng(a, "baseproduct_id")))
                        .map(al -> deviceAlert(al, true)));
            }
            case "pricealert.create": {
                JsonObject p = required(a, "create_params").getAsJsonObject();
                return deviceAlert(upsertAlert("device_token_id", device(p, "user_id"), p, required(p, "value").getAsDouble()), false);
            }
            case "pricealert.createmany": {
                long device = device(a, "user_id");
                Map<String, JsonArray> ids = new LinkedHashMap<>();
                for (String k : List.of("success_product_ids", "success_baseproduct_ids", "fail_product_ids", "fail_baseproduct_ids")) ids.put(k, new JsonArray());
                for (JsonObject p : list(required(a, "create_param_list"))) {
                    String key = p.has("product_id") && !p.get("product_id").isJsonNull() ? "product_id" : "baseproduct_id";
                    boolean ok = true;
                    try { upsertAlert("device_token_id", device, p, required(p, "value").getAsDouble()); } catch (Fail e) { ok = false; }
                    ids.get((ok ? "success_" : "fail_") + key + "s").add(p.get(key));
                }
                JsonObject r = o("total_count", a.getAsJsonArray("create_param_list").size(),
                        "fail_count", ids.get("fail_product_ids").size() + ids.get("fail_baseproduct_ids").size());
                ids.forEach(r::add);
                return r;
            }
            case "pricealert.deletemany": {
                List<JsonObject> gone = removeAlerts("device_token_id", device(a, "user_id"),
                        al -> contains(a.get("product_ids"), str(al, "product_id")) || contains(a.get("baseproduct_ids"), str(al, "baseproduct_id")));
                return o("count", gone.size(), "product_ids", objectIds(gone, "product_id"), "baseproduct_ids", objectIds(gone, "baseproduct_id"));
            }
            case "pricealert.deleteall": {
                List<JsonObject> gone = removeAlerts("device_token_id", device(a, "user_id"), al -> true);
                return o("total_count", gone.size(), "success_product_ids", objectIds(gone, "product_id"),
                        "success_baseproduct_ids", objectIds(gone, "baseproduct_id"), "fail_count", 0);
            }
            case "pricealert.delete": {
                List<JsonObject> gone = removeAlerts("device_token_id", device(a, "user_id"), al -> List.of("product_id", "baseproduct_id").stream()
                        .anyMatch(k -> a.has(k) && !a.get(k).isJsonNull() && lng(al, k) == lng(a, k)));
                return o("status", gone.isEmpty() ? "error" : "success", "message", gone.isEmpty() ? "Kein Preisalarm für diesen Artikel gefunden"
                        : "Preisalarm gelöscht", "product_id", a.get("product_id"), "baseproduct_id", a.get("baseproduct_id"));
            }
            default:
                throw new Fail(-32601, null, "Method not found: " + method);
        }
    }

    private JsonElement community(String method, JsonObject a, String bearer) {
        if (method.equals("login")) {
            String address = required(a, "address").getAsString(), password = required(a, "password").getAsString();
            JsonObject user = users.values().stream().filter(u -> address.equalsIgnoreCase(str(u, "address")) && password.equals(str(u, "_password")))
                    .findFirst().orElseThrow(() -> new Fail(0, "login_failed", "E-Mail-Adresse oder Passwort ist falsch."));
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, lng(user, "id"));
            user.addProperty("last_login", now());
            list(a.get("userlist_entries")).forEach(e -> upsertEntry(lng(user, "id"), e)); // the device's lists join the account
            return o("id", lng(user, "id"), "auth_token", token);
        }
        long uid = required(a, "user_id").getAsLong();
        String token = required(a, "auth_token").getAsString();
        if (!Long.valueOf(uid).equals(tokens.get(token)) && !Long.valueOf(uid).equals(tokens.get(bearer)))
            throw new Fail(0, "authentication_error", "Bitte melden Sie sich erneut an.");
        List<JsonObject> entries = watchlists.computeIfAbsent(uid, k -> new ArrayList<>());
        String listName = a.has("user_list_name") && !a.get("user_list_name").isJsonNull() ? str(a, "user_list_name") : null;
        Predicate<JsonObject> listed = e -> list(a.get(a.has("alert_list") ? "alert_list" : "watchlist_entries")).stream().anyMatch(s -> sameObject(e, s));
        switch (method) {
            case "logout":
                tokens.remove(token);
                if (Long.valueOf(uid).equals(tokens.get(bearer))) tokens.remove(bearer);
                return new JsonPrimitive(true);
            case "get_profile":
                return pub(users.get(uid));
            case "get_pricealert":
                return alerts.stream().filter(al -> lng(al, "user_id") == uid && sameObject(al, a)).findFirst().<JsonElement>map(JsonObject::deepCopy).orElse(JsonNull.INSTANCE);
            case "create_pricealert":
                return upsertAlert("user_id", uid, a, required(a, "value").getAsDouble()).deepCopy();
            case "get_all_pricealerts":
                return js(alerts.stream().filter(al -> lng(al, "user_id") == uid));
            case "remove_pricealerts":
                required(a, "alert_list");
                removeAlerts("user_id", uid, listed);
                return new JsonPrimitive(true);
            case "get_watchlist_entries":
                return js(entries.stream().filter(e -> listName == null || listName.equals(str(e, "user_list_name"))));
            case "get_watchlist_entry":
                return entries.stream().filter(e -> sameObject(e, a) && str(e, "user_list_name").equals(listName == null ? "" : listName))
                        .findFirst().<JsonElement>map(e -> e).orElse(JsonNull.INSTANCE);
            case "create_watchlist_entry":
                required(a, "object_id");
                required(a, "additional");
                return new JsonPrimitive(upsertEntry(uid, a));
            case "create_empty_list_watchlist_entry":
                return new JsonPrimitive(upsertEntry(uid, o("object_id", 0, "object_type", "LIST", "user_list_name", listName,
                        "additional", o("name", listName == null ? "" : listName))));
            case "remove_watchlist":
                required(a, "user_list_name");
                entries.removeIf(e -> listName.equals(str(e, "user_list_name")));
                return new JsonPrimitive(true);
            case "remove_watchlist_entries":
                required(a, "watchlist_entries");
                entries.removeIf(e -> !"LIST".equals(str(e, "object_type")) && listed.test(e));
                return new JsonPrimitive(true);
            case "update_watchlist_user_list_name": {
                String from = required(a, "old_user_list_name").getAsString(), to = required(a, "new_user_list_name").getAsString();
                entries.stream().filter(e -> from.equals(str(e, "user_list_name"))).forEach(e -> {
                    rename(e, to);
                    if ("LIST".equals(str(e, "object_type")) && e.has("additional")) e.getAsJsonObject("additional").addProperty("name", to);
                });
                return js(entries.stream().filter(e -> to.equals(str(e, "user_list_name"))));
            }
            case "update_watchlist_entries_user_list_name": {
                String to = required(a, "user_list_name").getAsString();
                List<JsonObject> moved = entries.stream().filter(e -> !"LIST".equals(str(e, "object_type")) && listed.test(e)).toList();
                moved.forEach(e -> rename(e, to));
                return js(moved);
            }
            default:
                throw new Fail(-32601, null, "Method not found: community." + method);
        }
    }

    private static void rename(JsonObject entry, String listName) {
        entry.addProperty("user_list_name", listName);
        entry.addProperty("modified", now());
    }

    /** Adds or updates (same object in the same list) a watchlist entry; returns its id. */
    private long upsertEntry(long uid, JsonObject src) {
        List<JsonObject> entries = watchlists.computeIfAbsent(uid, k -> new ArrayList<>());
        String type = Objects.requireNonNullElse(str(src, "object_type"), "").toUpperCase(Locale.ROOT); // the app reads LIST, PRODUCT, ...
        String listName = Objects.requireNonNullElse(str(src, "user_list_name"), "");
        JsonObject e = entries.stream().filter(x -> Objects.equals(type, str(x, "object_type")) && lng(x, "object_id") == lng(src, "object_id")
                && listName.equals(str(x, "user_list_name"))).findFirst().orElse(null);
        if (e == null) {
            e = o("id", ++nextId, "user_id", uid, "object_id", lng(src, "object_id"), "object_type", type, "user_list_name", listName,
                    "address", str(users.get(uid), "address"), "list_type", Objects.requireNonNullElse(str(src, "list_type"), "watchlist"), "created", now());
            entries.add(e);
        }
        if (src.has("additional")) e.add("additional", src.get("additional").deepCopy());
        e.addProperty("modified", now());
        return lng(e, "id");
    }

    /** Whether an alert or watchlist entry is on the object of an ObjectSpec-like {object_id, object_type}. */
    private static boolean sameObject(JsonObject item, JsonObject spec) {
        String type = str(spec, "object_type");
        if (item.has("object_id")) return lng(item, "object_id") == lng(spec, "object_id") && (type == null || type.equalsIgnoreCase(str(item, "object_type")));
        String key = "baseproduct".equals(type) ? "baseproduct_id" : "product_id";
        return item.has(key) && lng(item, key) == lng(spec, "object_id");
    }

    /**
     * Creates or updates the owner's alert on the product or base product that args name (object_id and
     * object_type, or product_id / baseproduct_id), noting the price of the moment.
     */
    private JsonObject upsertAlert(String ownerKey, long owner, JsonObject args, double target) {
        String type = args.has("object_type") ? str(args, "object_type") : args.has("product_id") && !args.get("product_id").isJsonNull() ? "product" : "baseproduct";
        long objectId = lng(args, args.has("object_id") ? "object_id" : type + "_id");
        JsonObject item = "baseproduct".equals(type) ? baseProducts.get(objectId) : "product".equals(type) ? products.get(objectId) : null;
        if (item == null) throw new Fail(404, "not_found", "Unbekannter Artikel: " + type + " " + objectId);
        JsonObject alert = alerts.stream().filter(al -> lng(al, ownerKey) == owner && lng(al, type + "_id") == objectId).findFirst().orElse(null);
        if (alert == null) {
            JsonObject out = entityOut(item);
            alert = o("id", ++nextId, ownerKey, owner, type + "_id", objectId, "created", now(), "initial_price", out.get("min_price"), "product_ids", out.get("product_ids"));
            alerts.add(alert);
        }
        alert.addProperty("target_price", target);
        return alert;
    }

    private List<JsonObject> removeAlerts(String ownerKey, long owner, Predicate<JsonObject> which) {
        List<JsonObject> gone = alerts.stream().filter(al -> lng(al, ownerKey) == owner && which.test(al)).toList();
        alerts.removeAll(gone);
        return gone;
    }

    private static JsonArray objectIds(List<JsonObject> alerts, String key) {
        return js(alerts.stream().filter(al -> al.has(key)).map(al -> al.get(key)));
    }

    /** GetPriceAlertResult (alert_id as a string) or CreateUpdatePriceAlertResult (alert_id as a number). */
    private static JsonObject deviceAlert(JsonObject alert, boolean stringId) {
        return o("user_id", alert.get("device_token_id"), "product_id", alert.get("product_id"), "baseproduct_id", alert.get("baseproduct_id"),
                "created", alert.get("created"), "target_price", alert.get("target_price"), "alert_id", stringId ? str(alert, "id") : alert.get("id"),
                "initial_price", alert.has("initial_price") ? String.format(Locale.US, "%.2f", dbl(alert, "initial_price", 0)) : null);
    }

    private long device(JsonObject a, String key) {
        long id = required(a, key).getAsLong();
        if (!devices.containsKey(id)) throw new Fail(404, null, "Unbekannte Geräte-ID: " + id);
        return id;
    }

    /** Base products, products, categories (also as a matching brand's categories) and search terms for a typed query. */
    private JsonObject suggest(JsonObject a) {
        String query = required(a, "query").getAsString().trim().toLowerCase(DE);
        String[] words = query.isEmpty() ? new String[0] : query.split("\\s+");
        String last = words.length == 0 ? "" : words[words.length - 1], head = query.substring(0, query.length() - last.length());
        List<Hit> hits = searchables().map(this::hit).filter(h -> words.length > 0 && score(h, words)).sorted(searchOrder("s_relevance")).toList();
        Set<Long> hitCategories = hits.stream().map(h -> lng(h.src, "category_id")).collect(Collectors.toSet());
        return o("baseproducts", hits.stream().filter(h -> h.src.has("baseproduct_id")).limit(limit(a, "limit_baseproducts")).map(this::itemSuggest),
                "products", hits.stream().filter(h -> !h.src.has("baseproduct_id")).limit(limit(a, "limit_products")).map(this::itemSuggest),
                "categories", categories.values().stream().filter(c -> words.length > 0
                        && (str(c, "description").toLowerCase(DE).contains(query) || hitCategories.contains(lng(c, "category_id"))))
                        .limit(limit(a, "limit_categories")).map(c -> categorySuggest(c, null)),
                "categories_filtered", searchables().filter(e -> words.length > 0 && str(e, "brand").toLowerCase(DE).contains(query))
                        .map(e -> List.of(lng(e, "category_id"), lng(e, "brand_id"))).distinct().limit(limit(a, "limit_categories_filtered"))
                        .map(cb -> categorySuggest(categories.get(cb.get(0)), cb.get(1))),
                "searches", hits.stream().flatMap(h -> Arrays.stream(h.text.split("[^\\p{L}\\d]+")))
                        .filter(w -> !last.isEmpty() && w.startsWith(last) && !w.equals(last)).distinct().limit(limit(a, "limit_searchterms"))
                        .map(w -> o("name", head + w)));
    }

    private JsonObject itemSuggest(Hit h) {
        boolean base = h.src.has("baseproduct_id");
        return o("id", str(h.src, base ? "baseproduct_id" : "product_id"), "name", str(h.src, "name"), "image", str(h.src, base ? "image" : "image_url_large"),
                "min_price", h.out.has("min_price") ? String.format(Locale.US, "%.2f", dbl(h.out, "min_price", 0)) : null);
    }

    private static JsonObject categorySuggest(JsonObject c, Long brand) {
        return o("id", str(c, "category_id"), "name", str(c, "description"), "image", str(c, "image_url"), "is_leaf", c.get("is_leaf"),
                "is_node_with_docs", false, "doctype", "product", "filters", brand == null ? null : List.of(o("id", "brand", "values", List.of(brand.toString()))));
    }

    private static int limit(JsonObject a, String key) { return a.has(key) ? a.get(key).getAsInt() : 3; }

    // ---- helpers ----

    private Map<Long, JsonObject> index(String section, String key) {
        Map<Long, JsonObject> m = new LinkedHashMap<>();
        list(data.get(section)).forEach(x -> m.put(lng(x, key), x));
        return m;
    }

    private static JsonObject find(Map<Long, JsonObject> m, String id) { return findAll(m, id).get(0); }

    /** The entries for comma-joined ids; unknown ids are left out, and none found answers 404. */
    private static List<JsonObject> findAll(Map<Long, JsonObject> m, String ids) {
        List<JsonObject> found = Arrays.stream(ids == null ? new String[0] : ids.split(",")).map(String::trim).filter(s -> s.matches("\\d+"))
                .map(s -> m.get(Long.parseLong(s))).filter(Objects::nonNull).toList();
        if (found.isEmpty()) throw new Fail(404, null, "Nicht gefunden: id=" + ids);
        return found;
    }

    private static Set<Long> ids(List<JsonObject> l, String key) {
        return l.stream().map(x -> lng(x, key)).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private boolean inTree(long category, long root) {
        for (JsonObject c = categories.get(category); c != null; c = categories.get(lng(c, "parent_id")))
            if (lng(c, "category_id") == root) return true;
        return false;
    }

    private static JsonElement required(JsonObject a, String key) {
        if (!a.has(key) || a.get(key).isJsonNull()) throw new Fail(-32602, null, "Invalid params: " + key + " fehlt");
        return a.get(key);
    }

    private static boolean flag(Map<String, String> q, String key) { return "1".equals(q.get(key)) || "true".equals(q.get(key)); }

    private static int intParam(Map<String, String> q, String key, int def) {
        try { return Integer.parseInt(q.get(key)); } catch (NumberFormatException e) { return def; }
    }

    private static JsonArray page(List<JsonObject> l, Map<String, String> q) {
        int size = intParam(q, "page_size", 24), no = Math.max(0, intParam(q, "page_no", 0));
        return js(l.stream().skip(size > 0 ? (long) size * no : 0).limit(size > 0 ? size : Long.MAX_VALUE));
    }

    /** Sorted by a "<field> asc|desc" spec; aliases map the app's names to data fields. */
    private static List<JsonObject> sort(List<JsonObject> l, String spec, Map<String, String> aliases) {
        String[] p = spec.trim().split("\\s+");
        String field = aliases.getOrDefault(p[0], p[0]);
        Comparator<JsonObject> c = Comparator.comparing(x -> x.get(field), (x, y) -> x == null || y == null ? Boolean.compare(x == null, y == null)
                : x.getAsJsonPrimitive().isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble()) : x.getAsString().compareTo(y.getAsString()));
        return l.stream().sorted(p.length > 1 && p[1].equalsIgnoreCase("desc") ? c.reversed() : c).toList();
    }

    /** A copy without the server's own "_" keys. */
    private static JsonObject pub(JsonObject x) {
        JsonObject c = new JsonObject();
        x.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy()); });
        return c;
    }

    private static List<JsonObject> list(JsonElement e) {
        return e == null || !e.isJsonArray() ? List.of() : e.getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    private static boolean contains(JsonElement array, String value) {
        return value != null && array != null && array.isJsonArray() && array.getAsJsonArray().asList().stream().anyMatch(x -> x.getAsString().equals(value));
    }

    /** A JSON value: elements as they are, streams and collections as arrays, maps as objects, null as JSON null. */
    private static JsonArray js(Stream<?> s) { return (JsonArray) js((Object) s.toList()); }

    private static JsonElement js(Object v) {
        if (v instanceof JsonElement e) return e;
        if (v instanceof Stream<?> s) return js(s);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(js(x))); return a; }
        if (v instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, x) -> o.add(String.valueOf(k), js(x))); return o; }
        return v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    /** An object from key, value pairs; null values are left out. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null && !(kv[i + 1] instanceof JsonNull && !"id".equals(kv[i]))) o.add((String) kv[i], js(kv[i + 1]));
        return o;
    }

    private static JsonElement el(JsonObject x, String key) {
        JsonElement e = x == null ? null : x.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String str(JsonObject x, String key) { return el(x, key) == null ? null : el(x, key).getAsString(); }

    private static long lng(JsonObject x, String key) { return el(x, key) == null ? 0 : el(x, key).getAsLong(); }

    private static double dbl(JsonObject x, String key, double def) { return el(x, key) == null ? def : el(x, key).getAsDouble(); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String now() { return LocalDateTime.now().withNano(0).toString(); }
}
