package com.fenrivel.android.avatalk.base.utils;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.app.BaseApp;

import static com.fenrivel.android.model_library.ext.TimeExtKt.checkTimeMillis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {

	public static String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
	public static String DATE_FORMAT_MM_DD = "MM.dd";
	public static String DATE_FORMAT_MMDD = "MMdd";
	public static String DATE_FORMAT_YYYY_MM_DD_HMS = "yyyy-MM-dd HH:mm:ss";
	public static String DATE_FORMAT_YYYYMMDD = "yyyyMMdd";
	public static String DATE_FORMAT_YYMM = "yyyyMM";
	public static String DATE_FORMAT_YYYY_MM = "yyyy-MM";
	public static String DATE_FORMAT_MM_DD2 = "MM-dd";
	public static String DATE_FORMAT_MS = "mm:ss";
	public static String DATE_FORMAT_YYYY_MM_DD_HM = "yyyy-MM-dd HH:mm";
	public static String DATE_FORMAT_YYYYMMDD_H = "yyyyMMddHH";
	public static String DATE_FORMAT_YYYYMMDD_HM = "yyyyMMddHHmm";

	/**
	 * SimpleDateFormat is not thread-safe, so each thread keeps its own instance. Both formatters
	 * use the default locale and time zone.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * 字符串转时间
	 */
	public static Date toDate(String sdate) {
		try {
			return dateFormater.get().parse(sdate);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 以友好的方式显示时间
	 */
	public static String getTimeFriendly(String sdate) {
		String time_str = "";
		Date time = toDate(sdate);
		if (time == null) {
			return "Unknown";
		}
		Calendar cal = Calendar.getInstance();
		//判断是否是同一天
		String curDate = dateFormater2.get().format(cal.getTime());
		// Same local calendar day: whole hours elapsed, or minutes when under an hour, with a
		// minimum of 1 minute.
		String paramDate = dateFormater2.get().format(time);
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				time_str = BaseApp.getContext().getResources().getString(R.string.minutes_ago).replace("$", Long
						.toString(Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1)));
			else
				time_str = BaseApp.getContext().getResources().getString(R.string.hour_ago).replace("$", Integer.toString(hour));
			return time_str;
		}
		// Day counts use 86,400,000 ms buckets from the epoch, shifted by the local zone offset so
		// they follow local calendar days. The days == 0 branch covers dates that fall in the same bucket.
		long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
		long ct = (cal.getTimeInMillis() + TimeZone.getDefault().getOffset(cal.getTimeInMillis())) / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
			if (hour == 0)
				time_str = BaseApp.getContext().getResources().getString(R.string.minutes_ago).replace("$", Long
						.toString(Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1)));
			else
				time_str = BaseApp.getContext().getResources().getString(R.string.hour_ago).replace("$", Integer.toString(hour));
		} else if (days == 1) {
			time_str = BaseApp.getContext().getResources().getString(R.string.yesterday);
		} else if (days == 2) {
			time_str = BaseApp.getContext().getResources().getString(R.string.The_day_before_yesterday);
		} else if (days > 2 && days <= 10) {
			// 3 to 10 days shows "N days ago", more than 10 shows yyyy-MM-dd, and negative days
			// return the empty string.
			time_str = BaseApp.getContext().getResources().getString(R.string.day_ago).replace("$", Integer.toString(days));
		} else if (days > 10) {
			time_str = dateFormater2.get().format(time);
		}
		return time_str;
	}

	/**
	 * 判断给定字符串时间是否为今日
	 *
	 * @return boolean
	 */
	public static boolean isToday(String sdate) {
		// Compares local calendar dates; unparseable input counts as not today.
		boolean b = false;
		Date time = toDate(sdate);
		Date today = new Date();
		if (time != null) {
			String nowDate = dateFormater2.get().format(today);
			String timeDate = dateFormater2.get().format(time);
			if (nowDate.equals(timeDate)) {
				b = true;
			}
		}
		return b;
	}

	/**
	 * 将"yyyy-mm-dd HH:mm:ss.0"转换为更易读的时间格式 若最后有"00:00:00"或":00"，则不返回
	 */
	public static String replaceTimeZero(String time) {
		// "00:00:00" after index 0 is removed and leaves its preceding space. Otherwise a ":00"
		// first found at index 16 is cut, so "yyyy-MM-dd HH:mm:00" becomes "yyyy-MM-dd HH:mm", but
		// "…12:00:30" is left as is.
		if (time != null) {
			if (time.indexOf("00:00:00") > 0) {
				time = time.replaceAll("00:00:00", "");
			} else if (time.indexOf(":00") == 16) {
				time = time.substring(0, 16);
			}
		}
		return time;
	}

	//验证是不是秒时间
	private static boolean isTimeStamp(String str) {
		// Digits only, of any length; the empty string is rejected before the regex, because
		// [0-9]* would match it.
		if (str == null || "".equals(str)) {
			return false;
		}
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(str);
		if (!m.matches()) {
			return false;
		}
		return true;
	}


	/**
	 * 秒  --  时分秒
	 */
	public static String secondToTime(int second) {
		StringBuilder result = new StringBuilder();
		// Non-positive input gives 00:00:00, up to 99 hours is shown in full, and beyond that the
		// value is capped at 99:59:59. For example, 3725 gives 01:02:05.
		if (second <= 0) {
			return "00:00:00";
		}
		// 一小时内
		if (second / 60 < 60) {
			int minute = second / 60;
			second = second % 60;
			result.append("00:");
			result.append(unitFormat(minute) + ":");
		} else if (second / 60 >= 60 && second / 60 / 60 <= 99) {// 大于等于1个小时
			int hour = second / 60 / 60;
			int minitue = (second - hour * 60 * 60) / 60;
			second = second - hour * 60 * 60 - minitue * 60;
			result.append(unitFormat(hour) + ":");
			result.append(unitFormat(minitue) + ":");
		} else {
			// 超过99小时
			return "99:59:59";
		}
		result.append(unitFormat(second));
		return result.toString();
	}

	public static String unitFormat(int i) {
		String retStr = null;
		// Only 0 to 9 are padded; negative values and values of 10 or more are returned as they
		// are.
		if (i >= 0 && i < 10) {
			retStr = "0" + Integer.toString(i);
		} else {
			retStr = "" + i;
		}
		return retStr;
	}

	public static String getTime(Date date, String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String format = sdf.format(date);
		return format;
	}

	/**
	 * 将字符串转化为日期
	 *
	 * @param datetime 日期字符串
	 * @param format   日期转换格式
	 * @return 日期对象
	 */
	public static Date parseString(String datetime, String format) {
		// Any failure returns the current time rather than null, so callers cannot detect bad
		// input.
		try {
			SimpleDateFormat df = new SimpleDateFormat(format);
			Date date = df.parse(datetime);
			return date;
		} catch (Exception e) {
			return new Date();
		}
	}

	/**
	 * 获取当前时间字符串
	 *
	 * @param format 日期转换格式
	 * @return 时间字符串
	 */
	public static String getCurrentTime(String format) {
		return getTime(new Date(), format);
	}

	/**
	 * 距给定时间是否已超过一个小时
	 */
	public static boolean isOneHourAgo(long expireTime){
		// True only when strictly more than 3,600,000 ms have passed; an expireTime in the future
		// gives false.
		Date date = new Date();
		return date.getTime() - expireTime > 60 * 60 * 1000;
	}

	/**
	 * 解析服务器GMT时间
	 * @param dateStr 时间
	 * @param pattern 指定格式
	 */
	public static String getConverGMTDate(String dateStr,String pattern) {
		LogUtils.i("gmt_tag","服务器时间-->："+dateStr);
		if(TextUtils.isEmpty(dateStr)) return "";
		try {
			// Day and month names are parsed in English. 'GMT' is literal text, so the
			// zone is set below to GMT, and output uses the default zone. Any
			// failure returns "".
			SimpleDateFormat sdfSource = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
			sdfSource.setTimeZone(TimeZone.getTimeZone("GMT"));
			SimpleDateFormat sdfDest = new SimpleDateFormat(pattern);
			Date date = sdfSource.parse(dateStr);
			LogUtils.i("gmt_tag","本地时间-->："+sdfDest.format(date));
			return sdfDest.format(date);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 通过毫秒数获取时间 返回指定格式
	 * @param format 指定的日期时间格式
	 */
	public static String formatTimeByLong(Long timelong, String format){
		// A non-positive time or an empty format returns "".
		if (timelong <= 0 || TextUtils.isEmpty(format)) {
			return "";
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(new Date(timelong));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当前时间毫秒数
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Whether the date falls on today's local calendar day.
	 */
	public static boolean isToday(Date date) {
		if (date == null) {
			return false;
		}
		return dateFormater2.get().format(new Date()).equals(dateFormater2.get().format(date));
	}

	/**
	 * A time in milliseconds formatted in the device's locale.
	 */
	public static String dataToStrByDefaultLocal(long timeMillis, String format) {
		return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis));
	}

	/**
	 * A time in milliseconds formatted with English names and digits (for logs and keys).
	 */
	public static String dataToStrByLocalEng(long timeMillis, String format) {
		return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(timeMillis));
	}

	public static String currentDateToStr(String format, Locale locale) {
		return new SimpleDateFormat(format, locale).format(new Date());
	}

	/**
	 * The device's time zone as an offset from GMT, e.g. "GMT+04:00".
	 */
	public static String getCurrentTimeZone() {
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
	}

	/**
	 * The device's current offset from GMT in whole hours, e.g. 4 for Dubai.
	 */
	public static int getCurrentTimeZoneInt() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
	}

	/**
	 * Seconds passed since the given time in milliseconds.
	 */
	public static long leftTime(long startTimeMillis) {
		return Math.max(0L, (System.currentTimeMillis() - startTimeMillis) / 1000);
	}

	/**
	 * Milliseconds from now until the expiry time (seconds or milliseconds), 0 once it has passed.
	 */
	public static long timeLeft(long expireTime) {
		return Math.max(0L, checkTimeMillis(expireTime) - System.currentTimeMillis());
	}

	/**
	 * Days, counting a started day as a whole one, from now until the expiry time (seconds or
	 * milliseconds); 0 once it has passed.
	 */
	public static int dayLeft(long expireTime) {
		long left = timeLeft(expireTime);
		long day = 24L * 60 * 60 * 1000;
		return (int) ((left + day - 1) / day);
	}

	/**
	 * Full years from the birthday to today, -1 for no birthday or one in the future.
	 */
	public static int getAge(Date birthday) {
		if (birthday == null) {
			return -1;
		}
		Calendar now = Calendar.getInstance();
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthday);
		if (birth.after(now)) {
			return -1;
		}
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
				&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}
}
