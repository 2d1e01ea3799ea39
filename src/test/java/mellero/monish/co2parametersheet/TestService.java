/*
 * Runs a loopback HTTP server on a free port, points GlVars.Api_Link at it, records each
 * URL-decoded request body and answers every request with status 200 and the current reply.
 */
package mellero.monish.co2parametersheet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import mellero.monish.co2parametersheet.mungiengineers.glvars.GlVars;

/** A web service on 127.0.0.1 for the tests: records each request body and answers with reply, which a test may change. */
class TestService implements HttpHandler {

    final List<String> requests = new ArrayList<>();
    private final HttpServer server;
    /**
     * Volatile so that a reply changed by a test is seen by the server's handler thread.
     */
    volatile String reply;

    TestService(String reply) throws IOException {
        this.reply = reply;
        // Port 0 lets the system pick a free port, which is read back below to build the link.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        GlVars.Api_Link = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/Handler.ashx";
    }

    /** A reply in the service's shape: Data holds the records as a JSON string. */
    static String reply(String status, String records) {
        // quote escapes the records into a JSON string, so records [] gives "Data":"[]" rather
        // than a nested array.
        return "{\"Status\":\"" + status + "\",\"Data\":" + org.json.JSONObject.quote(records) + "}";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            body.write(b);
        }
        // Locked because handle runs on the server's thread while tests read the list.
        synchronized (requests) {
            // Decodes a form body such as a=1%202 into a=1 2.
            requests.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
        }
        byte[] out = reply.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    void stop() {
        server.stop(0);
    }
}
