/*
 * Keeps a single shared registry of activities in two separate collections. A stack in add order
 * serves lookup and finishing, and an insertion-ordered set serves only counting. A weak reference
 * holds the last game activity. The stack is fed by addActivity and trimmed by finishActivity,
 * removeActivityStack and finishAllActivity, while the set changes only through addAct and
 * removeAct. Callers must keep each collection in step with activity lifecycles themselves.
 */
package com.fenrivel.android.avatalk.base.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import java.util.Stack

class AppManager {
    private val activityStack = Stack<Activity>()
    /**
     * LinkedHashSet ignores a duplicate add and accepts null.
     */
    private val activitySet: MutableSet<Activity?> = LinkedHashSet()

    fun addActivity(activity: Activity) {
        LogUtils.i("activity_tag", "onCreate()-->" + activity::class.java.simpleName)
        activityStack.add(activity)
    }

    fun getTopActivity(): Activity? {
        try {
            // lastElement throws on an empty stack; the catch logs it and the method returns null.
            return activityStack.lastElement()
        } catch (e: Throwable) {
            LogUtils.printStackTrace("AppManager", e)
        }
        return null
    }

    /**
     * 从栈顶(集合尾部)开始，返回第一个可安全运行的FragmentActivity
     */
    fun getTopFragmentActivity(): FragmentActivity? {
        try {
            // reversed() walks from the top, and toMutableSet drops repeated entries while keeping
            // the topmost occurrence.
            activityStack.reversed().toMutableSet().forEach {
                if (it is FragmentActivity
                    && ActivityUtils.isSafeRunning(it)
                ) {
                    return it
                }
            }
        } catch (e: Throwable) {
            LogUtils.printStackTrace("AppManager", e)
        }
        return null
    }

    /**
     * 结束栈中最后一个Activity
     */
    fun finishTopActivity() {
        try {
            // An empty stack throws here and the catch swallows it silently, so the call does
            // nothing.
            finishActivity(activityStack.lastElement())
        } catch (e: Throwable) {
        }

    }

    /**
     * 结束栈中所有这类Activity
     */
    fun finishActivity(cls: Class<*>) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            // Matches the exact runtime class only, so subclasses of cls are left running.
            if (current::class.java == cls) {
                iterator.remove()
                current.finish()
            }
        }

    }

    /**
     * 退出应用程序
     * 退出整个程序
     */
    fun finishAllActivity() {
        for (i in 0 until activityStack.size) {
            if (null != activityStack[i]) {
                activityStack[i]?.finish()
            }
        }
        // Clears only the stack; activitySet and the game reference are untouched.
        activityStack.clear()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        LogUtils.i("activity_tag", "onDescory()-->${activity?.javaClass?.simpleName}")
        activity?.let {
            // Stack.remove(Object) drops only the first, lowest occurrence of the activity.
            activityStack.remove(activity)
            activity.finish()
        }
    }

    fun removeActivityStack(activity: Activity?) {
        LogUtils.i("activity_tag", "removeActivityStack()-->${activity?.javaClass?.simpleName}")
        activity?.let {
            activityStack.remove(activity)
        }
    }

    /**
     * Counts activitySet, not activityStack, so only addAct and removeAct affect this number.
     */
    fun getSizeFromStack(): Int {
        LogUtils.i("activity_tag", "getSizeFromStack()-->${activitySet.size}")
        return activitySet.size
    }

    fun addAct(activity: Activity?) {
        activitySet.add(activity)
        LogUtils.i("activity_tag", "addAct()-->${activity?.javaClass?.simpleName}--->  ${activitySet.size}")
    }

    fun removeAct(activity: Activity?) {
        activitySet.remove(activity)
        LogUtils.i("activity_tag", "removeAct()-->${activity?.javaClass?.simpleName}--->  ${activitySet.size}")
    }


    fun getActivity(activity: Class<Any>): Activity? {
        val activityName = getActivityName(activity)
        LogUtils.i("hulalala", "当前Activity---------------------->")
        for (currentActivity in activityStack) {
            val simpleName = currentActivity?.javaClass?.simpleName
            LogUtils.i("hulalala", "堆栈Activity列表->:$simpleName")
            if (activityName == simpleName) {
                return currentActivity
            }
        }
        return null
    }

    /**
     * Example: "com.x.MainActivity" has no '$', so end becomes the length and the result is
     * "MainActivity"; for "com.x.Outer$Inner" it is "Outer".
     */
    fun getActivityName(activity: Class<Any>): String {
        val path = activity.name
        val start = path.lastIndexOf(".") + 1
        var end = path.lastIndexOf("$")
        if (start > 0 && end < 0) {
            end = path.length
        }
        return path.substring(start, end)
    }

    // 在栈副本中从栈顶依次弹出并结束Activity，直到结束目标Activity，返回其下方的Activity；
    // 目标不在栈中时返回栈顶Activity
    fun popTargetAct(activityName: String): FragmentActivity? {
        var activity: FragmentActivity? = null

        // Pops from a clone, so activityStack itself still lists the finished activities until
        // other calls remove them.
        val activityStackCopy = activityStack.clone() as Stack<Activity>
        activityStackCopy.forEach {
            // The last match in bottom-to-top order is the topmost instance; it must be a
            // FragmentActivity or this cast throws.
            if (it::class.java.simpleName == activityName) {
                activity = it as FragmentActivity
            }
        }
        if (activity != null && activityStackCopy.contains(activity)) {
            var hasContinue = true
            while (hasContinue) {
                // Example: with stack [A, B, C, D] and target "B", this pops and finishes D, C and
                // then B, and returns A.
                val topActivity = activityStackCopy.pop()
                val topActivityName = topActivity?.javaClass?.simpleName
                if (topActivityName == activityName) {
                    activity = activityStackCopy.lastOrNull() as? FragmentActivity
                    hasContinue = false
                }
                topActivity?.finish()
            }
        } else {
            activity = activityStackCopy.lastOrNull() as? FragmentActivity
        }
        return activity
    }

    /**
     * Weak, so this manager does not keep a game activity alive; only the most recently added one
     * is held.
     */
    private var lastGameActivityRef: WeakReference<Activity>? = null
    fun addGameActivity(activity: Activity) {
        lastGameActivityRef = WeakReference(activity)
    }

    fun finishLastGameActivity() {
        lastGameActivityRef?.get()?.finish()
        lastGameActivityRef?.clear()
        lastGameActivityRef = null
    }

    companion object {
        /**
         * The getter creates the instance on first read, so the non-null assertion in get() never
         * fails.
         */
        private var instance: AppManager? = null
            get() {
                if (field == null) {
                    field = AppManager()
                }
                return field
            }


        fun get(): AppManager {
            return instance!!
        }

    }

}
