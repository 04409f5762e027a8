/*
 * Turns server date strings like /DATE(1418371200000+0800) into display text, and supplies month
 * lengths, zero padding, the current and previous-day time, and a remaining sign-up time label.
 * Every /DATE parser takes exactly the 13 characters after the first "(" as epoch milliseconds and
 * ignores the offset after them, so formatting uses the device's default time zone. Two shared
 * formatters serve the fixed minute and month-day patterns; the other methods build a formatter
 * per call.
 */
package com.alteto.steward.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

    static SimpleDateFormat minuteSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    static SimpleDateFormat daySdf = new SimpleDateFormat("MM-dd");

    /**
     * 时间格式转换
     * 将/DATE(1418371200000+0800) --> 2014年12月
     */
    public static String getDateToMonth(String jsonData) {
        String result = "";
        if (TextUtils.isEmpty(jsonData)) {
            result = "";
        }
        else {
            String dateFormat = "yyyy年MM月";
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // For /DATE(1418371200000+0800), "(" sits at index 5, so characters 6 to 18 give
            // 1418371200000. A shorter value makes substring or parseLong throw.
            String startFormat = jsonData.substring(
                    jsonData.indexOf("(") + 1,
                    jsonData.indexOf("(") + 14);
            long date = Long.parseLong(startFormat);

            // Epoch values before 1970 are negative and yield an empty string.
            if (date < 0) {
                result = "";
            }
            else {
                result = sdf.format(new Date(date));
            }
        }

        return result;
    }

    /**
     * 时间格式转换
     * 2015-04 ---> 30
     */
    public static String getDaysInMonth(String timeStr) {
        // Keeps "-" and everything after the first dash, so "2015-04" gives "-04" and 30. February
        // has 29 days in a leap year, taken from the part before the dash.
        String nowDate = timeStr.substring(timeStr.indexOf("-"), timeStr.length());
        String dateNum = "";
        // Any suffix not listed here or in the next branch, such as "-2" or "-13", falls through
        // to "28".
        if (nowDate.equals("-01") || (nowDate.equals("-03")) || (nowDate.equals("-05")) || (nowDate.equals("-07")) || (nowDate.equals("-08"))
                || (nowDate.equals("-10")) || (nowDate.equals("-12"))) {
            dateNum = "31";
        }
        else if (nowDate.equals("-04") || (nowDate.equals("-06")) || (nowDate.equals("-09")) || (nowDate.equals("-11"))) {
            dateNum = "30";
        }
        else if (nowDate.equals("-02") && new GregorianCalendar().isLeapYear(Integer.parseInt(timeStr.substring(0, timeStr.indexOf("-"))))) {
            dateNum = "29";
        }
        else {
            dateNum = "28";
        }
        return dateNum;
    }

    /**
     * 0  --> 00
     */
    public static String addZeroForSingleDigit(int num) {
        // Values 0 to 9 gain one leading zero, so 7 becomes "07"; 10 and above are returned as
        // they are.
        if (num < 10)
            return "0" + String.valueOf(num);
        else
            return num + "";
    }

    /**
     * 获取当前：2015-03-31 15:50
     */
    public static String getCurrentFormatTime() {
        Date date = new Date();
        return minuteSdf.format(date);
    }

    /**
     * 获取当前日期前一天：yyyy-MM-dd HH:mm
     */
    public static String getYesterdayCommonDate() {
        String currentTime = "";
        Calendar calendar = Calendar.getInstance();//日历对象
        // Subtracting a day rolls back across month and year ends, so March 1 becomes the last day
        // of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);//往前推一天
        currentTime = minuteSdf.format(new Date(calendar.getTimeInMillis()));

        return currentTime;
    }

    /**
     * 时间格式转换
     * 将/DATE(1418371200000+0800) --> 12-12
     */
    public static String getMonthAndDayDate(String jsonData) {
        String result;
        if (TextUtils.isEmpty(jsonData)) {
            result = "";
        }
        else {
            String startFormat = jsonData.substring(
                    jsonData.indexOf("(") + 1,
                    jsonData.indexOf("(") + 14);
            long date = Long.parseLong(startFormat);

            if (date < 0) {
                result = "";
            }
            else {
                result = daySdf.format(new Date(date));
            }
        }
        return result;
    }

    /**
     * 将/DATE(1418371200000+0800)转为 yyyy-MM-dd HH:mm:ss，不含"("时原样返回
     */
    public static String getCommonDate(String jsonData) {
        // Null or empty input returns an empty string, not null.
        if (TextUtils.isEmpty(jsonData)) {
            jsonData = "";
        }
        else {
            int index = jsonData.indexOf("(");
            // Text without "(", such as an already formatted date, is returned unchanged.
            if (index == -1) {
                return jsonData;
            }
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            String startFormat = jsonData.substring(
                    jsonData.indexOf("(") + 1,
                    jsonData.indexOf("(") + 14);
            long date = Long.parseLong(startFormat);

            if (date < 0) {
                jsonData = "";
            }
            else {
                jsonData = sdf.format(new Date(date));
            }
        }
        return jsonData;
    }

    /**
     * 时间转换成剩余：
     * 解析/DATE(1418371200000+0800)格式的开始时间和结束时间，剩余时间为结束时间减去前一天此刻的时间
     */
    public static String getRemainTime(String jsonData, String endTime) {
        //开始时间
        long startDate = 0l;
        // With no start value, startDate stays 0 and is later set to now, so the not-started check
        // cannot fire.
        if (!TextUtils.isEmpty(jsonData)) {
            String startFormat = jsonData.substring(
                    jsonData.indexOf("(") + 1,
                    jsonData.indexOf("(") + 14);
            startDate = Long.parseLong(startFormat);
        }

        //结束时间
        String endFormat = endTime.substring(
                endTime.indexOf("(") + 1,
                endTime.indexOf("(") + 14);

        //前一天此刻
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayTime = calendar.getTimeInMillis();
        //当前时间
        long currentTime = (new Date()).getTime();

        long endDate = Long.parseLong(endFormat);
        if (startDate == 0) {
            startDate = currentTime;
        }

        System.out.println("currentTime=" + currentTime + ",endTime=" + endDate + ",remainTime=" + (endDate - currentTime));
        if (currentTime < startDate) {
            return "报名还未开始";
        }
        // The end is compared with this moment yesterday, so an end up to a day in the past still
        // counts as open.
        if (yesterdayTime > endDate) {
            return "报名已结束";
        }

        // Because the difference is taken from yesterday's moment, an end two hours from now gives
        // 1天2小时0分.
        return "剩余:" + getTwoDateMinus(endDate - yesterdayTime);
    }

    //计算两个时间之间的时间差
    public static String getTwoDateMinus(long diff) {
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        // Seconds are dropped: 90061000 ms gives 1 day, 3661000 ms left gives 1 hour, then 61000
        // ms gives 1 minute, so "1天1小时1分".
        long day = diff / nd;//计算差多少天
        long hour = diff % nd / nh;//计算差多少小时
        long min = diff % nd % nh / nm;//计算差多少分钟
        return day + "天" + hour + "小时" + min + "分";
    }

    //去除时间秒数
    public static String getnewdate(String datetime) {
        String newdate = null;
        if (datetime != null) {
            // "15:50" splits into two parts and is kept; "2015-03-31 15:50:20" splits into three
            // and loses its last three characters ":20"; any other count returns null.
            String[] arrs = datetime.split("\\:");
            if (arrs.length == 2)
                newdate = datetime;
            else if (arrs.length == 3)
                newdate = datetime.substring(0, datetime.length() - 3);
        }
        return newdate;
    }
}
