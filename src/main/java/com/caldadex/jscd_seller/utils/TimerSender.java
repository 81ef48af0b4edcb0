/*
 * Counts down from a starting number on a java.util.Timer and reports each tick to a
 * SenderLinstener on the thread that constructed the TimerSender, through its Handler. The timer
 * thread only works out the remaining count and posts it as the message what. handleMessage then
 * chooses between doing, timerFinish and an early stop. hasFinish reads false from start until the
 * count reaches zero or an interrupt is handled.
 */
package com.caldadex.jscd_seller.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerSender {
    private long period;
    private long time;
    private long delay;
    private Timer timer;
    private boolean hasDone = true;
    private boolean interrupt = false;
    private SenderLinstener linstener;

    public TimerSender(SenderLinstener linstener,long time, long delay, long period) {
        this.delay = delay;
        this.period = period;
        this.linstener = linstener;
        this.time = time;

    }
    public TimerSender(SenderLinstener linstener,long time, long period) {
        this(linstener,time,0,period);
    }

    /**
     * Only sets a flag. The stop takes effect at the next tick, which calls timerFinish and
     * cancels the timer.
     */
    public void interrupt() {
        interrupt = true;
    }

    public synchronized boolean hasFinish() {
        return hasDone;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (linstener == null) {
                throw new NullPointerException();
            }

            if (interrupt) {
                linstener.timerFinish();
                timer.cancel();
                interrupt = false;
                hasDone = true;
                return;
            }

            if (msg.what <= 0) {
                linstener.timerFinish();
                timer.cancel();
                hasDone = true;
            } else {
                linstener.doing(msg.what);
            }

        }
    };

    public void start() {
        if (linstener == null) {//这里可以去优化
            throw new NullPointerException();
        }
        linstener.start();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                // period is in milliseconds, and each tick subtracts its whole seconds. With time
                // 60 and period 1000 the messages run 59, 58 and on down to 0, which ends the
                // count.
                i = (int) (i + period / 1000);
                handler.sendEmptyMessage((int) (time - i));
            }
        }, delay, period);
        hasDone = false;
    }

    public interface SenderLinstener {
        public void timerFinish();
        public void doing(long currentTime);
        public void start();
    }

}
