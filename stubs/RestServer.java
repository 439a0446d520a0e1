/*
 * Stand-in for the app's REST server (the ServletId/rest paths that the app calls), which is not
 * here. Own code, worked out from the app's calls; it answers from the MariaDB that stubs/start
 * runs. Run by stubs/start as: java -cp <gson and MySQL driver> stubs/RestServer.java
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.concurrent.Executors;

public class RestServer {
    static final String DATABASE = "jdbc:mysql://127.0.0.1:3306/cymevex?useUnicode=true&characterEncoding=UTF-8&useSSL=false";
    static final String PREFIX = "/ServletId/rest";
    /** Questions a page of the bank holds. */
    static final int PAGE_SIZE = 5;
    static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext(PREFIX + "/", RestServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("REST stand-in listening on 127.0.0.1:8080");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String reply;
        try (Connection db = DriverManager.getConnection(DATABASE, "root", "DB_PASSWORD")) {
            reply = answer(db, path, body);
            if (reply == null) {
                status = 404;
                reply = "no such path: " + path;
            }
        } catch (SQLException | RuntimeException e) {
            status = 500;
            reply = e.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String answer(Connection db, String path, String body) throws SQLException {
        switch (path) {
            case "/Users/Accounts/Signin": {
                JsonObject login = GSON.fromJson(body, JsonObject.class);
                JsonObject account = account(db, login.get("huada_account").getAsString());
                if (account == null)
                    return "账户不存在";
                if (!account.get("cymevex_password").getAsString().equals(login.get("huada_password").getAsString()))
                    return "密码错误";
                return account.toString();
            }
            case "/Users/Accounts/Signup": {
                JsonObject login = GSON.fromJson(body, JsonObject.class);
                String name = login.get("huada_account").getAsString();
                if (account(db, name) != null)
                    return "用户名已被注册!";
                update(db, "INSERT INTO accounts (cymevex_account, cymevex_password, nick_name) VALUES (?, ?, ?)",
                        name, login.get("huada_password").getAsString(), name);
                return account(db, name).toString();
            }
            case "/Users/Records/getByAccount": {
                JsonArray rows = rows(db, "SELECT * FROM records WHERE cymevex_account = ?", body);
                if (rows.size() > 0)
                    return rows.get(0).toString();
                JsonObject empty = new JsonObject();
                JsonObject account = account(db, body);
                empty.addProperty("_id", account == null ? 0 : account.get("_id").getAsLong());
                empty.addProperty("cymevex_account", body);
                empty.addProperty("record", "");
                return empty.toString();
            }
            case "/Users/Records/update": {
                JsonObject record = GSON.fromJson(body, JsonObject.class);
                update(db, "INSERT INTO records (_id, cymevex_account, a_create, a_modified, record) VALUES (?, ?, ?, ?, ?)"
                                + " ON DUPLICATE KEY UPDATE a_modified = VALUES(a_modified), record = VALUES(record)",
                        record.get("_id").getAsLong(), text(record, "cymevex_account"), text(record, "a_create"),
                        text(record, "a_modified"), text(record, "record"));
                return rows(db, "SELECT * FROM records WHERE cymevex_account = ?", text(record, "cymevex_account")).get(0).toString();
            }
            case "/Questions/ChapterList/all":
                return column(rows(db, "SELECT chapter FROM questions WHERE q_subject = ? GROUP BY chapter ORDER BY MIN(_id)", body), "chapter");
            case "/Questions/ChapterList/name": {
                int comma = body.indexOf(',');
                return rows(db, "SELECT * FROM questions WHERE q_subject = ? AND chapter = ? ORDER BY _id",
                        body.substring(0, comma), body.substring(comma + 1)).toString();
            }
            case "/Questions/TestPoint/all":
                return column(rows(db, "SELECT test_point FROM questions WHERE q_subject = ? GROUP BY test_point ORDER BY MIN(_id)", body), "test_point");
            case "/Questions/TestPoint/name":
                // Grouped by type, as the answer sheet numbers them: true/false, single, multiple.
                return rows(db, "SELECT * FROM questions WHERE test_point = ? ORDER BY question_type, _id", body).toString();
            case "/Questions/Bank/all":
                return rows(db, "SELECT * FROM questions ORDER BY _id LIMIT ? OFFSET ?", PAGE_SIZE, Integer.parseInt(body.trim())).toString();
            case "/Questions/Bank/Size":
                return rows(db, "SELECT COUNT(*) AS size FROM questions").get(0).getAsJsonObject().get("size").getAsString();
            default:
                return null;
        }
    }

    static JsonObject account(Connection db, String name) throws SQLException {
        JsonArray rows = rows(db, "SELECT * FROM accounts WHERE cymevex_account = ?", name);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    static String column(JsonArray rows, String name) {
        JsonArray values = new JsonArray();
        rows.forEach(row -> values.add(row.getAsJsonObject().get(name)));
        return values.toString();
    }

    static PreparedStatement prepare(Connection db, String sql, Object... values) throws SQLException {
        PreparedStatement statement = db.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            statement.setObject(i + 1, values[i]);
        return statement;
    }

    static void update(Connection db, String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = prepare(db, sql, values)) {
            statement.executeUpdate();
        }
    }

    /** The rows as JSON objects keyed by column label. */
    static JsonArray rows(Connection db, String sql, Object... values) throws SQLException {
        JsonArray rows = new JsonArray();
        try (PreparedStatement statement = prepare(db, sql, values); ResultSet result = statement.executeQuery()) {
            ResultSetMetaData meta = result.getMetaData();
            while (result.next()) {
                JsonObject row = new JsonObject();
                for (int i = 1; i <= meta.getColumnCount(); i++)
                    row.add(meta.getColumnLabel(i), GSON.toJsonTree(result.getObject(i)));
                rows.add(row);
            }
        }
        return rows;
    }
}
