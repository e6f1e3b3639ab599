/*
 * Runs downloads in a foreground service built on ExoPlayer's DownloadService, using the shared
 * DownloadUtil manager. The base service calls getForegroundNotification periodically with the
 * current download list. The notification shows only the first download: its id, a state label, a
 * percentage and a progress bar while it is downloading.
 */
package com.pro.xtreameiptv.player;

import android.app.Notification;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.pro.xtreameiptv.R;

import java.util.List;

import androidx.core.app.NotificationCompat;

@StabilityInferred(parameters = 0)
public final class MyDownloadService extends DownloadService {
    public static final int $stable = 8;

    public MyDownloadService() {
        // Arguments: foreground notification id 1, a notification refresh every 1000 ms, channel
        // "download_channel" named by the app_name string, and 0 for no channel description
        // resource.
        super(1, 1000L, "download_channel", R.string.app_name, 0);
    }

    @Override // com.google.android.exoplayer2.offline.DownloadService
    public DownloadManager getDownloadManager() {
        // Returns the same singleton that the UI reads through DownloadUtil, so the service and
        // the screens see the same downloads.
        return DownloadUtil.INSTANCE.getDownloadManager(this);
    }

    @Override // com.google.android.exoplayer2.offline.DownloadService
    public Scheduler getScheduler() {
        // Without a Scheduler, the service is not restarted by the system when download
        // requirements become met again.
        return null;
    }

    @Override // com.google.android.exoplayer2.offline.DownloadService
    public Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "download_channel");
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        builder.setOnlyAlertOnce(true); // FLAG_ONLY_ALERT_ONCE
        builder.setOngoing(true); // FLAG_ONGOING_EVENT
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // An empty list can arrive before the first download is registered, so a placeholder title
        // is shown.
        if (downloads.isEmpty()) {
            builder.setContentTitle("Preparing download...");
            return builder.build();
        }

        // Any downloads after the first are not shown in the notification.
        Download download = downloads.get(0); // Show first download
        String content = download.request.id;

        // getPercentDownloaded returns a negative value when the percentage is unknown, which is
        // mapped to 0. Known values are truncated, so 42.7 shows as 42.
        int percent;
        // A finished download reports 100 even if the stored percentage is lower.
        if (download.state == Download.STATE_COMPLETED) {
            percent = 100;
        } else if (download.getPercentDownloaded() > 0) {
            percent = (int) download.getPercentDownloaded();
        } else {
            percent = 0;
        }

        final String stateName;
        switch (download.state) {
            case Download.STATE_QUEUED:
                stateName = "Queued...";
                break;
            case Download.STATE_DOWNLOADING:
                stateName = "Downloading...";
                break;
            case Download.STATE_COMPLETED:
                stateName = "Download Completed \uD83C\uDF89";
                break;
            case Download.STATE_FAILED:
                stateName = "Download Failed \u274c";
                break;
            default:
                stateName = "Processing...";
                break;
        }

        builder.setContentTitle(content);
        builder.setContentText(stateName + " (" + percent + "%)");

        // Only an active download gets a determinate bar. Every other state clears the bar and
        // makes the notification dismissible.
        if (download.state == Download.STATE_DOWNLOADING) {
            builder.setProgress(100, percent, false);
        } else {
            builder.setProgress(0, 0, false);
            builder.setOngoing(false);
        }

        return builder.build();
    }
}
