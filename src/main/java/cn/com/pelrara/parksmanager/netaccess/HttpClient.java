/*
 * Sends HTTP requests through HttpURLConnection and either returns the whole reply in memory or
 * copies a remote file to local storage. The three doRequest overloads all end in the last one. It
 * re-encodes the caller's address piece by piece, adds the SysConfig server address when the
 * address is relative, optionally streams a request body, and buffers the reply. download builds
 * its address from the same server address and writes the reply into a file. Both methods catch
 * every exception, log it, and report failure by returning null or false.
 */
package cn.com.pelrara.parksmanager.netaccess;

import android.util.Log;

import cn.com.pelrara.parksmanager.config.SysConfig;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpClient
{
    private static final String TAG = "[HttpClient]";
    private static HttpClient instance;
    private static final Object SYNCROOT = new Object();
    private static final String SERVICE_NAME = "/home/MIServlet/process.htm?";
    public static final String ENCODING = "utf-8";// 服务器端编码格式
    /**
     * 30 000 ms, used as both the connect timeout and the read timeout in both methods.
     */
    private static final int TIMEOUT = 1000 * 30;// 超时设置：30秒
    /**
     * 8 KiB, the size of the copy buffer for the request body, the reply and the file download.
     */
    public static final int BUFFER_SIZE = 1024 * 8;// 缓冲区大小

    /**
     * Request with no body; the next overload still supplies text/xml as the content type.
     */
    public byte[] doRequest(String url)
    {
        return doRequest(url, null);
    }

    public byte[] doRequest(String url, InputStream requestStream)
    {
        return doRequest(url, requestStream, "text/xml;");
    }

    /**
     * Returns the full reply body. An empty body gives an empty array, while any failure in
     * building the URL, connecting, sending or reading gives null.
     */
    public byte[] doRequest(String url, InputStream requestStream, String contentType)
    {
        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        InputStream responseStream = null;
        byte[] responseData = null;

        String strUrl = "";

        try
        {
            // Each '&'-separated piece is encoded on its own and its '=' restored, so the
            // separators survive. For example, "a/b.htm?x=1&y=c d" gives "a%2Fb.htm%3Fx=1" and
            // "y=c+d", which are joined again with '&'. A value that itself contains '&' is split
            // as well, so it cannot be sent as a literal character.
            String[] array = url.split("&");
            for (int i = 0; i < array.length; i++)
            {
                array[i] = URLEncoder.encode(array[i], "UTF-8");
                array[i] = array[i].replace("%3D", "=");

                if (i == array.length - 1)
                {
                    strUrl += array[i];
                }
                else
                {
                    strUrl += array[i] + "&";
                }
            }

            // Turns encoded '/', ':' and '?' back into plain characters, so the example ends as
            // "a/b.htm?x=1&y=c+d". A '%' already present in the input is encoded again, for
            // example "%20" becomes "%2520".
            strUrl = strUrl.replace("%2F", "/");
            strUrl = strUrl.replace("%3A", ":");
            strUrl = strUrl.replace("%3F", "?");

            // 相对地址时拼接服务器地址
            if (!strUrl.startsWith("http") && !strUrl.startsWith("https"))
            {
                // Any address not starting with "http" is treated as relative and is joined to the
                // server address by plain concatenation, with no slash added.
                strUrl = SysConfig.getServerURL() + strUrl;
            }

            URL serverURL = new URL(strUrl);
            Log.i(TAG, "URL: " + serverURL.toString());

            urlConnection = (HttpURLConnection) serverURL.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", contentType);
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);

            int readCount;
            byte[] buffer = new byte[BUFFER_SIZE];
            // A body is sent only when a stream is given. The chunk length is whatever
            // requestStream.available() reports at this point.
            if (requestStream != null)
            {
                urlConnection.setChunkedStreamingMode(requestStream.available());
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                out = urlConnection.getOutputStream();
                while ((readCount = requestStream.read(buffer)) != -1)// 把输入流中的数据转换成输出流数据
                {
                    out.write(buffer, 0, readCount);
                    out.flush();
                }// end while
                // Closing the request stream finishes the upload before getInputStream asks for
                // the reply.
                out.close();
            }// end if
            else
            {
                urlConnection.setDoOutput(false);
            }// end else

            // For InputStream
            responseStream = urlConnection.getInputStream();
            ByteArrayOutputStream streamData = new ByteArrayOutputStream();
            buffer = new byte[BUFFER_SIZE];
            // Copies until read returns -1. The ByteArrayOutputStream grows as needed, so the
            // whole reply must fit in memory.
            while ((readCount = responseStream.read(buffer)) > -1)
            {
                streamData.write(buffer, 0, readCount);
                streamData.flush();
            }// end while
            responseData = streamData.toByteArray();

            Log.i("下载过程", strUrl);
        }// end try
        catch (Exception ioe)
        {
            // Every failure ends here and gives null, including an error status that makes
            // getInputStream throw.
            Log.i(TAG, "doRequest", ioe);
            responseData = null;
        }// end catch
        finally
        {
            // Runs on success and on failure. The connection and both streams are released, and a
            // failing close is only logged.
            if (urlConnection != null)
            {
                urlConnection.disconnect();
                urlConnection = null;
            }// end if
            if (out != null)
            {
                try
                {
                    out.close();
                }// end try
                catch (IOException ioe)
                {
                    Log.i(TAG, ioe.getMessage());
                }// end catch
            }// end if
            if (responseStream != null)
            {
                try
                {
                    responseStream.close();
                }// end try
                catch (IOException ioe)
                {
                    Log.i(TAG, ioe.getMessage());
                }// end catch
            }// end if
        }// end finally
        return responseData;
    }

    /**
     * Copies the server address plus "/" plus url into localPath. Returns true only when the copy
     * finished without an exception, so a false result can leave a partly written file.
     */
    public boolean download(String url, String localPath)
    {
        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        InputStream in = null;
        try
        {
            // Unlike doRequest, the path is not encoded and is not checked for being absolute, and
            // a slash is always inserted.
            URL serverURL = new URL(SysConfig.getServerURL() + "/" + url);

            urlConnection = (HttpURLConnection) serverURL.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml;");
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT);
            urlConnection.setDoOutput(false);
            in = urlConnection.getInputStream();
            // The file is opened only after getInputStream has returned, so a connection or status
            // failure does not create or truncate localPath.
            out = new FileOutputStream(localPath);
            int readCount;
            byte[] buffer = new byte[BUFFER_SIZE];
            while ((readCount = in.read(buffer)) != -1)// 把输入流中的数据转换成输出流数据
            {
                out.write(buffer, 0, readCount);
            }// end while
            Log.i(TAG, "远程文件:" + url + "下载至:" + localPath);
            return true;
        }// end try
        catch (Exception ex)
        {
            Log.i(TAG, "download", ex);
            return false;
        }// end catch
        finally
        {
            if (urlConnection != null)
            {
                urlConnection.disconnect();
                urlConnection = null;
            }// end if
            if (out != null)
            {
                try
                {
                    out.close();
                }// end try
                catch (IOException ioe)
                {
                    Log.i(TAG, ioe.getMessage());
                }// end catch
            }// end if
            if (in != null)
            {
                try
                {
                    in.close();
                }// end try
                catch (IOException ioe)
                {
                    Log.i(TAG, ioe.getMessage());
                }// end catch
            }// end if
        }// end finally
    }
}// end class
