/*
 * Downloads a URL over HTTP GET into a file and posts progress to a Handler as it goes. A 200
 * response is copied in 1024-byte chunks and the file is returned. Any other response code posts
 * message 2 and returns null. Progress arrives as message 0 with an int under the key progress.
 * The static active flag is shared by every instance, and clearing it makes a running download
 * return null before its next write.
 */
package app.update.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader
{
    public Handler handler = null;
    public static boolean active = true;

    public FileDownloader(Handler handler)
    {
        this.handler = handler;
    }

    /**
     * Network and file errors reach the caller as exceptions.
     */
    public File download(String url, File file) throws Exception
    {
        File fileFinish = null;
        URL serverUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) serverUrl
                .openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000);
        if (conn.getResponseCode() == 200)
        {
            int contentLength = conn.getContentLength();
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int len;
            int sum = 0;
            int progress = 0;
            while ((len = is.read(data)) != -1)
            {
                if(!active)return null;
                fos.write(data, 0, len);
                sum += len;

                // With a 2048-byte body, the first chunk gives 50 and posts 0, and the second
                // chunk gives 100 and posts 50.
                int tmpProgress = (int) ((double) sum
                        / (double) contentLength * 100);
                // 仅在百分比变化时通知，消息中带的是上一次的进度
                if (progress != tmpProgress)
                {
                    Bundle progressBundle = new Bundle();
                    progressBundle.putInt("progress", progress);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.setData(progressBundle);
                    handler.sendMessage(msg);
                }
                progress = tmpProgress;
            }

            fos.flush();
            fos.close();
            is.close();
            fileFinish = file;
        } else
        {
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
        return fileFinish;
    }

}
