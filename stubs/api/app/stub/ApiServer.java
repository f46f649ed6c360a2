// Stand-in for the rebate app's backend API, which can't be had here (see the class comment).
package app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the rebate app's backend API, which can't be had here. It answers every request the
 * app sends, on a free loopback port, in the backend's shape: HTTP 200 with a JSON body that always
 * holds {@code code} and {@code message} (200 = success, 401 = no token, 400 = refused, 404 = no such
 * item). An unknown path is answered with HTTP 404, and a failure inside the stand-in with HTTP 500,
 * each with the same JSON body. Paths are relative to {@link #baseUrl()}:
 * <ul>
 * <li>GET categories; GET products?category_id|keyword&page&pagesize (data.total, data.data);
 * GET products/{id} (data: description, img_list, link, sale_price, title, user_repay_value,
 * product_format)</li>
 * <li>GET transactions?page&pagesize; GET cash_account; POST withdraw (amount);
 * POST bind_account (name, account)</li>
 * <li>without the {@code token} header (or with an empty one): code 401 in the body</li>
 * <li>images/* (a 1x1 PNG) and pages/* (a small HTML page), which the product's img and link point at,
 * need no token</li>
 * </ul>
 * The catalogue (categories, products, the first account records and the balance) is read from
 * stubs/api/catalogue.json, relative to the working directory (the project root under Maven). State
 * (bound account, balance, records) lives in this instance: a withdrawal lowers the balance and adds a
 * record, and more than the balance is refused.
 */
public final class ApiServer {

    private static final String CATALOGUE = "stubs/api/catalogue.json";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new Gson();
    private final JsonArray categories;
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private BigDecimal balance;
    private String accountName = "";
    private String account = "";
    private Headers lastHeaders = new Headers();
    private HttpServer server;
    private static ApiServer shared;

    public ApiServer() throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(Path.of(CATALOGUE))).getAsJsonObject();
        this.categories = catalogue.getAsJsonArray("categories");
        for (JsonElement product : catalogue.getAsJsonArray("products")) {
            this.products.add(product.getAsJsonObject());
        }
        for (JsonElement record : catalogue.getAsJsonArray("transactions")) {
            this.transactions.add(record.getAsJsonObject());
        }
        this.balance = new BigDecimal(catalogue.get("balance").getAsString());
    }

    /**
     * Starts on a free port of 127.0.0.1.
     */
    public ApiServer start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
        return this;
    }

    /**
     * The one server of this class loader, started on first use. Points the app at it through the
     * setting rebate.api.url, which the application reads when it starts.
     */
    public static synchronized ApiServer shared() throws IOException {
        if (shared == null) {
            shared = new ApiServer().start();
        }
        System.setProperty("rebate.api.url", shared.baseUrl());
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    public void stop() {
        this.server.stop(0);
    }

    public synchronized String balance() {
        return this.balance.toPlainString();
    }

    public synchronized void setBalance(String balance) {
        this.balance = new BigDecimal(balance);
    }

    public synchronized String account() {
        return this.account;
    }

    public synchronized void setAccount(String name, String account) {
        this.accountName = name;
        this.account = account;
    }

    /**
     * Headers of the last request (the common parameters travel there).
     */
    public synchronized Headers lastHeaders() {
        return this.lastHeaders;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            Map<String, String> params = readParams(exchange);
            if (path.startsWith("images/")) {
                send(exchange, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("pages/")) {
                String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            JsonObject body;
            synchronized (this) {
                this.lastHeaders = exchange.getRequestHeaders();
                body = token == null || token.isEmpty() ? answer(401, "请先登录", null)
                        : route(exchange.getRequestMethod() + " " + path, params);
            }
            if (body == null) {
                sendJson(exchange, 404, answer(404, "not found: " + path, null));
            } else {
                sendJson(exchange, 200, body);
            }
        } catch (IllegalArgumentException e) {
            // A number that doesn't parse (page, pagesize, amount).
            sendJson(exchange, 200, answer(400, "参数有误: " + e.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, answer(500, String.valueOf(e), null));
        }
    }

    // null: no such path
    private JsonObject route(String request, Map<String, String> params) {
        switch (request) {
            case "GET categories":
                return answer(200, "success", this.categories);
            case "GET products":
                return products(params);
            case "GET transactions":
                return page(this.transactions, params);
            case "GET cash_account": {
                JsonObject data = new JsonObject();
                data.addProperty("account", this.account);
                data.addProperty("name", this.accountName);
                return answer(200, "success", data);
            }
            case "POST withdraw":
                return withdraw(params.getOrDefault("amount", ""));
            case "POST bind_account": {
                String name = params.getOrDefault("name", "").trim();
                String account = params.getOrDefault("account", "").trim();
                if (name.isEmpty() || account.isEmpty()) {
                    return answer(400, "请填写姓名和账号", null);
                }
                setAccount(name, account);
                return answer(200, "success", null);
            }
            default:
                return request.startsWith("GET products/") ? product(request.substring("GET products/".length())) : null;
        }
    }

    private JsonObject products(Map<String, String> params) {
        String categoryId = params.get("category_id");
        String keyword = params.get("keyword");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject product : this.products) {
            if (categoryId != null && !categoryId.equals(product.get("category_id").getAsString())) {
                continue;
            }
            if (keyword != null && !product.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("id", product.get("id"));
            item.add("title", product.get("title"));
            item.addProperty("img", imageUrl(product, 1));
            item.add("sale_price", product.get("sale_price"));
            item.add("user_repay_value", product.get("user_repay_value"));
            item.add("sale_num", product.get("sale_num"));
            matches.add(item);
        }
        return page(matches, params);
    }

    private JsonObject product(String id) {
        for (JsonObject product : this.products) {
            if (product.get("id").getAsString().equals(id)) {
                JsonObject data = new JsonObject();
                data.add("description", product.get("description"));
                JsonArray images = new JsonArray();
                images.add(imageUrl(product, 1));
                images.add(imageUrl(product, 2));
                data.add("img_list", images);
                data.addProperty("link", baseUrl() + "pages/product/" + id);
                data.add("sale_price", product.get("sale_price"));
                data.add("title", product.get("title"));
                data.add("user_repay_value", product.get("user_repay_value"));
                data.add("product_format", product.get("product_format"));
                return answer(200, "success", data);
            }
        }
        return answer(404, "商品不存在", null);
    }

    private String imageUrl(JsonObject product, int index) {
        return baseUrl() + "images/" + product.get("id").getAsString() + "_" + index + ".png";
    }

    // page is 1-based; total is the number of all matches
    private JsonObject page(List<JsonObject> items, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pagesize", "20"));
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, Math.min(items.size(), from + Math.max(0, size)))) {
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", items.size());
        data.add("data", list);
        return answer(200, "success", data);
    }

    private JsonObject withdraw(String value) {
        BigDecimal amount = new BigDecimal(value.trim());
        if (amount.signum() <= 0) {
            return answer(400, "提现金额有误", null);
        }
        if (this.account.isEmpty()) {
            return answer(400, "请先绑定提现账户", null);
        }
        if (amount.compareTo(this.balance) > 0) {
            return answer(400, "可提现余额不足", null);
        }
        this.balance = this.balance.subtract(amount);
        JsonObject record = new JsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        record.addProperty("order_num", "W" + now.replaceAll("\\D", "") + this.transactions.size());
        record.addProperty("status", "处理中");
        record.addProperty("apply_time", now);
        record.addProperty("arrive_time", "");
        record.addProperty("money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // newest first
        this.transactions.add(0, record);
        return answer(200, "success", null);
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    // query parameters, then the body's (form or JSON) over them
    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        putPairs(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(entry.getKey(), entry.getValue().getAsString());
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            putPairs(params, body);
        }
        return params;
    }

    private static void putPairs(Map<String, String> params, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", this.gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
