// Stand-in for the support server behind Protocol.POST_URL, which can't be had here. It takes the
// upload forms (url-encoded or multipart), checks each signed form's hash (MD5 of data + key + ts),
// decrypts its DES data, keeps what it got and answers {"state":"1"}, or {"state":"0"} for a form
// that fails the check. Run: java -cp target/classes supportserver.SupportServer [port]
package supportserver;

import com.melvovan.client.facade.Protocol;
import com.pelnemex.common.safe.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SupportServer {
    /**
     * One accepted upload: the form fields, the decrypted data (null for a file-only form) and the
     * files by field name.
     */
    public static class Upload {
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String data;
    }

    private final HttpServer mServer;
    private final List<Upload> mUploads = Collections.synchronizedList(new ArrayList<Upload>());

    public SupportServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        SupportServer server = new SupportServer(args.length > 0 ? Integer.parseInt(args[0]) : 18765);
        server.start();
        System.out.println("support server on http://127.0.0.1:" + server.getPort() + "/api/client");
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public List<Upload> getUploads() {
        return mUploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Upload upload = new Upload();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), upload);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    upload.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        boolean accepted = check(upload);
        if (accepted) {
            mUploads.add(upload);
        }
        byte[] answer = ("{\"state\":\"" + (accepted ? 1 : 0) + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * A signed form must carry the right hash and data that decrypts; a form without a hash is
     * taken only when it brings a file.
     */
    private boolean check(Upload upload) {
        String hash = upload.fields.get("hash");
        if (hash == null) {
            return !upload.files.isEmpty();
        }
        String data = upload.fields.get("data");
        try {
            if (data == null || !hash.equals(MD5.getMD5(data + Protocol.PRIVATE_KEY + upload.fields.get("ts")))) {
                return false;
            }
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(Protocol.PRIVATE_KEY.getBytes(StandardCharsets.UTF_8))));
            upload.data = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Upload upload) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        // The body starts with "--boundary"; prefixing CRLF lets every part end at the same delimiter.
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        int start = indexOf(text, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int end = indexOf(text, delimiter, partStart);
            if (end < 0) {
                break;
            }
            int headerEnd = indexOf(text, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
            String headers = new String(text, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] value = new byte[end - headerEnd - 4];
            System.arraycopy(text, headerEnd + 4, value, 0, value.length);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                upload.files.put(name, value);
            } else {
                upload.fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            start = end;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        return at < 0 ? null : headers.substring(at + marker.length(), headers.indexOf('"', at + marker.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int size;
        while ((size = in.read(buffer)) != -1) {
            out.write(buffer, 0, size);
        }
        return out.toByteArray();
    }
}
