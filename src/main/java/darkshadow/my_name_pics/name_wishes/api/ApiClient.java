package darkshadow.my_name_pics.name_wishes.api;

import c.a.a.a_2;
import c.ax;
import c.az;

public class ApiClient {
    private static ax defaultClient = null;
    private static ax client = null;


    /**
     * Built on the first call, then the same instance is returned on every later call.
     */
    public static ax getClient() {
        if (client == null) {
            client = new az()
                    .a("http://www.namepics-service.example/")
                    .a(a_2.a())
                    .a();
        }
        return client;
    }

}
