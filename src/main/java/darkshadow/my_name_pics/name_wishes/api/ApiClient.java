/*
 * Builds one Retrofit instance on first request, with a fixed base URL and a Gson converter for
 * JSON bodies, and returns that same instance on every later call.
 */
package darkshadow.my_name_pics.name_wishes.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit defaultClient = null;
    private static Retrofit client = null;


    public static Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl("http://www.namepics-service.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return client;
    }

}
