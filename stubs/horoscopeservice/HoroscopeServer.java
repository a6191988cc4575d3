// Stand-in for the horoscope web service that GetHoroscope.baseUrl names, which can't be had here.
// GET /horoscope/{today|week|month|year}/{Sign} answers JSON as GetHoroscope reads it: the text as
// "['...']" under "horoscope", and the period's label under "date", "week", "month" or "year".
// Text and label are made from the sign, the period and today's date; anything else gets 404.
// The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort).
// Run alone: java -cp target/classes horoscopeservice.HoroscopeServer [port]
package horoscopeservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class HoroscopeServer {
    static final List<String> SIGNS = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");
    static final List<String> PERIODS = Arrays.asList("today", "week", "month", "year");
    static final String[] MOODS = {"calm", "bold", "curious", "patient", "generous", "restless", "focused"};
    static final String[] AREAS = {"work", "friendships", "money", "family", "health", "love", "travel"};

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /** Starts on 127.0.0.1 at the port; 0 takes a free one. */
    public HoroscopeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String[] parts = exchange.getRequestURI().getPath().split("/");
            String body = parts.length == 4 && parts[1].equals("horoscope")
                    ? reply(parts[2], parts[3], LocalDate.now()) : null;
            byte[] bytes = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON for a period and sign on the given day, or null when either is unknown. */
    static String reply(String period, String sign, LocalDate day) {
        if (!PERIODS.contains(period) || !SIGNS.contains(sign)) {
            return null;
        }
        String label;
        String key = period;
        switch (period) {
            case "today":
                label = day.toString();
                key = "date";
                break;
            case "week":
                DateTimeFormatter format = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
                LocalDate monday = day.minusDays(day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
                label = monday.format(format) + " - " + monday.plusDays(6).format(format);
                break;
            case "month":
                label = day.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
                break;
            default:
                label = String.valueOf(day.getYear());
        }
        int hash = Math.floorMod((sign + period + label).hashCode(), MOODS.length * AREAS.length);
        String text = sign + ", " + label + " is a " + MOODS[hash % MOODS.length] + " time for "
                + AREAS[hash / MOODS.length] + ". Trust what you have learned and move one step at a time.";
        return "{\"sunsign\": \"" + sign + "\", \"" + key + "\": \"" + label + "\", \"horoscope\": \"['" + text + "']\"}";
    }

    public static void main(String[] args) throws IOException {
        HoroscopeServer server = new HoroscopeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Horoscope service on http://127.0.0.1:" + server.port() + "/horoscope/");
    }
}
