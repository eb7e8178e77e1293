/*
 * Stand-in for the survey server, which is not part of this project: a small working replacement on
 * the JDK's own HTTP server, written from the app's calls. Each request is a form POST to
 * Constants.MAIN_API + "consider=...":
 *   isUserTookSurvey (deviceID): "true" when a survey from that deviceID is stored, else "false".
 *   addSurvey (the survey's fields): stores the survey, prints it as one line and answers "inserted";
 *     without a deviceID nothing is stored and the answer is "no deviceID".
 *   login (email, password): "<userID>/<name>" for an account of the accounts file, else "false".
 * Surveys are kept in memory while it runs.
 * Run: java stubs/surveyserver/SurveyServer.java [port, 8080] [accounts file, stubs/accounts.txt]
 */
package surveyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurveyServer {
    /** Every stored survey: the form fields that the app sent. */
    public final List<Map<String, String>> surveys = new CopyOnWriteArrayList<>();
    /** Lines of the accounts file: email,password,userID,name ("#" starts a comment). */
    private final List<String[]> accounts = new ArrayList<>();
    private final HttpServer server;

    public SurveyServer(int port, Path accountsFile) throws IOException {
        for (String line : Files.readAllLines(accountsFile)) {
            String[] account = line.split(",");
            if (!line.startsWith("#") && account.length == 4) {
                accounts.add(account);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] reply = answer(query.getOrDefault("consider", ""), form).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String answer(String consider, Map<String, String> form) {
        switch (consider) {
            case "isUserTookSurvey":
                for (Map<String, String> survey : surveys) {
                    if (survey.get("deviceID").equals(form.get("deviceID"))) {
                        return "true";
                    }
                }
                return "false";
            case "addSurvey":
                String deviceID = form.get("deviceID");
                if (deviceID == null || deviceID.isEmpty()) {
                    return "no deviceID";
                }
                surveys.add(form);
                System.out.println("survey " + form);
                return "inserted";
            case "login":
                for (String[] account : accounts) {
                    if (account[0].equals(form.get("email")) && account[1].equals(form.get("password"))) {
                        return account[2] + "/" + account[3];
                    }
                }
                return "false";
            default:
                return "unknown consider";
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new TreeMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path accountsFile = Paths.get(args.length > 1 ? args[1] : "stubs/accounts.txt");
        SurveyServer server = new SurveyServer(port, accountsFile);
        System.out.println("survey server stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }
}
