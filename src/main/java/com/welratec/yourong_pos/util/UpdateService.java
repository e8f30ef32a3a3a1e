/*
 * Downloads an installer from the intent's downloadUrl and writes the bytes to a file named after
 * the title extra in the public download directory. It then opens the system package installer on
 * that file. The service stops itself after either outcome and does not ask to be restarted.
 */
package com.welratec.yourong_pos.util;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.welratec.arad.Arad;

import org.apache.http.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载新版本（extra "downloadUrl"），存为 SD 卡 Download 目录下的 "title".apk，然后交给系统安装
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing title extra gives the file name null.apk, since string concatenation prints
        // null.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Constants.SD_DOWNLOAD_PATH),
                intent.getStringExtra("title") + ".apk");
        // 允许任何 Content-Type
        Arad.http.download(intent.getStringExtra("downloadUrl"), new BinaryHttpResponseHandler(new String[]{".*"}) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                try {
                    // Creates the download directory if it is absent; the whole response is held
                    // in memory and written in one call.
                    file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(binaryData);
                    out.close();
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // Required because a Service context has no activity task to start into.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } catch (IOException e) {
                }
                stopSelf();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                stopSelf();
            }
        });
        // If the process is killed during a download, the system does not restart the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
