package mellero.monish.co2parametersheet.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mellero.monish.co2parametersheet.mungiengineers.glvars.GlVars;

import org.json.JSONObject;

/**
 * Calls the plant's web service at GlVars.Api_Link. Each call is one form-encoded POST holding
 * MethodName and the named parameters; the reply is a JSON object with Status and Data.
 */
public class WSPSAPI {

    private static WSPSAPI mInstance;

    public static synchronized WSPSAPI Instance() {
        if (mInstance == null) {
            mInstance = new WSPSAPI();
        }
        return mInstance;
    }

    /**
     * Parameter names pair with values by position. Throws on a network failure, a reply other
     * than HTTP 200, or a reply that is not a JSON object.
     */
    public JSONObject GetData(String method, String[] properties, Object[] values) throws Exception {
        StringBuilder body = new StringBuilder("MethodName=").append(URLEncoder.encode(method, "UTF-8"));
        for (int i = 0; i < properties.length; i++) {
            body.append('&').append(URLEncoder.encode(properties[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(values[i]), "UTF-8"));
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(GlVars.Api_Link).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Web service answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, read);
            }
            in.close();
            return new JSONObject(reply.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
