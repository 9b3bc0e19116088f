// Stand-in for the school's marking server: an HTTP server on the JDK's HttpServer, its state in Marking.
package examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ExamServer {

    // 失败回复带 content 提示文字的接口：OkHttp 封装的各接口和改密码
    private static final Set<String> OKHTTP = new HashSet<>(Arrays.asList("teachroleterm", "teadetailedlist",
            "gettestpaper", "gettestsanpaper", "getimageflueall", "getimageallflue", "getteacherlist", "getfuchaslist",
            "getfuchaimglist", "putfucharating", "putrating", "putsanrating", "puterrorpaper", "safeexit", "reviewlist",
            "threereviewlist", "arbitrationreviewlist", "getarbitrationlist", "gettreelist", "postuserpass"));
    private static final Pattern PIECE = Pattern.compile("/img/p/(\\d+)_(\\d+)\\.png");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Marking marking;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    private ExamServer(int port, String dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        marking = new Marking(dataFile);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static ExamServer start(int port, String dataFile) {
        try {
            return new ExamServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println("exam server at " + start(Integer.parseInt(args[0]), args[1]).url());
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath().replaceAll("/+", "/");
            String low = path.toLowerCase();
            String host = x.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            Map<String, String> p = new HashMap<>();
            List<byte[]> files = new ArrayList<>();
            form(x.getRequestURI().getRawQuery(), p);
            byte[] body = read(x.getRequestBody());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, p, files);
            else form(new String(body, StandardCharsets.UTF_8), p);

            Matcher m = PIECE.matcher(low);
            if (m.matches()) {
                String[] text = marking.pieceText(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
                if (text == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, "image/png", pictures.computeIfAbsent(low, k -> png(600, 240, Color.WHITE, text)));
            } else if (low.startsWith("/img/") && low.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                send(x, 200, "image/png", pictures.computeIfAbsent(low, k -> png(750, 400, new Color(0xDDEEFF), name)));
            } else if (low.startsWith("/update/")) {
                send(x, 200, "application/vnd.android.package-archive", apk(path.substring(8)));
            } else if (low.endsWith(".html")) {
                String page = marking.page(path.substring(path.lastIndexOf('/') + 1, path.length() - 5), p);
                if (page == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                String route = low.substring(low.lastIndexOf('/') + 1);
                Object reply;
                int code = 200;
                try {
                    reply = marking.call(route, p, files, base);
                } catch (Marking.Fail f) {
                    reply = OKHTTP.contains(route) ? Marking.map("success", f.code, "msg", f.getMessage(), "content", f.getMessage())
                            : Marking.map("success", f.code, "msg", f.getMessage());
                }
                if (reply == null) {
                    System.err.println("exam server: unknown path " + path + " " + p.keySet());
                    code = 404;
                    reply = Marking.map("success", "0", "msg", "unknown path " + path);
                }
                send(x, code, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** k=v&... into p; values may arrive un-encoded. */
    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts into p, parts file0, file1, ... (in index order) into files. */
    private static void multipart(byte[] body, String type, Map<String, String> p, List<byte[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        TreeMap<Integer, byte[]> parts = new TreeMap<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            String name = n.find() ? n.group(1) : "";
            if (name.matches("file\\d+")) parts.put(Integer.parseInt(name.substring(4)), data);
            else p.put(name, new String(data, StandardCharsets.UTF_8));
            at = next;
        }
        files.addAll(parts.values());
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain placeholder picture with a few lines of text. */
    private static byte[] png(int w, int h, Color bg, String... lines) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.GRAY);
        g.drawRect(4, 4, w - 9, h - 9);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 24, 48 + i * 40);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    /** The update package: a placeholder archive naming the version. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("placeholder update package " + name + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return b.toByteArray();
    }
}
