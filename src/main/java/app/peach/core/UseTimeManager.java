/*
 * Counts down a stored allowance of use time in seconds, saves it in SharedPrefs and pushes
 * hh:mm:ss text to a listener. startTimer loads the saved value and runs a TimerTask once a second
 * on the Timer thread. Each tick decrements remainingSeconds and countdownSeconds, posts the text
 * through TimeHandler, and saves the remainder whenever the 60-tick countdown reaches zero. When
 * the remainder reaches zero, the tick saves 0, stops the VPN and calls stopTimer. extendUseTime
 * adds 3600 seconds to the current or stored value and restarts the timer, and all of this state
 * is static and shared.
 */
package app.peach.core;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.flags.VpnInfoManager;
import app.prefs.SharedPrefs;

import java.util.Timer;
import java.util.TimerTask;

public class UseTimeManager {

    public interface TimeListener {

        void onTimeChanged(String currentTime);
    }

    public static class TimeHandler extends Handler {

        private TimeListener listener;

        public TimeHandler(TimeListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what == 0 is handled, and the timer task sends only that code, with the
            // formatted string as obj.
            if (msg.what == 0) listener.onTimeChanged((String) msg.obj);
        }
    }

    /**
     * 格式化时长
     */
    public static String formatDuration(long seconds) {
        // 处理不足1小时的情况
        if (seconds / 60 < 60) {
            // For a value under an hour, 754 seconds gives 12 minutes and 34 seconds, so the text
            // is 00:12:34.
            long minutes = seconds / 60;
            long remainingSeconds = seconds % 60;

            // 组合格式：补零处理
            return String.format("00:%s:%s", padTwoDigits(minutes), padTwoDigits(remainingSeconds));
        }
        // 处理超过1小时的情况
        long hours = seconds / 60 / 60;
        // From 100 hours (360000 seconds) upward, an empty string is returned.
        if (hours > 99) return "";
        long minutes = (seconds / 60) % 60;
        // For example, 3725 seconds gives hours 1 and minutes 62 % 60 = 2, leaving 3725 - 3600 -
        // 120 = 5, so the text is 01:02:05.
        long remainingSeconds = seconds - (3600 * hours) - (60 * minutes);

        // 组合格式：小时数补零到两位
        return String.format("%s:%s:%s", padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits(remainingSeconds));
    }

    // 在小于10的数字前添加零
    private static String padTwoDigits(long num) {
        // Negative numbers are not padded.
        return num >= 0 && num < 10 ? "0" + num : num + "";
    }

    // 保存剩余时间的倒计时（秒）
    private static int countdownSeconds = 60;

    /**
     * The live remainder in seconds; startTimer sets it from storage and stopTimer sets it to 0.
     */
    private static long remainingSeconds;

    private static final long DEFAULT_USE_TIME = 3600;

    private static final String useTimeKey = "PREF_KEY_USE_TIME";

    private static Timer timer;

    private static TimerTask timerTask;

    public static TimeHandler messageHandler;

    public static int getCountdown() {
        return countdownSeconds;
    }

    public static int setCountdown(int second) {
        return countdownSeconds = second;
    }

    public static int decrementCountdown() {
        // This is a post-decrement, so it returns the value before subtracting; decrementRemaining
        // works the same way.
        return countdownSeconds--;
    }

    public static long getRemainingSeconds() {
        return remainingSeconds;
    }

    public static long decrementRemaining() {
        return remainingSeconds--;
    }

    public static void extendUseTime() {
        // A zero remainder falls back to the stored value; after expiry the stored value is 0, so
        // the new allowance is 3600.
        long useTime = (remainingSeconds == 0 ? loadUseTime() : remainingSeconds) + DEFAULT_USE_TIME;

        if (timer != null) {
            // Cancelling here stops the old task's ticks, and startTimer then reloads the saved
            // useTime as the new remainder.
            saveUseTime(remainingSeconds);
            timer.cancel();
        }

        saveUseTime(useTime);
        startTimer();
    }

    public static long loadUseTime() {
        // The default of 3600 seconds applies when nothing has been saved yet.
        return SharedPrefs.getLong(useTimeKey, DEFAULT_USE_TIME);
    }

    public static void saveUseTime(long useTime) {
        SharedPrefs.putLong(useTimeKey, useTime);
    }

    public static void setMessageHandler(TimeHandler messageHandler) {
        UseTimeManager.messageHandler = messageHandler;
    }

    /**
     * 启动计时器进行倒计时任务的执行。
     * 此方法初始化并启动一个计时器，每秒执行一次任务，直到剩余时间归零。
     * 如果已经有一个计时器在运行，则先取消旧的计时器。
     */
    public static void startTimer() {
        // 如果计时器已经存在且运行中，则取消并置为空
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // 如果已有定时任务，则置为空
        if (timerTask != null) timerTask = null;

        // 加载剩余的秒数
        remainingSeconds = loadUseTime();

        // 创建一个新的定时任务
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Read once: stopTimer on the main thread may clear the field during this tick.
                TimeHandler handler = messageHandler;
                // 每 60 秒保存一次剩余时间
                if (getCountdown() == 0) {
                    // countdownSeconds starts at 60 and drops once per normal tick, so this
                    // checkpoint save happens about every 60 ticks.
                    saveUseTime(getRemainingSeconds());
                    setCountdown(60);
                }

                // 剩余时间为0
                if (getRemainingSeconds() == 0) {
                    // 保存剩余时间
                    saveUseTime(0);

                    // 创建并设置消息
                    Message message = new Message();
                    message.what = 0;
                    // remainingSeconds is 0 here, so the text is 00:00:00.
                    message.obj = formatDuration(getRemainingSeconds());
                    if (handler != null) {
                        handler.sendMessage(message);
                    }

                    // 关闭 VPN
                    VpnInfoManager.getInstance().stopVpn();

                    // 停止计时器
                    stopTimer();
                } else {
                    // 减少剩余时间
                    decrementCountdown();
                    decrementRemaining();

                    if (handler != null) {
                        // 创建并设置消息
                        Message message = new Message();
                        message.what = 0;
                        message.obj = formatDuration(getRemainingSeconds());
                        handler.sendMessage(message);
                    }
                }
            }
        };

        // 使用 Timer 调度定时任务，每1000毫秒执行一次
        timer = new Timer();
        // The first run starts with no delay, so a remainder is decremented right away on start.
        timer.schedule(timerTask, 0, 1000);
    }

    /* 停止计时器并保存当前的剩余秒数。 */
    public static void stopTimer() {
        if (timer != null) {
            // The remainder is saved only while a timer exists. Afterwards remainingSeconds is 0,
            // which extendUseTime reads as "take the stored value".
            saveUseTime(remainingSeconds);

            timer.cancel();
            timer = null;
        }

        remainingSeconds = 0;
        // Dropping the handler stops UI updates until setMessageHandler is called again.
        messageHandler = null;
    }
}
