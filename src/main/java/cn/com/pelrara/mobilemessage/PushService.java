/*
 * Runs the MQTT client on one background HandlerThread. Every connect, retry and close is posted
 * there, so only that thread touches the client field, while the Paho callbacks report losses and
 * deliver messages. setup must fill the static settings before actionStart. The started flag stops
 * pending retries and loss broadcasts once onDestroy begins.
 */
package cn.com.pelrara.mobilemessage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import cn.com.pelrara.common.util.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.List;

/**
 * Keeps one MQTT connection to the broker given in setup while the service is started, subscribes
 * to the given topics and hands every message to each registered processor. A lost connection
 * sends ACTION_MQTT_DISCONNECTED and is retried after RECONNECT_DELAY; actionStop disconnects.
 */
public class PushService extends Service implements MqttCallback
{
    private static final String TAG = "PushService";

    public static final String ACTION_START = "cn.com.pelrara.mobilemessage.PushService.START";

    /**
     * Sent to this package on every dropped connection. MQTTDisconnectedReceiver listens for it.
     */
    public static final String ACTION_MQTT_DISCONNECTED = "cn.com.pelrara.parksmanager.BROADCAST_MQTT_DISCONNECTED";

    /**
     * Short enough that a client kicked again and again (same client name logged in elsewhere)
     * drops three times within MQTTDisconnectedReceiver's 10 s window.
     */
    private static final long RECONNECT_DELAY = 3000;

    /**
     * Set by setup and read on each connect, so a later setup followed by actionStart reconnects
     * when the host, port or client name has changed.
     */
    private static String clientName;
    private static String host;
    private static int port;
    private static String[] topics;
    private static int[] qos;
    private static List<MQTTMessageProcessor> msgProcessor;

    private HandlerThread workThread;
    private Handler workHandler;
    private MqttClient client;
    /**
     * volatile because onStartCommand and onDestroy write it on the main thread, while the work
     * thread and the Paho callbacks read it.
     */
    private volatile boolean started;

    /**
     * One shared instance, so removeCallbacks can cancel any queued or delayed connect before a
     * new one is posted.
     */
    private final Runnable connectTask = new Runnable()
    {
        @Override
        public void run()
        {
            connect();
        }
    };

    public static void setup(String clientName, String host, int port, String[] topics, int[] qos,
            List<MQTTMessageProcessor> processors)
    {
        PushService.clientName = clientName;
        PushService.host = host;
        PushService.port = port;
        PushService.topics = topics;
        PushService.qos = qos;
        PushService.msgProcessor = processors;
    }

    public static List<MQTTMessageProcessor> getMsgProcessor()
    {
        return msgProcessor;
    }

    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction(ACTION_START);
        context.startService(intent);
    }

    public static void actionStop(Context context)
    {
        context.stopService(new Intent(context, PushService.class));
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        workThread = new HandlerThread(TAG);
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Without setup there is nothing to connect to, so the service stops itself and asks not
        // to be restarted.
        if (host == null || clientName == null)
        {
            stopSelf();
            return START_NOT_STICKY;
        }
        started = true;
        // An already open connection with the same settings is kept (see connect).
        workHandler.removeCallbacks(connectTask);
        // Removing first keeps at most one connect queued, even when start is called repeatedly or
        // a retry is pending.
        workHandler.post(connectTask);
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        started = false;
        // Cancels any queued or delayed connect. A connect that is already running finishes, and
        // the close posted next runs after it on the same thread.
        workHandler.removeCallbacks(connectTask);
        workHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                closeClient();
            }
        });
        // quitSafely lets the close posted just above run first, then ends the thread.
        workThread.quitSafely();
        super.onDestroy();
    }

    /**
     * Runs on the work thread only.
     */
    private void connect()
    {
        if (!started)
        {
            return;
        }
        String uri = "tcp://" + host + ":" + port;
        // A live client with the same URI and client id is reused; any other client, even a
        // connected one, is closed first.
        if (client != null && client.isConnected() && client.getServerURI().equals(uri)
                && client.getClientId().equals(clientName))
        {
            return;
        }
        closeClient();
        try
        {
            LogUtil.i(TAG, "[connect]" + clientName + "@" + uri);
            client = new MqttClient(uri, clientName, new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            // The connect waits at most 10 seconds before throwing, and the throw leads to a
            // retry.
            options.setConnectionTimeout(10);
            client.connect(options);
            // Pairs each topic with the QoS at the same index, so setup must pass arrays of equal
            // length.
            client.subscribe(topics, qos);
            LogUtil.i(TAG, "[connect]connected");
        }
        catch (Exception e)
        {
            LogUtil.i(TAG, "[connect]failed:" + e);
            // A failure in connect or subscribe discards the half-made client and tries again in 3
            // seconds while the service is started.
            closeClient();
            scheduleReconnect();
        }
    }

    private void closeClient()
    {
        if (client == null)
        {
            return;
        }
        try
        {
            if (client.isConnected())
            {
                // Disconnect and close are tried separately, so a failing disconnect still lets
                // close release the client.
                client.disconnect();
            }
        }
        catch (Exception e)
        {
            LogUtil.i(TAG, "[disconnect]" + e);
        }
        try
        {
            client.close();
        }
        catch (Exception e)
        {
            LogUtil.i(TAG, "[close]" + e);
        }
        client = null;
    }

    private void scheduleReconnect()
    {
        if (started)
        {
            workHandler.removeCallbacks(connectTask);
            workHandler.postDelayed(connectTask, RECONNECT_DELAY);
        }
    }

    @Override
    public void connectionLost(Throwable cause)
    {
        LogUtil.i(TAG, "[connectionLost]" + cause);
        if (!started)
        {
            return;
        }
        Intent intent = new Intent(ACTION_MQTT_DISCONNECTED);
        // Addressed to this package, so the receiver declared in the manifest gets it.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        scheduleReconnect();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message)
    {
        // Reads the static field once, so a concurrent setup cannot swap the list in the middle of
        // the loop.
        List<MQTTMessageProcessor> processors = msgProcessor;
        if (processors == null)
        {
            return;
        }
        for (MQTTMessageProcessor processor : processors)
        {
            // An exception thrown out of messageArrived would close the connection.
            try
            {
                // Each processor gets the message whatever the earlier ones returned; the boolean
                // result is not used here.
                processor.process(topic, message.getPayload(), message.getQos(), message.isRetained());
            }
            catch (Exception e)
            {
                LogUtil.i(TAG, "[messageArrived]" + e);
            }
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token)
    {
    }
}
