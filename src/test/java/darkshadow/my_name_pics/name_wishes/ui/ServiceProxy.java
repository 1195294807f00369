package darkshadow.my_name_pics.name_wishes.ui;

import android.os.Looper;

import darkshadow.my_name_pics.name_wishes.api.ApiClient;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's web service in a test: a MockWebServer that the app's JVM reaches as its HTTP proxy,
 * answering each path with the body a test gives it (404 for the others) and keeping the paths asked.
 */
class ServiceProxy extends ExternalResource {
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Asked as a proxy, so the request line names the whole URL.
                HttpUrl url = HttpUrl.get(request.getRequestLine().split(" ")[1]);
                requests.add(url.toString());
                String body = answers.get(url.encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /**
     * Lets the main looper run, as on a device while requests are under way, until the condition
     * holds or the time is up; gives the condition.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return condition.getAsBoolean();
    }

    /** True once the app's calls have all been answered; their callbacks then wait on the main looper. */
    static boolean appCallsDone() {
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /** The requests asked so far whose URL holds the text. */
    long count(String text) {
        return requests.stream().filter(url -> url.contains(text)).count();
    }

    /** A JSON list of entries as the service gives them; each entry is a title and a url. */
    static String list(String... titlesAndUrls) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < titlesAndUrls.length; i += 2) {
            if (i > 0) json.append(',');
            json.append("{\"title\":\"").append(titlesAndUrls[i]).append("\",\"imgpath\":\"http://www.namepics-service.example/images/")
                    .append(i).append(".png\",\"url\":\"").append(titlesAndUrls[i + 1]).append("\"}");
        }
        return json.append(']').toString();
    }
}
