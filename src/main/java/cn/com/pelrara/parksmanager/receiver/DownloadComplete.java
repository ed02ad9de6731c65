package cn.com.pelrara.parksmanager.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import cn.com.pelrara.parksmanager.constance.Constant;

/**
 * Receives DownloadManager.ACTION_DOWNLOAD_COMPLETE. The finished app update opens the package
 * installer; a finished title icon is announced as the local BROADCAST_UPDATE_ICON.
 */
public class DownloadComplete extends BroadcastReceiver
{
    /** Id of the app update download, -1 when none runs. */
    public static long APK_DOWNLOAD_ID = -1;

    /** Id of the title icon download, -1 when none runs. */
    public static long ICON_DOWNLOAD_ID = -1;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == -1)
        {
            return;
        }
        if (id == APK_DOWNLOAD_ID)
        {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Null when the download failed or was removed.
            Uri uri = dm.getUriForDownloadedFile(id);
            if (uri != null)
            {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
        else if (id == ICON_DOWNLOAD_ID)
        {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Constant.BROADCAST_UPDATE_ICON));
        }
    }
}
