/*
 * Keeps one shared Apache HttpClient for the application and wraps it in static helpers for
 * form-style GET and POST requests. getHttpClient builds the client lazily under a class-wide
 * lock. It uses a pooled thread-safe connection manager and an HTTPS scheme whose socket factory
 * getSSLSocketFactory builds from a client key store and a trust store read from the app's assets.
 * doGet and doPost return the reply as text, and doGet4GetFile and doPost4GetFile return it as
 * bytes. Each returns null when the status is rejected or when an I/O or protocol failure is
 * logged.
 */
package cn.com.pelrara.parksmanager.netaccess;

import android.content.Context;
import android.util.Log;

import cn.com.pelrara.parksmanager.PelraraApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil
{
    private static final String TAG = HttpClientUtil.class.getSimpleName();

    /**
     * Milliseconds allowed for setting up the socket connection.
     */
    public static final int ConnectionTimeout = 10000;

    /**
     * Milliseconds a read may wait for data once the connection is open.
     */
    public static final int SoTimeout = 30000;

    /**
     * Limit on connections the pool hands out at once. A request that waits longer than the
     * one-second pool timeout set in getHttpClient fails with an IOException, which the helpers
     * log.
     */
    public static final int MaxTotalConnections = 10;

    private static final String CHARSET = "UTF-8";

    /**
     * Created once by getHttpClient and reused by every helper. It is never reset, so the settings
     * and certificates loaded on first use stay in force for the whole process.
     */
    private static org.apache.http.client.HttpClient myHttpClient;

    /**
     * Asset name of the client key store, loaded as PKCS12. The same password also unlocks the
     * private key.
     */
    private static final String CERT_STORE = "client.pfx";

    private static final String CERT_STORE_PASSWORD = "<cert-store-password>";

    private static final String CERT_STORE_TYPE = "pkcs12";

    /**
     * Asset name of the BKS store holding the certificates accepted from the server on HTTPS
     * connections.
     */
    private static final String TRUST_STORE = "ca.bks";

    private static final String TRUST_STORE_PASSWORD = "<trust-store-password>";

    private static final String TRUST_STORE_TYPE = "BKS";

    /**
     * Only static members are used; there is no instance state.
     */
    private HttpClientUtil()
    {

    }

    /**
     * Synchronized on the class, so concurrent first calls build only one client. Later calls just
     * return the cached instance.
     */
    public synchronized static org.apache.http.client.HttpClient getHttpClient()
    {
        if (null == myHttpClient)
        {
            HttpParams params = new BasicHttpParams();
            // 设置一些基本参数
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, CHARSET);
            // With Expect: 100-continue, a POST waits for the server's interim reply before it
            // sends the body.
            HttpProtocolParams.setUseExpectContinue(params, true);
            // 超时设置
            /* 从连接池中取连接的超时时间 */
            ConnManagerParams.setTimeout(params, 1000);
            // Together with the one-second wait above, replies must be consumed, or the pool runs
            // out of connections after 10 leases.
            ConnManagerParams.setMaxTotalConnections(params, MaxTotalConnections);

            /* 连接超时 */
            HttpConnectionParams.setConnectionTimeout(params, ConnectionTimeout);
            /* 请求超时 */
            HttpConnectionParams.setSoTimeout(params, SoTimeout);

            // 设置我们的HttpClient支持HTTP和HTTPS两种模式
            SchemeRegistry schReg = new SchemeRegistry();
            Scheme httpScheme = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
            httpScheme.resolvePort(8080);
            schReg.register(httpScheme);
            // The factory returned here stays bound to the HTTPS scheme for the client's whole
            // lifetime.
            schReg.register(new Scheme("https", getSSLSocketFactory(), 443));

            // 使用线程安全的连接管理来创建HttpClient
            ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
            myHttpClient = new DefaultHttpClient(conMgr, params);
        }
        return myHttpClient;
    }

    /**
     * Builds an SSLSocketFactory that presents the client certificate from the PKCS12 asset and
     * trusts the certificates in the BKS asset. Returns null when either store cannot be opened,
     * parsed or unlocked; the cause is only logged.
     */
    public static SSLSocketFactory getSSLSocketFactory()
    {
        final String TAGGET = "[getSSLSocketFactory]";

        SSLSocketFactory sFactory = null;
        InputStream in = null;
        Context context = PelraraApplication.getInstance();

        try
        {
            KeyStore keyStore = KeyStore.getInstance(CERT_STORE_TYPE);
            in = context.getAssets().open(CERT_STORE);
            try
            {
                keyStore.load(in, CERT_STORE_PASSWORD.toCharArray());
            }
            finally
            {
                // Each asset stream is closed right after loading, before in is pointed at the
                // next file.
                in.close();
            }

            KeyStore trustKeyStore = KeyStore.getInstance(TRUST_STORE_TYPE);
            in = context.getAssets().open(TRUST_STORE);
            try
            {
                trustKeyStore.load(in, TRUST_STORE_PASSWORD.toCharArray());
            }
            finally
            {
                in.close();
            }

            // The key store password is also the password of the private key entry.
            sFactory = new SSLSocketFactory(keyStore, CERT_STORE_PASSWORD, trustKeyStore);
            // The browser-compatible verifier lets a wildcard certificate match any depth of
            // subdomain, for example *.a.com matches x.y.a.com.
            sFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        }
        catch (KeyManagementException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        catch (UnrecoverableKeyException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        catch (KeyStoreException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        catch (NoSuchAlgorithmException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        catch (CertificateException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        catch (IOException e)
        {
            Log.e(TAG, TAGGET, e);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    Log.e(TAG, TAGGET, e);
                }
            }
        }
        return sFactory;
    }

    /**
     * Appends qparams as an encoded query, for example [id=7, name=a b] adds "?id=7&name=a+b". The
     * url must therefore not already carry a query. Returns the reply as text, or null on failure.
     */
    public static String doGet(String url, List<NameValuePair> qparams)
    {
        org.apache.http.client.HttpClient httpclient = getHttpClient();
        String textContent = null;

        try
        {
            if (qparams != null && !qparams.isEmpty())
            {
                url += "?" + URLEncodedUtils.format(qparams, CHARSET);
            }
            // Only the part before '?' is logged, so parameter values stay out of the log.
            Log.i(TAG, "[doGet]URL: " + url.split("\\?")[0]);

            HttpGet httpget = new HttpGet(url);

            // BasicResponseHandler returns the body as text for statuses below 300 and throws
            // HttpResponseException otherwise. That exception is a ClientProtocolException caught
            // below, so error statuses give null.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();

            textContent = httpclient.execute(httpget, responseHandler);

        }
        catch (ClientProtocolException e)
        {
            Log.e(TAG, "[doGet]", e);
        }
        catch (IOException e)
        {
            Log.e(TAG, "[doGet]", e);
        }

        return textContent;
    }

    /**
     * Sends params as a form-encoded UTF-8 body and returns the text of a 200 reply. Any other
     * status, a missing entity or a logged exception gives null. params must not be null, because
     * the form entity is always built from it.
     */
    public static String doPost(String url, List<NameValuePair> params)
    {
        String str = null;

        try
        {
            UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(params, CHARSET);
            HttpPost request = new HttpPost(url);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            request.setEntity(p_entity);

            org.apache.http.client.HttpClient httpCleint = getHttpClient();

            HttpResponse response = httpCleint.execute(request);

            // Only an exact 200 counts; replies such as 201 or 204 also give null.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null)
                {
                    str = EntityUtils.toString(resEntity, CHARSET);
                }
            }
            else if (response.getEntity() != null)
            {
                // Consuming the unread reply returns its connection to the pool. Without this step
                // the connection would keep one of the MaxTotalConnections slots.
                response.getEntity().consumeContent();
            }

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e(TAG, "[doPost]", e);
        }
        catch (ClientProtocolException e)
        {
            Log.e(TAG, "[doPost]", e);
        }
        catch (IOException e)
        {
            Log.e(TAG, "[doPost]", e);
        }

        return str;
    }

    /**
     * Builds the query the same way as doGet, but checks the status by hand and returns the raw
     * body as bytes, read fully into memory.
     */
    public static byte[] doGet4GetFile(String url, List<NameValuePair> params)
    {
        org.apache.http.client.HttpClient httpcleint = getHttpClient();

        byte[] bytearray = null;
        try
        {
            if (params != null && !params.isEmpty())
            {
                url += "?" + URLEncodedUtils.format(params, CHARSET);

            }

            // Unlike doGet, this logs the full URL, parameter values included.
            Log.i(TAG, "[doGet4GetFile]URL: " + url);

            HttpGet httpget = new HttpGet(url);

            HttpResponse response = httpcleint.execute(httpget);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null)
                {
                    bytearray = EntityUtils.toByteArray(resEntity);
                }
            }
            else if (response.getEntity() != null)
            {
                response.getEntity().consumeContent();
            }

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e(TAG, "[doGet4GetFile]", e);
        }
        catch (ClientProtocolException e)
        {
            Log.e(TAG, "[doGet4GetFile]", e);
        }
        catch (IOException e)
        {
            Log.e(TAG, "[doGet4GetFile]", e);
        }

        return bytearray;
    }

    /**
     * Attaches the form only when params has entries. Null or empty params send a POST with no
     * body that still carries the form content type. Returns the raw bytes of a 200 reply, or
     * null.
     */
    public static byte[] doPost4GetFile(String url, List<NameValuePair> params)
    {
        byte[] bytearray = null;
        try
        {
            HttpPost request = new HttpPost(url);
            request.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

            if (params != null && !params.isEmpty())
            {
                UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(params, CHARSET);
                request.setEntity(p_entity);
            }

            org.apache.http.client.HttpClient httpCleint = getHttpClient();

            HttpResponse response = httpCleint.execute(request);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
            {
                HttpEntity resEntity = response.getEntity();
                if (resEntity != null)
                {
                    bytearray = EntityUtils.toByteArray(resEntity);
                }
            }
            else if (response.getEntity() != null)
            {
                // Consumed so the pooled connection is released even though the body is not used.
                response.getEntity().consumeContent();
            }

        }
        catch (UnsupportedEncodingException e)
        {
            Log.e(TAG, "[doPost4GetFile]", e);
        }
        catch (ClientProtocolException e)
        {
            Log.e(TAG, "[doPost4GetFile]", e);
        }
        catch (IOException e)
        {
            Log.e(TAG, "[doPost4GetFile]", e);
        }

        return bytearray;
    }

}
