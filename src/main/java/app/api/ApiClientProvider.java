/*
 * Keeps one Retrofit client and one cookie jar in static fields, both read and written under the
 * ApiClientProvider class lock. getClient builds the client on first use for a base URL, user and
 * project. Later calls get that same client whatever arguments they pass, until resetRetrofit
 * drops it. The cookie jar outlives resetRetrofit, so server session cookies carry into the
 * rebuilt client; only reset clears both. Every request passes through an interceptor that appends
 * the user, project, package and version as query parameters.
 */
package app.api;

import com.google.gson.GsonBuilder;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class ApiClientProvider {
   /**
    * Null until the first provideRetrofit, and null again after either kind of reset.
    */
   private static Retrofit retrofit;
   /**
    * Created lazily by createOkHttpClient and shared by every client built until reset sets it
    * back to null.
    */
   private static JavaNetCookieJar cookieJar;
   public static final ApiClientProvider.Companion Companion = new ApiClientProvider.Companion();

   public static final JavaNetCookieJar getCookieJar() {
      return cookieJar;
   }

   public static final Retrofit getRetrofit() {
      return retrofit;
   }

   public static final void setCookieJar(JavaNetCookieJar cookieJar) {
      ApiClientProvider.cookieJar = cookieJar;
   }

   public static final void setRetrofit(Retrofit retrofit) {
      ApiClientProvider.retrofit = retrofit;
   }

   /** The shared client for the given server, user and project (built on first use). */
   public static final Retrofit getClient(String baseUrl, int userId, int projectId) {
      // The arguments matter only when no client exists yet. For example, getClient(url, 5, 7)
      // followed by getClient(url, 9, 7) returns the first client, which still sends UserId=5.
      return Companion.provideRetrofit(baseUrl, userId, projectId);
   }

   /** Same as getClient. */
   public static final Retrofit getInstance(String baseUrl, int userId, int projectId) {
      return Companion.provideRetrofit(baseUrl, userId, projectId);
   }

   /** Drops the client and its cookies (the server session); the next call builds both anew. */
   public static final void reset() {
      Companion.reset();
   }

   /** Same as reset. */
   public static final void clearSession() {
      Companion.reset();
   }

   /** Drops the client but keeps the cookies, so the next call is built for the new settings. */
   public static final void resetRetrofit() {
      Companion.resetRetrofit();
   }

   /** Same as resetRetrofit. */
   public static final void refreshClient() {
      Companion.resetRetrofit();
   }

   /** Same as resetRetrofit. */
   public static final void resetInstance() {
      Companion.resetRetrofit();
   }

   public static final class Companion {
      private Companion() {
      }

      // Adds the user, project, package and version to the URL of every request.
      private final Interceptor createAuthInterceptor(final int userId, final int projectId) {
         return (new Interceptor() {
            public final Response intercept(Chain chain) throws java.io.IOException {
               Request originalRequest = chain.request();
               HttpUrl originalHttpUrl = originalRequest.url();
               // addQueryParameter appends and never replaces, so the path and any existing
               // parameters stay as they are. With userId 5 and projectId 7, a URL ending "?a=1"
               // becomes "?a=1&UserId=5&ProjectId=7" followed by the package and version
               // parameters.
               HttpUrl url = originalHttpUrl.newBuilder()
                     .addQueryParameter("UserId", String.valueOf(userId))
                     .addQueryParameter("ProjectId", String.valueOf(projectId))
                     .addQueryParameter("PackageName", "com.example.tracker")
                     .addQueryParameter("VersionInfo", "2.25.0")
                     .build();
               Request.Builder requestBuilder = originalRequest.newBuilder().url(url);
               return chain.proceed(requestBuilder.build());
            }
         });
      }

      private final OkHttpClient createOkHttpClient(int userId, int projectId) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.readTimeout(60L, TimeUnit.MINUTES);
         builder.connectTimeout(60L, TimeUnit.SECONDS);
         // The jar is created only when none exists, so a client rebuilt after resetRetrofit
         // reuses the old jar and its cookies.
         if (ApiClientProvider.getCookieJar() == null) {
            ApiClientProvider.setCookieJar(new JavaNetCookieJar(new CookieManager()));
         }

         JavaNetCookieJar jar = ApiClientProvider.getCookieJar();
         builder.cookieJar(jar);
         builder.addInterceptor(this.createAuthInterceptor(userId, projectId));
         // No HTTP response cache is attached, so no response is served from disk.
         builder.cache(null);
         return builder.build();
      }

      public final Retrofit provideRetrofit(String baseUrl, int userId, int projectId) {
         // The class lock makes check-then-build atomic: concurrent first calls build only one
         // client, and a reset cannot slip in between the build and the return.
         synchronized(ApiClientProvider.class) {
            if (ApiClientProvider.getRetrofit() == null) {
               Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
               // Retrofit tries converter factories in the order they were added. The lenient Gson
               // converter, which accepts malformed JSON such as unquoted names, is therefore
               // asked before the non-strict XML one.
               ApiClientProvider.setRetrofit(retrofitBuilder.baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()))).addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()).client(ApiClientProvider.Companion.createOkHttpClient(userId, projectId)).build());
            }
            return ApiClientProvider.getRetrofit();
         }
      }

      public final void reset() {
         synchronized(ApiClientProvider.class) {
            // Clearing the jar ends the server session, because the next client starts without
            // cookies.
            ApiClientProvider.setRetrofit((Retrofit)null);
            ApiClientProvider.setCookieJar((JavaNetCookieJar)null);
         }
      }

      public final void resetRetrofit() {
         synchronized(ApiClientProvider.class) {
            // Only the client is dropped. The next call builds a client from its own baseUrl,
            // userId and projectId, while the existing cookies stay.
            ApiClientProvider.setRetrofit((Retrofit)null);
         }
      }
   }
}
