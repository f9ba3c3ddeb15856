package app.renvarix.com.communication;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit used for every ApiInterface call. Bodies arrive as raw Strings (scalars
 * converter) and callbacks run on the main thread, as the screens expect.
 *
 * The backend is CommunicationConstant.BASE_URL unless the system property "app.base_url" names
 * another one (ending with "/"), e.g. a stand-in on this machine. Every request whose URL starts
 * with BASE_URL, including full-URL requests made through getInstance().callFactory(), is sent
 * to the base read from that property when the request goes out.
 */
public class RetrofitBase {
    private static Retrofit retrofit;

    private RetrofitBase() {
    }

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String url = request.url().toString();
                String base = System.getProperty("app.base_url", CommunicationConstant.BASE_URL);
                if (url.startsWith(CommunicationConstant.BASE_URL)) {
                    request = request.newBuilder().url(base + url.substring(CommunicationConstant.BASE_URL.length())).build();
                }
                return chain.proceed(request);
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(CommunicationConstant.BASE_URL)
                    .client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
