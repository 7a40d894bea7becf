/*
 * Opens web links in a Custom Tab when the provider chosen by the Custom Tabs client is on a fixed
 * allow-list. Otherwise it tries an installed non-browser app, then falls back to a plain
 * browsable VIEW intent. Toolbar colors live in companion fields set by configCustomTabs, so every
 * instance shares the last configured values and unset colors become black. launchUrl is the entry
 * point, and launchUri handles the non-tab path, which differs on Android 11 and above.
 */
package com.fenrivel.android.avatalk.widget.webview.customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsUtils {

    // Keep a reference to all possible packages
    val availableCCTPackages: Array<String> = arrayOf(
        "com.android.chrome", "com.chrome.beta", "com.chrome.dev",
        "com.google.android.apps.chrome", "com.microsoft.emmx"
    )

    /**
     * launch an url in a custom tab if is supported otherwise uses a normal intent
     */
    fun launchUrl(context: Context, url: String) {
        // An exception anywhere in the tab path, such as a parse or launch failure, is printed and
        // the link is retried once through launchUri.
        try {
            // An empty url opens nothing and returns silently.
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)
                // Custom Tabs are tried only from an Activity context; any other context, such as
                // the application, goes straight to launchUri.
                if (context is Activity && isChromeSupported(context, url)) {
                    try {
                        // The navigation bar and its divider reuse the toolbar color, and each
                        // unset color becomes black.
                        val customTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(mToolbarColor ?: Color.BLACK)
                            .setSecondaryToolbarColor(mSecondaryToolbarColor ?: Color.BLACK)
                            .setNavigationBarColor(mToolbarColor ?: Color.BLACK)
                            .setNavigationBarDividerColor(mToolbarColor ?: Color.BLACK)
                            .build()

                        val customTabsIntent =
                            CustomTabsIntent.Builder().setDefaultColorSchemeParams(
                                customTabColorSchemeParams
                            ).setUrlBarHidingEnabled(true).setShowTitle(true).build()
                        // configura intent para facilitar o uso dos Chromes CCT
                        customTabsIntent.intent.setDataAndType(uri, "text/html")
                        // Assigning flags replaces any flags already on the intent rather than
                        // adding to them.
                        customTabsIntent.intent.flags =
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // Pins the tab to the provider returned by a fresh lookup, the same query
                        // isChromeSupported just checked.
                        customTabsIntent.intent.setPackage(getCustomTabsPackages(context, url))
                        customTabsIntent.launchUrl(context, uri)
                    } catch (e: ActivityNotFoundException) {
                        launchUri(context, uri)
                    }
                } else {
                    launchUri(context, uri)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)
                launchUri(context, uri)
            }
        }
    }

    /**
     * launch an Uri  native if is supported otherwise uses web intent
     */
    fun launchUri(context: Context, uri: Uri) {
        var nativeAppInstalled = false
        // From Android 11 the system can be asked to skip browsers directly; older versions
        // compare resolved package sets by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // above 11
            nativeAppInstalled = launchNativeApi30(context, uri)
        } else {
            nativeAppInstalled = launchNativeBeforeApi30(context, uri)
        }
        // When no native app took the link, the system picks a browser. NEW_TASK permits starting
        // from a non-Activity context, and the referrer names this app.
        if (nativeAppInstalled.not()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, "text/html")
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
            context.startActivity(intent)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun launchNativeApi30(context: Context, uri: Uri): Boolean {
        var nativeAppInstalled = false
        // With FLAG_ACTIVITY_REQUIRE_NON_BROWSER, startActivity throws ActivityNotFoundException
        // when only browsers could handle the uri, which is how a missing native app is detected.
        var intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            .setDataAndType(
                uri,
                "text/html"
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
            .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.packageName))
        try {
            context.startActivity(intent)
            nativeAppInstalled = true
        } catch (e: ActivityNotFoundException) {
        }
        return nativeAppInstalled
    }

    private fun launchNativeBeforeApi30(context: Context, uri: Uri): Boolean {
        val packageManager = context.packageManager
        // Probes the handlers of a generic http VIEW, and their packages are treated as the set of
        // browsers.
        val activityIntent: Intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .setDataAndType(uri, "text/html")
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        val resolvedActivityList =
            packageManager.queryIntentActivities(
                activityIntent,
                0
            )

        val browserPackageNames = extractPackageNames(resolvedActivityList)


        // The same uri without a MIME type resolves every handler, browsers included.
        val nativeAppIntent =
            Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolvedNativeActivityList =
            packageManager.queryIntentActivities(nativeAppIntent, 0)

        val nativeAppPackageName = extractPackageNames(resolvedNativeActivityList)

        // Apps that handle the uri but are not plain browsers
        nativeAppPackageName.removeAll(browserPackageNames)
        // Example: if the uri resolves to packages A and B and the probe found only A, then B
        // remains and the intent starts. If both are browsers the set empties and false sends the
        // caller to the browser fallback.
        if (nativeAppPackageName.isEmpty()) {
            return false
        }
        nativeAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(nativeAppIntent)

        return true
    }

    /**
     * Collapses resolved activities into distinct package names, so a package with several
     * matching activities counts once.
     */
    private fun extractPackageNames(resolveInfos: List<ResolveInfo>): MutableSet<String> {
        val packageNames: MutableSet<String> = HashSet()
        for (resInfo in resolveInfos) {
            val packageName = resInfo.activityInfo.packageName
            packageNames.add(packageName)
        }
        return packageNames
    }

    private fun isChromeSupported(context: Context, url: String): Boolean {
        // Check if any of the installed apps are able to handle the CCT request
        val customTabsPackageName = getCustomTabsPackages(context, url)
        Log.d("CustomTabs", "customTabsPackageName: $customTabsPackageName")
        // Support means the lookup returned a non-empty package name that is on the allow-list.
        return checkCCTabs(context, customTabsPackageName)
    }


    private fun getCustomTabsPackages(context: Context, url: String): String? {
        val pm: PackageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.queryIntentActivities(
                activityIntent,
                PackageManager.ResolveInfoFlags.of(0L)
            )
        } else {
            pm.queryIntentActivities(activityIntent, 0)
        }

        val packagesSupportingCustomTabs: ArrayList<String> = ArrayList(resolvedActivityList.size)
        for (info in resolvedActivityList) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
        // Picks from the candidates a package offering the Custom Tabs service, with the default
        // handler considered because ignoreDefault is false, and returns null when none qualifies.
        return CustomTabsClient.getPackageName(context, packagesSupportingCustomTabs, false)
    }

    fun checkCCTabs(context: Context, customTabsPackages: String?): Boolean {
        // Null or empty fails before the lookup, and the match is exact on the full package name.
        return customTabsPackages.isNullOrEmpty().not() && availableCCTPackages.contains(customTabsPackages)
    }

    companion object {

        /**
         * Shared by every instance and null until configCustomTabs runs, in which case launchUrl
         * uses black.
         */
        var mToolbarColor: Int? = null

        var mSecondaryToolbarColor: Int? = null
        /**
         * Stores both colors globally, then returns a new instance; earlier instances also see the
         * new colors because they read these same fields.
         */
        fun configCustomTabs(toolbarColor: Int, secondaryToolbarColor: Int): CustomTabsUtils {
            mToolbarColor = toolbarColor
            mSecondaryToolbarColor = secondaryToolbarColor
            return CustomTabsUtils()
        }
    }
}
