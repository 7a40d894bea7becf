/*
 * Each method forwards its arguments straight to one platform or library call and returns that
 * call's result, if any. No fields or shared state exist, so the methods can be called in any
 * order.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AttributeSet;

import androidx.media3.ui.DefaultTimeBar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.List;

/** Static wrappers around newer platform API calls. */
public final class ApiCompatHelper {
  /**
   * Empty body; calling it has no effect and returns at once.
   */
  public static void noOpAlt() {}

  public static void startSystemForeground(
      SystemForegroundService service,
      int notificationId,
      Notification notification,
      int foregroundServiceType) {
    // Uses the three-argument startForeground, so the caller's service type reaches the platform
    // along with the id and notification.
    service.startForeground(notificationId, notification, foregroundServiceType);
  }

  public static void saveViewPagerStyleableData(
      ViewPager2 viewPager,
      Context context,
      int[] attrs,
      AttributeSet attrsSet,
      TypedArray a,
      int defStyleAttr,
      int defStyleRes) {
    // Passes all six arguments through unchanged and in the same order.
    viewPager.saveAttributeDataForStyleable(context, attrs, attrsSet, a, defStyleAttr, defStyleRes);
  }

  public static void setTimeBarGestureExclusionRects(
      DefaultTimeBar timeBar, List<Rect> exclusionRect) {
    // The caller's list is passed directly to the time bar, with no copy made here.
    timeBar.setSystemGestureExclusionRects(exclusionRect);
  }

  /**
   * Empty body, like noOpAlt.
   */
  public static void noOp() {}

  public static KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(String name, int purposes) {
    // Returns a new builder on each call; name and purposes are not checked here.
    return new KeyGenParameterSpec.Builder(name, purposes);
  }

  public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
    // Returns a new trigger object on each call, with uri and flags passed through unchanged.
    return new JobInfo.TriggerContentUri(uri, flags);
  }
}
