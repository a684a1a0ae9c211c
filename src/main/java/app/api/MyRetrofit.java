package app.api;

import com.google.gson.GsonBuilder;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.Headers;

/**
 * The Retrofit instance behind VtsService. It is kept while the base URL, user and project stay
 * the same and rebuilt when any of them changes, so a new login or project switch takes effect on
 * the next service created. Each instance has its own cookie jar, so a rebuilt client starts a
 * new server session.
 */
public final class MyRetrofit {
  private static Retrofit retrofit;
  private static String builtFor;

  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }

    public final Retrofit getInstance(String baseUrl, String userId, int projectId) {
      synchronized (MyRetrofit.class) {
        String url = normaliseBaseUrl(baseUrl);
        String key = url + "|" + userId + "|" + projectId;
        if (retrofit == null || !key.equals(builtFor)) {
          retrofit = new Retrofit.Builder()
              .baseUrl(url)
              .addConverterFactory(new XmlOrJsonConverterFactory())
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .client(createOkHttpClient(userId, projectId))
              .build();
          builtFor = key;
        }
        return retrofit;
      }
    }

    /** Retrofit needs the base URL to end with a slash; a stored URL may lack it. */
    private String normaliseBaseUrl(String baseUrl) {
      String url = baseUrl.trim();
      return url.endsWith("/") ? url : url + "/";
    }

    private OkHttpClient createOkHttpClient(String userId, int projectId) {
      return new OkHttpClient.Builder()
          .readTimeout(60L, TimeUnit.MINUTES)
          .connectTimeout(60L, TimeUnit.SECONDS)
          .cookieJar(new JavaNetCookieJar(new CookieManager()))
          .addInterceptor(new AuthInterceptor(userId, projectId))
          .build();
    }
  }

  /** Adds the user, project, package and version to the URL of every request. */
  private static final class AuthInterceptor implements Interceptor {
    private final String userId;
    private final int projectId;

    AuthInterceptor(String userId, int projectId) {
      this.userId = userId;
      this.projectId = projectId;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
      Request original = chain.request();
      HttpUrl url = original.url().newBuilder()
          .addQueryParameter("UserId", String.valueOf(userId))
          .addQueryParameter("ProjectId", String.valueOf(projectId))
          .addQueryParameter("PackageName", "com.example.tracker")
          .addQueryParameter("VersionInfo", "2.25.0")
          .build();
      return chain.proceed(original.newBuilder().url(url).build());
    }
  }

  /**
   * Replies are JSON, except for the methods that ask for XML with an Accept header (the
   * streaming servers' status pages), which are read with Simple XML. Request bodies are JSON.
   */
  static final class XmlOrJsonConverterFactory extends Converter.Factory {
    private final Converter.Factory json =
        GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    private final Converter.Factory xml =
        SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()));

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      Converter.Factory factory = asksForXml(annotations) ? xml : json;
      return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      return json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private static boolean asksForXml(Annotation[] annotations) {
      for (Annotation annotation : annotations) {
        if (annotation instanceof Headers) {
          for (String header : ((Headers) annotation).value()) {
            String h = header.toLowerCase(Locale.ROOT);
            if (h.startsWith("accept:") && h.contains("xml")) {
              return true;
            }
          }
        }
      }
      return false;
    }
  }
}
