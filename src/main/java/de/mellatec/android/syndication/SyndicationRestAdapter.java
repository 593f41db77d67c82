/*
 * Builds, once for a shared static instance, the Retrofit client for the syndication content API
 * and exposes the generated SyndicationApi. The constructor runs initRestAdapter, which reads
 * credentials from string resources and builds an OkHttp client. That client gets a logging
 * interceptor, an interceptor that rebuilds each request with "Accept" and "Authorization" values,
 * and, on API level 19 and below, trust managers from a bundled CA certificate. The Gson builder
 * is handed this package's deserializers plus any adapters registered earlier through
 * addTypeAdapters, so those must be registered before the first getInstance call. search flattens
 * a SearchQuery into query parameters before delegating to the generated API.
 */
package de.mellatec.android.syndication;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.mellatec.android.syndication.product.DataSheetDeserializer;
import de.mellatec.android.syndication.product.ProductPropertiesDeserializer;
import de.mellatec.android.syndication.product.model.DataSheet;
import de.mellatec.android.syndication.product.model.ProductProperties;
import de.mellatec.android.syndication.search.FilterDeserializer;
import de.mellatec.android.syndication.search.SearchQuery;
import de.mellatec.android.syndication.search.SearchResultDeserializer;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.SearchResult;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SyndicationRestAdapter {
    public static boolean CLASS_UNDER_TEST;
    protected static SyndicationRestAdapter instance;
    /**
     * Set only by addTypeAdapters and read only in initRestAdapter. Entry i of sTypes pairs with
     * entry i of sTypeAdapters.
     */
    private static List<Class> sTypes;
    private static List<Object> sTypeAdapters;

    private HttpLoggingInterceptor interceptor;
    private SyndicationApi syndicationApi;
    private String username;
    private String password;
    private Context context;

    /**
     * hide constructor
     */
    protected SyndicationRestAdapter(Context contextMock) {
        this.context = contextMock;
        initRestAdapter();
    }

    /**
     * Creates the shared instance on the first call. Later calls only replace its context and do
     * not rerun initRestAdapter, so the client and deserializers built for the first context stay
     * in use.
     */
    public static SyndicationRestAdapter getInstance(Context context) {
        if(instance == null) instance = new SyndicationRestAdapter(context);
        else instance.setContext(context);
        return instance;
    }

    /**
     * Ignores null, empty or unequal-length lists without error; otherwise it keeps the given
     * lists themselves. The lists take effect only if set before the first getInstance, since they
     * are read once when the instance is built.
     */
    public static void addTypeAdapters(List sTypes, List sTypeAdapters) {
        if(sTypes == null) return;
        if(sTypeAdapters == null) return;
        if(sTypes.size() == 0) return;
        if(sTypeAdapters.size() == 0) return;
        if(sTypes.size() != sTypeAdapters.size()) return;
        SyndicationRestAdapter.sTypes = sTypes;
        SyndicationRestAdapter.sTypeAdapters = sTypeAdapters;
    }

    public static SyndicationApi getSyndicationApi(Context context) {
        return getInstance(context).syndicationApi;
    }

    private void initRestAdapter() {
        // Initial credentials come from string resources of the constructing context; setUsername
        // and setPassword can replace them afterwards.
        this.username = context.getString(R.string.mellatec_api_username);
        this.password = context.getString(R.string.mellatec_api_password);

        interceptor = new HttpLoggingInterceptor();
        interceptor.c(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // older devices need the bundled CA to be trusted
        if (Build.VERSION.SDK_INT <= 19) try {
            KeyStore trusted = readKeyStore();
            SSLContext ctx = SSLContext.getInstance("SSL");
            ctx.init(null, CompositeX509TrustManager.getTrustManagers(trusted), null);
            httpClient.sslSocketFactory(ctx.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        // The interceptor is kept in a field so setLogLevel can reach the same object later.
        httpClient.a(interceptor);
        httpClient.a(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Credentials are read from the fields on every request, so setter changes apply
                // to the next call. For example, "u" and "p" give "u:p", which encodes to "Basic
                // dTpw".
                String credentials = username + ":" + password;
                // NO_WRAP keeps line breaks out of the header value
                String basic = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.c("Accept", "application/json");
                requestBuilder.c("Authorization", basic);
                // Re-applies the original method and body, so the rebuilt request differs only in
                // the values passed to c.
                requestBuilder.method(original.method(), original.body());
                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient httpSyndicationClient = httpClient.build();

        GsonBuilder deserializerBuilder = new GsonBuilder();
        // SearchResultDeserializer is the only one given a context, namely the one current at
        // construction.
        deserializerBuilder.d(SearchResult.class, new SearchResultDeserializer(context));
        deserializerBuilder.d(ProductProperties.class, new ProductPropertiesDeserializer());
        deserializerBuilder.d(DataSheet.class, new DataSheetDeserializer());
        deserializerBuilder.d(FilterKey.class, new FilterDeserializer());
        deserializerBuilder.c();

        // Rechecks the conditions of addTypeAdapters, then passes each type with the adapter at
        // the same index to d, after the built-in deserializers.
        if(sTypes != null && sTypeAdapters != null) {
            if (sTypes.size() > 0) {
                if (sTypes.size() == sTypeAdapters.size()) {
                    for (int i = 0; i < sTypes.size(); i++)
                        deserializerBuilder.d(sTypes.get(i), sTypeAdapters.get(i));
                }
            }
        }

        Gson gson = deserializerBuilder.create();
        Retrofit retrofitAdapter = new Retrofit.Builder()
                .baseUrl("https://api.vendor.example/content/2.0/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpSyndicationClient)
                .build();
        // Retrofit generates the SyndicationApi implementation; this is the object
        // getSyndicationApi returns.
        syndicationApi = retrofitAdapter.create(SyndicationApi.class);
    }

    /**
     * Creates a key store holding the CA certificate from the raw resources.
     */
    private KeyStore readKeyStore() {
        try {// Load the CA from the raw resource
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The raw resource holds one X.509 certificate. Closing the buffered stream in finally
            // also closes the resource stream it wraps.
            InputStream caInput = context.getResources().openRawResource(R.raw.digicertglobalrootg2);
            InputStream in = new BufferedInputStream(caInput);
            Certificate ca;
            try {
                ca = cf.generateCertificate(in);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                in.close();
            }
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A KeyStore must be loaded before use. Null arguments create an empty store, and the
            // certificate is then put into it under the alias "ca".
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            return keyStore;
        } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after an exception, in which case callers receive null.
        return null;
    }

    /**
     * Takes effect on the next request, because the auth interceptor reads this field each time.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Only replaces the stored context. The client and SearchResultDeserializer built in the
     * constructor keep the earlier one.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Acts on the same interceptor object that initRestAdapter passed to the client.
     */
    public void setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        interceptor.c(logLevel);
    }

    public Call<SearchResult> search(SearchQuery searchQuery) {
        // Called before params and filter are copied below, so anything it adds to them is
        // included in the request.
        searchQuery.addSelectedKeys();
        // merge filters with query params
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.putAll(searchQuery.params);
        // Filter entries are added after params and get a "filter:" prefix, so key "brand" becomes
        // "filter:brand". A params entry with that exact key would be overwritten.
        for (Map.Entry<String, ?> e : searchQuery.filter.entrySet())
            queryParams.put("filter:" + e.getKey(), e.getValue());

        return syndicationApi.search(searchQuery.queryString, queryParams);
    }
}
