/*
 * Builds one shared Retrofit client on first request and returns that same instance afterwards.
 * The instance lives in a static field that setRetrofit can replace or clear. The client reads
 * replies through a non-strict Simple XML converter, returns calls as RxJava 3 types, and uses an
 * OkHttp client with its own in-memory cookie store.
 */
package app.api;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class ApiClient {
  private static Retrofit retrofit;

  public static final Companion Companion = new Companion();

  public static final Retrofit getRetrofit() {
    return retrofit;
  }

  public static final void setRetrofit(Retrofit retrofit) {
    ApiClient.retrofit = retrofit;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Reads may wait up to 60 minutes and connects up to 30 seconds. Cookies live only in this
     * client's CookieManager, so a rebuilt client starts with none.
     */
    private final OkHttpClient createOkHttpClient() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.readTimeout(60L, TimeUnit.MINUTES);
      builder.connectTimeout(30L, TimeUnit.SECONDS);
      CookieManager cookieManager = new CookieManager();
      builder.cookieJar(new JavaNetCookieJar(cookieManager));
      return builder.build();
    }

    public final Retrofit provideRetrofit() {
      // A client is built only on the first call, or on the first call after setRetrofit(null).
      // Retrofit rejects a base URL whose path does not end in a slash.
      if (ApiClient.getRetrofit() == null) {
        ApiClient.setRetrofit(new Retrofit.Builder()
            .baseUrl(System.getProperty("fleet.base.url", "http://203.0.113.10/"))
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .client(this.createOkHttpClient())
            .build());
      }

      return ApiClient.getRetrofit();
    }
  }
}
