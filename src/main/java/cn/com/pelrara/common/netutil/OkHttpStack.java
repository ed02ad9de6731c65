/*
 * Adapts Volley's HttpStack onto OkHttp. performRequest copies the Volley request's URL, headers,
 * method and body into an OkHttp request and runs it synchronously. It then rebuilds the OkHttp
 * response as an Apache HttpResponse for Volley's network layer to read.
 * setConnectionParametersForRequest picks the method and body, with createRequestBody supplying
 * the body for POST, PUT and PATCH. entityFromOkHttpResponse wraps the response body, and
 * parseProtocol maps OkHttp's protocol into the status line. The response body stream is neither
 * read nor closed here; whoever consumes the entity does that.
 */
package cn.com.pelrara.common.netutil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley 的 HttpStack，请求经 OkHttp 发出
 */
public class OkHttpStack implements HttpStack {

    /**
     * Base client shared by all requests; it is only cloned here, never reconfigured.
     */
    private final OkHttpClient mClient;

    public OkHttpStack(OkHttpClient client) {
        this.mClient = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // 每个请求用自己的超时，拷贝一份 client 以免影响其他请求
        OkHttpClient client = mClient.clone();
        // One Volley timeout covers connect, read and write alike, e.g. 2500 ms gives each phase
        // its own 2500 ms limit.
        int timeoutMs = request.getTimeoutMs();
        client.setConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        builder.url(request.getUrl());
        // Request headers go in first and additionalHeaders after; addHeader appends rather than
        // replaces, so a name present in both maps is sent twice.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Method and body are set last; an unknown Volley method throws IllegalStateException
        // here, before any network call is made.
        setConnectionParametersForRequest(builder, request);

        Call call = client.newCall(builder.build());
        // Blocks the calling thread; a network IOException propagates to Volley unchanged.
        Response okResponse = call.execute();

        // The status line carries OkHttp's protocol, code and message, e.g. HTTP/1.1 404 Not
        // Found.
        StatusLine statusLine = new BasicStatusLine(parseProtocol(okResponse.protocol()),
                okResponse.code(), okResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(statusLine);
        // The entity wraps the live body stream, so the body is read later by the caller, not
        // buffered here.
        response.setEntity(entityFromOkHttpResponse(okResponse));
        Headers headers = okResponse.headers();
        // Copied by index, so a header name that appears several times keeps one BasicHeader per
        // value.
        for (int i = 0; i < headers.size(); i++) {
            response.addHeader(new BasicHeader(headers.name(i), headers.value(i)));
        }
        return response;
    }

    private static HttpEntity entityFromOkHttpResponse(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        // The byte stream is passed on unread; contentLength is -1 when OkHttp does not know the
        // length.
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        // Taken from the response header and null when the server sent no Content-Encoding.
        entity.setContentEncoding(response.header("Content-Encoding"));
        // Content type is set only when OkHttp parsed one from the response.
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().toString());
        }
        return entity;
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(com.squareup.okhttp.Request.Builder builder,
                                                          Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            // Legacy Volley method: a POST is built only when getPostBody returns bytes; otherwise
            // the builder keeps its default, GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE are sent without a body.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // A null body becomes an empty array, so POST, PUT and PATCH always get a body object; the
        // content type still comes from getBodyContentType.
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static ProtocolVersion parseProtocol(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion("HTTP", 1, 1);
            // SPDY_3 is reported as SPDY/3.1 in the status line.
            case SPDY_3:
                return new ProtocolVersion("SPDY", 3, 1);
            case HTTP_2:
                return new ProtocolVersion("HTTP", 2, 0);
            // Any protocol constant not listed above throws instead of producing a status line.
            default:
                throw new IllegalStateException("Unknown protocol");
        }
    }
}
