/*
 * Talks to a MySQL database on SERVER_HOST port 3306 over JDBC, by plain queries and by a
 * parameterised insert into advices. The connection is opened lazily: query and insertAdvice each
 * call connect when the field is null or closed. If it is still null afterwards, query throws and
 * insertAdvice logs the error.
 */
package unnamed;

import android.util.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySqlHelper {
    public final String driver = "com.mysql.jdbc.Driver";
    public String url = "jdbc:mysql://" + HttpRequests.SERVER_HOST + ":3306/cymevex?useUnicode=true&characterEncoding=UTF-8";
    public Connection connection;

    public final String user = "root";
    public final String password = "DB_PASSWORD";

    public MySqlHelper() {
    }

    public MySqlHelper(String table) {
        this.url = "jdbc:mysql://" + HttpRequests.SERVER_HOST + ":3306/" + table + "?useUnicode=true&characterEncoding=UTF-8";
    }

    /**
     * Failures are only logged and leave connection unchanged, so callers must check it
     * afterwards.
     */
    public void connect() {
        try {
            Class.forName(driver);
            connection = DriverManager.getConnection(url, user, password);
            if (!connection.isClosed())
                Log.e("mysql", "Succeeded connecting to the Database!");
        } catch (ClassNotFoundException e1) {
            Log.e("", e1.toString());
        } catch (SQLException e2) {
            Log.e("", e2.toString());
        }
    }

    /** Throws where the database can't be reached or the query fails. */
    public ResultSet query(String SQL) throws SQLException {
        ResultSet res = null;
        try {
            if (null == connection || connection.isClosed()) {
                Log.e("jdbcUtils", "connection is error!");
                connect();
            }
            // Needed because connect swallows its errors; without it, createStatement would throw
            // NullPointerException instead of SQLException.
            if (null == connection)
                throw new SQLException("connection is error!");
            Statement statement = connection.createStatement();
            res = statement.executeQuery(SQL);
        } catch (SQLException e) {
            Log.e("jdbcUtils", e.toString());
            throw e;
        }
        return res;
    }

    public void insertAdvice(String advice, String name, String link) {
        try {
            if (null == connection || connection.isClosed()) {
                connect();
            }
            if (null == connection)
                throw new SQLException("connection is error!");
            Log.e("insertAdvice", "insertAdvice,advice:" + advice + " name:" + name + " link:" + link);
            String sql = "insert into advices (advice,advisor,link) values(?,?,?)";

            // The three values are bound as parameters, so advice text containing quotes is stored
            // exactly as given.
            PreparedStatement preStmt = connection.prepareStatement(sql);
            preStmt.setString(1, advice);
            preStmt.setString(2, name);
            preStmt.setString(3, link);
            preStmt.executeUpdate();
            Log.e("advice", "send succeced!");
        } catch (SQLException e) {
            // Errors, including a failed connection, end here, so the caller gets no sign that the
            // insert failed.
            Log.e("", e.toString());
        }
    }
}
