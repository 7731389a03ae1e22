/*
 * Builds a Retrofit service proxy on top of an OkHttp client configured from optional settings.
 * Callers fill a ServiceGeneratorBuilder with the service interface, base URL and context, call
 * any optional setters, then build(). build() copies the settings into a private ServiceGenerator
 * and hands it to createService. getRetrofitInstance puts a new OkHttpClient.Builder in the static
 * httpClient field, and each setup helper mutates that shared builder, which is why the method is
 * synchronized. A setting left null is skipped, keeping OkHttp's default for it.
 */
package com.sylario.appi.api;

import android.content.Context;

import com.sylario.appi.models.ValidatorConst;
import com.sylario.appi.util.Validator;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Raw interface type that Retrofit turns into an implementation in createService.
     */
    private final Class serviceClass;
    private final String url;
    private final Context context;

    /**
     * Boxed types let null mean "not set"; getRetrofitInstance null-checks each one before it is
     * unboxed for a helper.
     */
    private final Boolean isLoggingEnabled;
    private final Integer maxConnection;
    private final Integer keepAliveConnection;
    private final Integer readTimeout;
    private final Integer connectTimeout;
    private final Boolean isInterceptorEnabled;
    private final CustomAuthorizationInterceptor customAuthorizationInterceptor;
    private final CustomInterceptor customInterceptor;
    private final Boolean isSelfSignedCertificate;

    /**
     * Shared by the setup helpers during one getRetrofitInstance call and replaced at the start of
     * each call, so it must only be touched under that method's lock.
     */
    private static OkHttpClient.Builder httpClient;
    /**
     * Reused by every build, with the RxJava call adapter and Gson converter added once; baseUrl
     * and client are overwritten on each call.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private ServiceGenerator(ServiceGeneratorBuilder builder) {
        this.serviceClass = builder.getServiceClass();
        this.url = builder.getUrl();
        this.context = builder.getContext();
        this.isLoggingEnabled = builder.getLoggingEnabled();
        this.maxConnection = builder.getMaxConnection();
        this.keepAliveConnection = builder.getKeepAliveConnection();
        this.readTimeout = builder.getReadTimeout();
        this.connectTimeout = builder.getConnectTimeout();
        this.isInterceptorEnabled = builder.getInterceptorEnabled();
        this.customAuthorizationInterceptor = builder.getCustomAuthorizationInterceptor();
        this.customInterceptor = builder.getCustomInterceptor();
        this.isSelfSignedCertificate = builder.getSelfSignedCertificate();
    }

    /**
     * The cast is unchecked: S is whatever type the caller assigns build()'s result to. If it does
     * not match serviceClass, a ClassCastException appears at the caller's assignment.
     */
    private static <S> S createService(ServiceGenerator serviceGenerator) {
        Class serviceClass = serviceGenerator.serviceClass;
        return (S) getRetrofitInstance(serviceGenerator).create(serviceClass);
    }

    private static synchronized Retrofit getRetrofitInstance(ServiceGenerator serviceGenerator) {
        // A fresh builder per call keeps interceptors, pool and timeouts from an earlier service
        // out of this one.
        httpClient = new OkHttpClient.Builder();

        // The order of these steps sets the interceptor order: the default interceptor first, then
        // the custom one, then logging last. Because of that order, the logger sees the request
        // after the earlier interceptors have changed it.
        if (serviceGenerator.isInterceptorEnabled != null)
            setUpInterceptors(serviceGenerator.context, serviceGenerator.isInterceptorEnabled);

        if (serviceGenerator.customInterceptor != null)
            setUpCustomInterceptor(serviceGenerator.customInterceptor);

        // The authenticator is a single slot, so a custom one set here replaces the
        // CustomAuthorizationInterceptorImpl installed by setUpInterceptors.
        if (serviceGenerator.customAuthorizationInterceptor != null)
            setUpCustomAuthorizationInterceptor(serviceGenerator.customAuthorizationInterceptor);

        // Pool settings apply only when both values are given; passing one alone leaves OkHttp's
        // default pool.
        if (serviceGenerator.maxConnection != null && serviceGenerator.keepAliveConnection != null)
            setUpConnectionPool(serviceGenerator.maxConnection, serviceGenerator.keepAliveConnection);

        if (serviceGenerator.isLoggingEnabled != null)
            loggingEnabled(serviceGenerator.isLoggingEnabled);

        // Same both-or-nothing rule as the pool. Note the argument order here is read then
        // connect, the reverse of setTimeout.
        if (serviceGenerator.connectTimeout != null && serviceGenerator.readTimeout != null)
            setUpTimeout(serviceGenerator.readTimeout, serviceGenerator.connectTimeout);

        // Only an explicit true takes this branch; null or false keeps OkHttp's default TLS setup.
        if (serviceGenerator.isSelfSignedCertificate != null && serviceGenerator.isSelfSignedCertificate)
            trustEveryone();

        for (int i = 0; i < httpClient.interceptors().size(); i++) {
            if (httpClient.interceptors().get(i) == null) {
                httpClient.interceptors().remove(i);
            }
        }

        // Retrofit rejects a null base URL and one whose path does not end in "/", so build()
        // fails here for such input.
        return builder.baseUrl(serviceGenerator.url)
                .client(httpClient.build())
                .build();
    }

    /**
     * With true, adds CustomInterceptorImpl as an application interceptor and sets
     * CustomAuthorizationInterceptorImpl as the authenticator, both built from the given context.
     * With false, nothing is installed.
     */
    private static void setUpInterceptors(Context context, boolean isInterceptor) {
        if (isInterceptor) {
            CustomInterceptorImpl interceptorImpl = new CustomInterceptorImpl(context);
            CustomAuthorizationInterceptorImpl tokenInterceptorImpl = new CustomAuthorizationInterceptorImpl(context);

            httpClient.interceptors().add(interceptorImpl);
            httpClient.authenticator(tokenInterceptorImpl);
        }
    }

    /**
     * Both values are in seconds and are passed to Validator.checkForRange with the ValidatorConst
     * bounds before being applied. For example, setTimeout(30, 60) gives a 30 s connect timeout
     * and a 60 s read timeout.
     */
    private static void setUpTimeout(int readTimeout, int connectTimeout) {
        Validator.checkForRange(connectTimeout, ValidatorConst.CONNECTION_MIN_TIMEOUT, ValidatorConst.CONNECTION_MAX_TIMEOUT);
        Validator.checkForRange(readTimeout, ValidatorConst.READ_MIN_TIMEOUT, ValidatorConst.READ_MAX_TIMEOUT);

        httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
    }

    /**
     * BODY level logs request and response lines, headers and bodies. It is added through
     * addInterceptor, so it runs as an application interceptor after any added earlier.
     */
    private static void loggingEnabled(boolean isLoggingEnabled) {
        if (!isLoggingEnabled) {
            return;
        }
        // set your desired log level
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // add logging as last interceptor
        httpClient.addInterceptor(logging);
    }

    /**
     * OkHttp's ConnectionPool takes the maximum number of idle connections and their keep-alive
     * time. For example, setConnectionPool(5, 300) keeps up to 5 idle connections for 300 seconds
     * each, after both values pass the ValidatorConst range checks.
     */
    private static void setUpConnectionPool(int maxConnection, int keepAliveConnection) {
        Validator.checkForRange(maxConnection, ValidatorConst.MIN_CONNECTION, ValidatorConst.MAX_CONNECTION);
        Validator.checkForRange(keepAliveConnection, ValidatorConst.KEEP_ALIVE_MIN_CONNECTION, ValidatorConst.KEEP_ALIVE_MAX_CONNECTION);

        ConnectionPool connectionPool = new ConnectionPool(maxConnection, keepAliveConnection, TimeUnit.SECONDS);
        httpClient.connectionPool(connectionPool);
    }

    /**
     * Appended after CustomInterceptorImpl when both are enabled, so it runs second in the chain.
     */
    private static void setUpCustomInterceptor(CustomInterceptor customInterceptor) {
        httpClient.interceptors().add(customInterceptor);
    }

    /**
     * Passed to authenticator(), so the supplied type must be an OkHttp Authenticator; OkHttp
     * calls it when a response asks for authentication.
     */
    private static void setUpCustomAuthorizationInterceptor(CustomAuthorizationInterceptor authorizationInterceptor) {
        httpClient.authenticator(authorizationInterceptor);
    }

    private static void trustEveryone() {
        try {
            httpClient.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }

            });

            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager[] trustManagers = new X509TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

            }};
            sslContext.init(null, trustManagers, new SecureRandom());

            httpClient.sslSocketFactory(sslContext.getSocketFactory(), trustManagers[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the service class, URL and context are required. Every setter returns this for
     * chaining, and anything not set stays null and is skipped when the client is built.
     */
    public static class ServiceGeneratorBuilder {

        private final Class serviceClass;
        private final String url;
        private final Context context;
        private Integer maxConnection;
        private Integer keepAliveConnection;
        private Integer readTimeout;
        private Integer connectTimeout;
        private Boolean isLoggingEnabled;
        private Boolean isInterceptorEnabled;
        private Boolean isSelfSignedCertificate;
        private CustomInterceptor customInterceptor;
        private CustomAuthorizationInterceptor customAuthorizationInterceptor;

        public ServiceGeneratorBuilder(Class serviceClass, String url, Context context) {
            this.serviceClass = serviceClass;
            this.url = url;
            this.context = context;
        }

        /**
         * Connect timeout first, read timeout second, both in seconds; getRetrofitInstance applies
         * them only when neither is null.
         */
        public ServiceGeneratorBuilder setTimeout(Integer connectTimeout, Integer readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * First argument is the maximum idle connections, second the keep-alive time in seconds.
         */
        public ServiceGeneratorBuilder setConnectionPool(Integer maxConnection, Integer keepAliveConnection) {
            this.maxConnection = maxConnection;
            this.keepAliveConnection = keepAliveConnection;
            return this;
        }

        public ServiceGeneratorBuilder setLogging(Boolean isLoggingEnabled) {
            this.isLoggingEnabled = isLoggingEnabled;
            return this;
        }

        /**
         * True installs the default interceptor and authenticator stubs; false or null installs
         * neither.
         */
        public ServiceGeneratorBuilder setInterceptor(Boolean isInterceptorEnabled) {
            this.isInterceptorEnabled = isInterceptorEnabled;
            return this;
        }

        public ServiceGeneratorBuilder setSelfSignedCertificate(Boolean isSelfSignedCertificate) {
            this.isSelfSignedCertificate = isSelfSignedCertificate;
            return this;
        }

        public ServiceGeneratorBuilder setCustomInterceptor(CustomInterceptor customInterceptor) {
            this.customInterceptor = customInterceptor;
            return this;
        }

        /**
         * Becomes the client's authenticator, replacing the default stub installed by
         * setInterceptor(true).
         */
        public ServiceGeneratorBuilder setCustomUnauthorizedInterceptor(CustomAuthorizationInterceptor customAuthorizationInterceptor) {
            this.customAuthorizationInterceptor = customAuthorizationInterceptor;
            return this;
        }

        /**
         * Each call builds a new OkHttpClient, so services built separately get their own
         * connection pool and dispatcher.
         */
        public <S> S build() {
            return createService(new ServiceGenerator(this));
        }

        /**
         * These private getters are read only by the ServiceGenerator constructor, which Java lets
         * the enclosing class do.
         */
        private Class getServiceClass() {
            return this.serviceClass;
        }

        private String getUrl() {
            return this.url;
        }

        private Context getContext() {
            return this.context;
        }

        private Boolean getLoggingEnabled() {
            return this.isLoggingEnabled;
        }

        private Integer getMaxConnection() {
            return this.maxConnection;
        }

        private Integer getKeepAliveConnection() {
            return this.keepAliveConnection;
        }

        private Integer getReadTimeout() {
            return this.readTimeout;
        }

        private Integer getConnectTimeout() {
            return this.connectTimeout;
        }

        private Boolean getInterceptorEnabled() {
            return this.isInterceptorEnabled;
        }

        private Boolean getSelfSignedCertificate() {
            return this.isSelfSignedCertificate;
        }

        private CustomAuthorizationInterceptor getCustomAuthorizationInterceptor() {
            return this.customAuthorizationInterceptor;
        }

        private CustomInterceptor getCustomInterceptor() {
            return this.customInterceptor;
        }

    }
}
